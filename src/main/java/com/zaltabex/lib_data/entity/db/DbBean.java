package com.zaltabex.lib_data.entity.db;

import android.content.ContentValues;

/**
 * A row of one of the calculators' tables. The id stays null until the row is first inserted.
 */
public abstract class DbBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** The columns of the row, all but id. */
    public abstract ContentValues toContentValues();
}
