/*
 * Holds one saved date calculation and maps it to and from a row of the date_calc table.
 * toContentValues gives DaoManager the columns to insert or update, and fromCursor reads the
 * cursor's current row back into a new bean.
 */
package com.zaltabex.lib_data.entity.db;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The date calculator's saved start date, day count and the end date with its weekday.
 */
public class DateBean extends DbBean {
    public static final String TABLE = "date_calc";
    /**
     * Only the two INTEGER times and diff_days are NOT NULL. The three TEXT columns accept null,
     * so startTime, endTime and week may be null after a read.
     */
    public static final String CREATE_TABLE = "CREATE TABLE date_calc (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " s_time INTEGER NOT NULL, e_time INTEGER NOT NULL, start_time TEXT, end_time TEXT,"
            + " diff_days INTEGER NOT NULL, week TEXT)";

    private long sTime;
    private long eTime;
    private String startTime;
    private String endTime;
    private int diffDays;
    private String week;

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

    public int getDiffDays() {
        return diffDays;
    }

    public void setDiffDays(int diffDays) {
        this.diffDays = diffDays;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public ContentValues toContentValues() {
        // id is not put here, so SQLite assigns it on insert, and on an update the WHERE clause,
        // not these values, picks the row.
        ContentValues values = new ContentValues();
        values.put("s_time", sTime);
        values.put("e_time", eTime);
        values.put("start_time", startTime);
        values.put("end_time", endTime);
        values.put("diff_days", diffDays);
        values.put("week", week);
        return values;
    }

    public static DateBean fromCursor(Cursor cursor) {
        DateBean bean = new DateBean();
        // The fields after id are set directly rather than through the setters. Each lookup throws
        // IllegalArgumentException if its column is absent, so a query must return all seven
        // columns, as DaoManager's null projection does.
        bean.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        bean.sTime = cursor.getLong(cursor.getColumnIndexOrThrow("s_time"));
        bean.eTime = cursor.getLong(cursor.getColumnIndexOrThrow("e_time"));
        bean.startTime = cursor.getString(cursor.getColumnIndexOrThrow("start_time"));
        bean.endTime = cursor.getString(cursor.getColumnIndexOrThrow("end_time"));
        bean.diffDays = cursor.getInt(cursor.getColumnIndexOrThrow("diff_days"));
        bean.week = cursor.getString(cursor.getColumnIndexOrThrow("week"));
        return bean;
    }
}
