/*
 * Checks, under Robolectric, that the age table's manager gives a bean its id on insert. It also
 * checks that updating the same bean changes its one row instead of adding another.
 */
package com.zaltabex.lib_data

import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.AgeBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoUtilsTest {

    @Test
    fun insertGivesTheBeanItsIdAndASecondSaveUpdatesTheOneRow() {
        val manager = DaoUtils.getAgeManager()
        val bean = AgeBean().apply { sTime = 1000L; startTime = "1970-1-1"; age = 30 }
        manager.insertData(bean)
        assertNotNull(bean.id)

        bean.age = 31
        manager.updateData(bean)

        // A single row with the new age and the untouched startTime shows that the update reused
        // the row with the bean's id.
        val rows = manager.queryAll(AgeBean::class.java)
        assertEquals(1, rows.size)
        assertEquals(bean.id, rows[0].id)
        assertEquals(31, rows[0].age)
        assertEquals("1970-1-1", rows[0].startTime)
    }
}
