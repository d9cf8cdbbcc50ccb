/*
 * Creates and opens a SQLite database file with two tables, tag and collection, each holding an
 * autoincrement id and a name column. When the file is first created, the helper fills a list with
 * sixty fixed tag names and inserts each one into tag in list order. Their ids therefore run from
 * 1 upward in that order, while collection starts empty. The version is 1 and the upgrade hook
 * does nothing, so the schema and the seeded names are only written when the file does not yet
 * exist.
 */
package com.obreno.arktoolbox.ui.sqlLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Staging list for the seed names: add() appends to it, and onCreate copies its contents into
     * the tag table.
     */
    private final ArrayList<TagDemo> tags = new ArrayList<>();

    private static final String DATABASE_NAME = "tag.db";

    /**
     * SQLiteOpenHelper compares this value with the version stored in the file; raising it sends
     * existing installs to onUpgrade instead of onCreate.
     */
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate only for a new database file and runs it inside its own
        // transaction, so the seed inserts below commit together with the table creation.
        db.execSQL("CREATE TABLE IF NOT EXISTS tag("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR)");
        db.execSQL("CREATE TABLE IF NOT EXISTS collection("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR)");
        // The list must be filled before the loop runs, otherwise the loop sees size 0 and the tag
        // table stays empty.
        add();
        for (int i = 0; i < tags.size(); i++) {
            ContentValues cv = new ContentValues();
            cv.put("name",tags.get(i).name);
            // Only name is set, so SQLite assigns the id; in an empty table the first of the sixty
            // seeds gets id 1 and the last gets id 60.
            db.insert("tag",null,cv);
            System.out.println("successful");
        }
    }

    /**
     * Builds the sixty seed names in display order and appends them to tags; each call appends
     * another sixty, so a second call before the loop would double the rows onCreate inserts.
     */
    private void add() {
        TagDemo t1 = new TagDemo("抽卡分析");
        TagDemo t2 = new TagDemo("PRTS首页");
        TagDemo t3 = new TagDemo("干员一览");
        TagDemo t4 = new TagDemo("敌人一览");
        TagDemo t5 = new TagDemo("道具一览");
        TagDemo t6 = new TagDemo("后勤技能");
        TagDemo t7 = new TagDemo("关卡一览");
        TagDemo t8 = new TagDemo("剧情记录");
        TagDemo t9 = new TagDemo("家具一览");
        TagDemo t10 = new TagDemo("时装回廊");
        TagDemo t11 = new TagDemo("采购中心");
        TagDemo t12 = new TagDemo("卡池一览");
        TagDemo t13 = new TagDemo("活动一览");
        TagDemo t14 = new TagDemo("公招计算");
        TagDemo t15 = new TagDemo("角色真名");
        TagDemo t16 = new TagDemo("泰拉词库");
        TagDemo t17 = new TagDemo("干员编号");
        TagDemo t18 = new TagDemo("任务列表");
        TagDemo t19 = new TagDemo("贴士一览");
        TagDemo t20 = new TagDemo("邮件记录");
        TagDemo t21 = new TagDemo("光荣之路");
        TagDemo t22 = new TagDemo("情报处理室");
        TagDemo t23 = new TagDemo("剧情角色一览");
        TagDemo t24 = new TagDemo("剧情资源概览");
        TagDemo t25 = new TagDemo("档案信息一览");
        TagDemo t26 = new TagDemo("画师一览");
        TagDemo t27 = new TagDemo("配音一览");
        TagDemo t28 = new TagDemo("基础数据");
        TagDemo t29 = new TagDemo("作战机制");
        TagDemo t30 = new TagDemo("新人入门");
        TagDemo t31 = new TagDemo("集成战略");
        TagDemo t32 = new TagDemo("多维合作");
        TagDemo t33 = new TagDemo("危机合约");
        TagDemo t34 = new TagDemo("干员密录");
        TagDemo t35 = new TagDemo("干员模组");
        TagDemo t36 = new TagDemo("制作组通讯");
        TagDemo t37 = new TagDemo("游戏内容前瞻");
        TagDemo t38 = new TagDemo("各类信息汇总");
        TagDemo t39 = new TagDemo("泰拉大典");
        TagDemo t40 = new TagDemo("音乐鉴赏");
        TagDemo t41 = new TagDemo("干员预告");
        TagDemo t42 = new TagDemo("衍生作品");
        TagDemo t43 = new TagDemo("黑话梗成句");
        TagDemo t44 = new TagDemo("光荣之路模拟器");
        TagDemo t45 = new TagDemo("企鹅首页");
        TagDemo t46 = new TagDemo("章节掉落汇报");
        TagDemo t47 = new TagDemo("截图识别");
        TagDemo t48 = new TagDemo("作战素材掉落");
        TagDemo t49 = new TagDemo("素材掉落");
        TagDemo t50 = new TagDemo("刷图规划器");
        TagDemo t51 = new TagDemo("高级查询");
        TagDemo t52 = new TagDemo("全局搜索");
        TagDemo t53 = new TagDemo("全站数据一览");
        TagDemo t54 = new TagDemo("计算机首页");
        TagDemo t55 = new TagDemo("公开招募计算");
        TagDemo t56 = new TagDemo("精英材料计算");
        TagDemo t57 = new TagDemo("干员升级计算");
        TagDemo t58 = new TagDemo("基建技能筛选");
        TagDemo t59 = new TagDemo("仓库材料导入");
        TagDemo t60 = new TagDemo("泰拉通讯枢纽");

        tags.add(t1);
        tags.add(t2);
        tags.add(t3);tags.add(t4);tags.add(t5);
        tags.add(t6);tags.add(t7);tags.add(t8);
        tags.add(t9);tags.add(t10);tags.add(t11);
        tags.add(t12);tags.add(t13);tags.add(t14);
        tags.add(t15);tags.add(t16);tags.add(t17);
        tags.add(t18);tags.add(t19);tags.add(t20);
        tags.add(t21);tags.add(t22);tags.add(t23);
        tags.add(t24);tags.add(t25);tags.add(t26);
        tags.add(t27);tags.add(t28);tags.add(t29);
        tags.add(t30);tags.add(t31);tags.add(t32);
        tags.add(t33);tags.add(t34);tags.add(t35);
        tags.add(t36);tags.add(t37);tags.add(t38);
        tags.add(t39);tags.add(t40);tags.add(t41);
        tags.add(t42);tags.add(t43);tags.add(t44);
        tags.add(t45);tags.add(t46);tags.add(t47);
        tags.add(t48);tags.add(t49);tags.add(t50);
        tags.add(t51);tags.add(t52);tags.add(t53);
        tags.add(t54);tags.add(t55);tags.add(t56);
        tags.add(t57);tags.add(t58);tags.add(t59);
        tags.add(t60);
    }

    /**
     * Left empty, so raising DATABASE_VERSION would keep the existing tables and rows exactly as
     * they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
