/*
 * Holds one saved days-between calculation and maps it to and from a row of the day_calc table,
 * through toContentValues for DaoManager's writes and fromCursor for its reads.
 */
package com.zaltabex.lib_data.entity.db;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The days calculator's saved start and end dates and the days between them.
 */
public class DayBean extends DbBean {
    public static final String TABLE = "day_calc";
    /**
     * The count column is diff_day, singular, unlike diff_days in date_calc. The name here must
     * match the ones in toContentValues and fromCursor.
     */
    public static final String CREATE_TABLE = "CREATE TABLE day_calc (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " s_time INTEGER NOT NULL, e_time INTEGER NOT NULL, start_time TEXT, end_time TEXT,"
            + " diff_day INTEGER NOT NULL)";

    private long sTime;
    private long eTime;
    private String startTime;
    private String endTime;
    private int diffDay;

    public long getSTime() {
        return sTime;
    }

    public void setSTime(long sTime) {
        this.sTime = sTime;
    }

    public long getETime() {
        return eTime;
    }

    public void setETime(long eTime) {
        this.eTime = eTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDiffDay() {
        return diffDay;
    }

    public void setDiffDay(int diffDay) {
        this.diffDay = diffDay;
    }

    @Override
    public ContentValues toContentValues() {
        // Leaves out id, so an insert lets SQLite assign it and an update keeps the row's id as it
        // is.
        ContentValues values = new ContentValues();
        values.put("s_time", sTime);
        values.put("e_time", eTime);
        values.put("start_time", startTime);
        values.put("end_time", endTime);
        values.put("diff_day", diffDay);
        return values;
    }

    public static DayBean fromCursor(Cursor cursor) {
        DayBean bean = new DayBean();
        // The cursor must sit on a row. Each getColumnIndexOrThrow throws IllegalArgumentException
        // for a missing column, and getString returns null for the nullable TEXT columns.
        bean.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        bean.sTime = cursor.getLong(cursor.getColumnIndexOrThrow("s_time"));
        bean.eTime = cursor.getLong(cursor.getColumnIndexOrThrow("e_time"));
        bean.startTime = cursor.getString(cursor.getColumnIndexOrThrow("start_time"));
        bean.endTime = cursor.getString(cursor.getColumnIndexOrThrow("end_time"));
        bean.diffDay = cursor.getInt(cursor.getColumnIndexOrThrow("diff_day"));
        return bean;
    }
}
