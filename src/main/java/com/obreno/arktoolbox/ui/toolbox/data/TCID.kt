/*
 * A mutable record for one tool card: an image attribute id, a group, a link, and a name that
 * starts empty.
 */
package com.obreno.arktoolbox.ui.toolbox.data

data class TCID(
    var image: Int,
    var type: ToolType,
    var url: String,
    var name: String = ""
)
