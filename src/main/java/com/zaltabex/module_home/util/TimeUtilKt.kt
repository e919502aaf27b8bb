/*
 * Maps a java.util.Calendar day-of-week constant to its localized name from the module's string
 * resources and returns an empty string for any other number. Because of JvmName, Java callers
 * reach it as TimeUtilKt.getWeek(context, week).
 */
@file:JvmName("TimeUtilKt")

package com.zaltabex.module_home.util

import android.content.Context
import com.zaltabex.module_home.R
import java.util.Calendar

fun Context.getWeek(week: Int): String {
    return when(week){
        Calendar.SUNDAY -> getString(R.string.app_module_sunday)
        Calendar.MONDAY -> getString(R.string.app_module_monday)
        Calendar.TUESDAY-> getString(R.string.app_module_tuesday)
        Calendar.WEDNESDAY->getString(R.string.app_module_wednesday)
        Calendar.THURSDAY->getString(R.string.app_module_thursday)
        Calendar.FRIDAY-> getString(R.string.app_module_friday)
        Calendar.SATURDAY-> getString(R.string.app_module_saturday)
        else->""
    }
}
