/*
 * Exercises DBManager against the app's database: name search, adding rows to the collection
 * table, and closing.
 */
package com.obreno.arktoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.obreno.arktoolbox.ui.sqlLite.DBHelper;
import com.obreno.arktoolbox.ui.sqlLite.DBManager;
import com.obreno.arktoolbox.ui.sqlLite.TagDemo;
import com.obreno.arktoolbox.ui.toolbox.data.ToolCardDataKt;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class DBManagerTest extends AppTest {

    private static List<String> tagNames(List<TagDemo> tags) {
        return tags.stream().map(tag -> tag.name).collect(Collectors.toList());
    }

    @Test
    public void queryFindsNamePartsAddFillsCollectionAndCloseEndsIt() {
        Context context = RuntimeEnvironment.getApplication();
        DBManager manager = new DBManager(context);

        // query matches every name that contains the text, and the results must come in the same
        // order as the keys of getTcidMap.
        assertEquals(ToolCardDataKt.getTcidMap().keySet().stream().filter(name -> name.contains("计算")).collect(Collectors.toList()),
                tagNames(manager.query("计算")));
        // An empty query matches every name, so 60 is the full count of tools it can find.
        assertEquals(60, manager.query("").size());
        assertEquals(List.of(), manager.query("没有这个工具"));

        manager.add(List.of(new TagDemo("PRTS首页"), new TagDemo("企鹅首页")));
        // A fresh DBHelper opens the same database, so rows added through manager are visible
        // here. Two rows means collection starts empty in this test, and ORDER BY id puts the last
        // added row last.
        try (Cursor cursor = new DBHelper(context).getReadableDatabase().rawQuery("SELECT name FROM collection ORDER BY id", null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToLast();
            assertEquals("企鹅首页", cursor.getString(0));
        }

        manager.closeDB();
        // After closeDB a query throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> manager.query("计算"));
    }
}
