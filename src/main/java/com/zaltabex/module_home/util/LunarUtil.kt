package com.zaltabex.module_home.util

import android.content.Context
import android.icu.util.ChineseCalendar
import com.zaltabex.module_home.R

/**
 * The Chinese zodiac animal and the constellation of a date.
 */
object LunarUtil {
    /** Day of each month (January first) on which its second constellation begins. */
    private val CONSTELLATION_START_DAYS = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)

    /**
     * The animal of the lunar year the time falls in: a date before the lunar new year belongs to
     * the year before. Year 1 of each sixty-year cycle is a year of the rat.
     */
    fun getAnimalString(context: Context, millis: Long): String {
        val lunar = ChineseCalendar()
        lunar.timeInMillis = millis
        val animals = context.resources.getStringArray(R.array.app_module_animals)
        return animals[(lunar[ChineseCalendar.YEAR] - 1) % animals.size]
    }

    /** The constellation of a day; month0 counts from 0 (January), as Calendar.MONTH does. */
    fun getConstellation(context: Context, month0: Int, day: Int): String {
        val index = if (day < CONSTELLATION_START_DAYS[month0]) month0 else (month0 + 1) % 12
        return context.resources.getStringArray(R.array.app_module_constellations)[index]
    }
}
