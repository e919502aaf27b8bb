/*
 * Checks TimeUtil's pure arithmetic: converting between time units, splitting milliseconds into
 * days, hours, minutes and seconds, and building a list of day timestamps forward or back from a
 * start.
 */
package com.zaltabex.module_home

import com.zaltabex.module_home.util.TimeUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class) // TimeUtil logs through utilcodex
class TimeUtilTest {
    /**
     * One day in milliseconds, 86,400,000, kept as a Long so that multiples such as 30,000 days do
     * not overflow Int.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Test
    fun formatUnitConvertsThroughMilliseconds() {
        assertEquals(24.0, TimeUtil.formatUnit(UnitType.DAY, UnitType.HOUR, 1.0), 1e-9)
        assertEquals(14.0, TimeUtil.formatUnit(UnitType.TWO_WEEK, UnitType.DAY, 1.0), 1e-9)
        // A Julian year is 365.25 days, while TEN_YEAR gives 3,650 days, that is ten years of 365
        // days.
        assertEquals(365.25, TimeUtil.formatUnit(UnitType.JULIAN_YEAR, UnitType.DAY, 1.0), 1e-9)
        assertEquals(3650.0, TimeUtil.formatUnit(UnitType.TEN_YEAR, UnitType.DAY, 1.0), 1e-9)
        assertEquals(1.5e9, TimeUtil.formatUnit(UnitType.SECOND, UnitType.NANOSECOND, 1.5), 1e-3)
        assertEquals(12.0, TimeUtil.formatUnit(UnitType.YEAR, UnitType.MONTH, 1.0), 1e-9)
    }

    @Test
    fun splitsATimeIntoDaysHoursMinutesAndSeconds() {
        // 90,061,000 ms is 86,400,000 + 3,600,000 + 60,000 + 1,000, so one of each unit.
        assertArrayEquals(longArrayOf(1, 1, 1, 1), TimeUtil.getDayHourMinuteSecond(90_061_000L))
        assertArrayEquals(longArrayOf(0, 0, 0, 0), TimeUtil.getDayHourMinuteSecond(0L))
        // One second short of three days is 2 days, 23 h, 59 min and 59 s.
        assertArrayEquals(longArrayOf(2, 23, 59, 59), TimeUtil.getDayHourMinuteSecond(3 * day - 1000))
    }

    @Test
    fun dayListsRunForwardOrBackFromTheStart() {
        val start = 1_700_000_000_000L
        // A count n gives |n| + 1 entries: the start first, then one day further per step,
        // backwards when n is negative.
        assertEquals(listOf(start), TimeUtil.getStartToEndDayList(start, 0))
        assertEquals(listOf(start, start + day, start + 2 * day), TimeUtil.getStartToEndDayList(start, 2))
        assertEquals(listOf(start, start - day, start - 2 * day), TimeUtil.getStartToEndDayList(start, -2))
        // 30,000 days is 2.592e12 ms, beyond Int range, so the last entry checks that the steps
        // are added as Long.
        assertEquals(start + 30_000 * day, TimeUtil.getStartToEndDayList(start, 30_000).last())
    }
}
