/*
 * Wraps the helper's writable database: the constructor opens it, which creates and seeds it on
 * first use. query maps a substring match on tag names to TagDemo objects, add writes names into
 * the collection table, and closeDB ends use of the connection.
 */
package com.obreno.arktoolbox.ui.sqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
    private DBHelper helper;
    private SQLiteDatabase db;

    public DBManager(Context context) {
        helper = new DBHelper(context);
        db = helper.getWritableDatabase();
        System.out.println(db.getPath());
    }

    // 查询名称包含关键字的标签，返回TagDemo的List
    public List<TagDemo> query(String keyword) {
        ArrayList<TagDemo> tags = new ArrayList<>();
        Cursor c = queryTheCursor(keyword);
        while (c.moveToNext()) {
            TagDemo tag = new TagDemo();
            tag.id = c.getInt(c.getColumnIndex("id"));
            tag.name = c.getString(c.getColumnIndex("name"));
            tags.add(tag);
        }
        c.close();
        return tags;
    }

    public Cursor queryTheCursor(String keyword) {

        // The keyword is bound as an argument wrapped in % wildcards, so "一览" matches every name
        // containing it; a % or _ inside the keyword still acts as a LIKE wildcard.
        return db.rawQuery("SELECT * FROM tag WHERE name LIKE ?", new String[]{"%" + keyword + "%"});
    }

    public void add(List<TagDemo> tagList) {
        for(int i=0;i<tagList.size();i++){
            ContentValues cv = new ContentValues();
            cv.put("name", tagList.get(i).name);
            db.insert("collection", null, cv);
        }
    }

    // 关闭数据库
    public void closeDB() {
        db.close();
    }
}
