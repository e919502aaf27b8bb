/*
 * Opens the app's SQLite database and hands out one DaoManager per calculator table. init builds a
 * single SQLiteOpenHelper and shares it among the three managers, giving each its table name and
 * the bean's fromCursor reader. The getters return null until init has run.
 */
package com.zaltabex.lib_data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltabex.lib_data.entity.db.AgeBean;
import com.zaltabex.lib_data.entity.db.DateBean;
import com.zaltabex.lib_data.entity.db.DayBean;

/**
 * The app's database: one table for each of the age, date and days calculators. init() runs
 * once, from the Application.
 */
public class DaoUtils {
    private static final String DB_NAME = "calc.db";
    private static final int DB_VERSION = 1;

    private static DaoManager<AgeBean> ageManager;
    private static DaoManager<DateBean> dateManager;
    private static DaoManager<DayBean> dayManager;

    public static void init(Context context) {
        // The application context keeps the helper from holding on to the Activity or Service
        // passed in. The helper does not open the file here; that happens on a manager's first
        // query or write, and onCreate runs only when the file is first created.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(AgeBean.CREATE_TABLE);
                db.execSQL(DateBean.CREATE_TABLE);
                db.execSQL(DayBean.CREATE_TABLE);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        ageManager = new DaoManager<>(helper, AgeBean.TABLE, AgeBean::fromCursor);
        dateManager = new DaoManager<>(helper, DateBean.TABLE, DateBean::fromCursor);
        dayManager = new DaoManager<>(helper, DayBean.TABLE, DayBean::fromCursor);
    }

    public static DaoManager<AgeBean> getAgeManager() {
        return ageManager;
    }

    public static DaoManager<DateBean> getDateManager() {
        return dateManager;
    }

    public static DaoManager<DayBean> getDayManager() {
        return dayManager;
    }
}
