package com.zaltabex.lib_data.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltabex.lib_data.entity.db.DbBean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Reads and writes the rows of one table.
 */
public class DaoManager<T extends DbBean> {
    private final SQLiteOpenHelper helper;
    private final String table;
    private final Function<Cursor, T> reader;

    DaoManager(SQLiteOpenHelper helper, String table, Function<Cursor, T> reader) {
        this.helper = helper;
        this.table = table;
        this.reader = reader;
    }

    /** Every row, oldest first. */
    public List<T> queryAll(Class<T> clazz) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(table, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(reader.apply(cursor));
            }
        }
        return list;
    }

    /** Adds the bean as a new row and gives it the row's id, so that a later save updates it. */
    public void insertData(T bean) {
        long id = helper.getWritableDatabase().insertOrThrow(table, null, bean.toContentValues());
        bean.setId(id);
    }

    /** Writes the bean over the row with its id. */
    public void updateData(T bean) {
        helper.getWritableDatabase().update(table, bean.toContentValues(), "id = ?",
                new String[]{String.valueOf(bean.getId())});
    }
}
