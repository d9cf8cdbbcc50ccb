/*
 * Plain holder pairing a tag row's id with its name.
 */
package com.obreno.arktoolbox.ui.sqlLite;

public class TagDemo {
    public int id;
    public String name;

    public TagDemo() {}

    public TagDemo(String name) {
        this.name = name;
    }
}
