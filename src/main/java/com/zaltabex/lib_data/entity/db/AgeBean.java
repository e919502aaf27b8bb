/*
 * Holds one saved age calculation and maps it to and from a row of the age table. toContentValues
 * supplies the columns for DaoManager's insert and update, and fromCursor rebuilds a bean from the
 * current row of a query.
 */
package com.zaltabex.lib_data.entity.db;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The age calculator's saved birth date and the age in full years computed from it.
 */
public class AgeBean extends DbBean {
    public static final String TABLE = "age";
    public static final String CREATE_TABLE = "CREATE TABLE age (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " s_time INTEGER NOT NULL, start_time TEXT, age INTEGER NOT NULL)";

    private long sTime;
    private String startTime;
    private int age;

    public long getSTime() {
        return sTime;
    }

    public void setSTime(long sTime) {
        this.sTime = sTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public ContentValues toContentValues() {
        // id is left out, so SQLite assigns it on insert and an update never rewrites it.
        ContentValues values = new ContentValues();
        values.put("s_time", sTime);
        values.put("start_time", startTime);
        values.put("age", age);
        return values;
    }

    public static AgeBean fromCursor(Cursor cursor) {
        AgeBean bean = new AgeBean();
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. start_time
        // may come back null, since its column allows NULL.
        bean.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        bean.sTime = cursor.getLong(cursor.getColumnIndexOrThrow("s_time"));
        bean.startTime = cursor.getString(cursor.getColumnIndexOrThrow("start_time"));
        bean.age = cursor.getInt(cursor.getColumnIndexOrThrow("age"));
        return bean;
    }
}
