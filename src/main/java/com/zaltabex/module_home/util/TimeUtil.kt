/*
 * Converts millisecond durations into whole days, hours, minutes, seconds or weeks, or into a
 * day-hour-minute-second split, and builds lists of timestamps spaced by days. It also converts
 * values between the time units named in UnitType. That conversion goes through milliseconds:
 * formatUnit calls paseUnitVauleToMillisecond, then passes its result to
 * paseMillisecondToUnitVaule. Both converters are if-else chains on the unit code and keep no
 * state. Each answers 0.0 for a zero value or for a code it does not match.
 */
package com.zaltabex.module_home.util

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.module_home.UnitType
import java.util.Calendar
import kotlin.math.abs

object TimeUtil {
    //年换算倍数
    private const val ONE_HUNDRED_YEAR:Double = 100.0
    /**
     * ONE_HUNDRED_YEAR, ONE_MILLENNIUM_YEAR and ONE_TEN_YEAR are counts of years, not
     * milliseconds; the converters combine them with ONE_YEAR.
     */
    private const val ONE_MILLENNIUM_YEAR:Double = 1000.0
    private const val ONE_TEN_YEAR:Double = 10.0
    /**
     * The Julian, Gregorian and tropical year constants are already in milliseconds, and the
     * converters use each one alone as the factor.
     */
    private const val ONE_JULIAN_YEAR:Double = 3.15576E10//儒略年
    private const val ONE_GRINIAN_YEAR:Double = 3.1556952E10//格里纪年
    private const val ONE_TROPICAL_YEAR:Double = 3.1556925475199997E10//	回归年
    /**
     * Fixed 365-day year, 31,536,000,000 ms. ONE_MONTH below is a twelfth of it, 30.4166... days.
     */
    private const val ONE_YEAR:Double = 1000.0 /** 一秒 */ * 60.0 /** 一分钟 */ * 60.0/** 一小时 */ * 24.0/** 一天 */ * 365.0/** 一年 */
    //月换算倍数
    private const val ONE_MONTH:Double = 1000.0 /** 一秒 */ * 60.0 /** 一分钟 */ * 60.0/** 一小时 */ * 24.0/** 一天 */ * 365.0 / 12.0/** 一月 */
    //周换算倍数
    private const val ONE_TWO_WEEK:Double = 1000.0 /** 一秒 */ * 60.0 /** 一分钟 */ * 60.0/** 一小时 */ * 24.0/** 一天 */ * 14.0/** 两周 */
    /**
     * paseMillisecondToUnitVaule converts to two weeks by dividing by this constant and then by 2,
     * rather than by ONE_TWO_WEEK.
     */
    private const val ONE_WEEK:Double = 1000.0 /** 一秒 */ * 60.0 /** 一分钟 */ * 60.0/** 一小时 */ * 24.0/** 一天 */ * 7.0/** 一周 */
    //天换算倍数
    private const val ONE_DAY:Double = 1000.0 /** 一秒 */ * 60.0 /** 一分钟 */ * 60.0/** 一小时 */ * 24.0/** 一天 */
    //小时换算倍数
    private const val ONE_HOUR:Double = 1000.0 /** 一秒 */ * 60.0 /** 一分钟 */ * 60.0/** 一小时 */
    //分钟换算倍数
    private const val ONE_MINUTE:Double = 1000.0 /** 一秒 */ * 60.0 /** 一分钟 */
    //秒换算倍数
    private const val ONE_SECOND:Double = 1000.0
    //毫秒换算倍数
    private const val ONE_MILLISECOND:Double = 1.0
    //微秒换算倍数
    private const val ONE_MICROSECOND:Double = 0.001
    //纳秒换算倍数
    private const val ONE_NANOSECOND:Double = 0.000001
    //以毫秒为单位，获取天
    fun getDay(distanceTime: Long): Long {
        // Long division truncates toward zero, so 86,399,999 ms gives 0 days, and negative inputs
        // give zero or negative results; the other getters behave the same way.
        return distanceTime / (1000 * 60 * 60 * 24)

    }

    //以毫秒为单位，获取秒
    fun getSecond(distanceTime: Long): Long {
        return distanceTime / 1000
    }

    //以毫秒为单位，获取分钟
    fun getMinute(distanceTime: Long): Long {
        return distanceTime / (1000 * 60)
    }

    //以毫秒为单位，获取小时
    fun getHour(distanceTime: Long): Long {
        return distanceTime / (1000 * 60 * 60)
    }

    //以毫秒为单位，获取周
    fun getWeekDay(distanceTime: Long): Long {
        return distanceTime / (1000 * 60 * 60 * 24 * 7)
    }

    //以毫秒为单位，获取年
    fun getYear(distanceTime: Long): Long {
        // Reads the value as an epoch instant in the default time zone and returns its calendar
        // year minus 1970, clamped at 0; 400 days' worth of milliseconds lands in 1971 and yields
        // 1, and negative input yields 0.
        val cld = Calendar.getInstance()
        cld.timeInMillis = distanceTime
        val year = cld[Calendar.YEAR]
        return (year - 1970).coerceAtLeast(0).toLong()
    }

    /**
     * @param startTime 起始时间
     * @param diffDay   与起始时间相隔天数
     * @return
     */
    fun getStartToEndDayList(startTime: Long, diffDay: Int): ArrayList<Long> {
        val dayList = ArrayList<Long>()
        val dayNum = abs(diffDay)
        if (dayNum > 0) {
            for (i in 0 until dayNum) {
                //当前时间加一天的毫秒值
                val time: Long = (i + 1L) * 24 * 60 * 60 * 1000
                // Offsets run from one to dayNum days and are added when diffDay is positive,
                // subtracted when it is negative.
                dayList.add(if (diffDay > 0) startTime + time else startTime - time)
            }
        }
        //起始时间插入到首位，此方法会改变集合dayList中的元素位置
        dayList.add(0, startTime)
        return dayList
    }
    /**
     *
     * @param distanceTime 时间
     * @return courseList[0] 天数
     * @return courseList[1] 小时
     * @return courseList[2] 分钟
     * @return courseList[3] 秒
     */
    fun getDayHourMinuteSecond(distanceTime: Long): LongArray {
        val courseList = LongArray(4)
        if (distanceTime == 0L) {
            return courseList
        }
        courseList[0]= getDay(distanceTime)
        // Hours, minutes and seconds are remainders left after the larger units: 90,061,000 ms
        // gives 1 day, 25 - 24 = 1 hour, 90,061 % 3600 / 60 = 1 minute and 90,061 % 60 = 1 second.
        courseList[1]= getHour(distanceTime)- 24 * courseList[0]
        courseList[2]= getSecond(distanceTime)% 3600/60
        courseList[3]= getSecond(distanceTime)% 60
        return courseList
    }
    fun formatUnit(fromUnit: Int,toUnit: Int,fromVaule: Double):Double{
        // Example: 2 hours becomes 7,200,000 ms, which converts to 7,200,000 / 60,000 = 120
        // minutes.
        val toValue = paseUnitVauleToMillisecond(fromUnit, fromVaule)
        return paseMillisecondToUnitVaule(toUnit, toValue)
    }
    fun paseMillisecondToUnitVaule(unit: Int,value: Double):Double{
        LogUtils.d("paseMillisecondToUnitVaule-->value:$value---unit:$unit")
        // A zero value returns before any unit check, so it stays zero even for a code that no
        // branch matches.
        if (value==0.0) return value
        var scaledValue = value
        var factor = 1.0
        // The decade, century and millennium branches divide in two steps, first into 365-day
        // years and then by the year count; 3.1536E13 ms becomes 1000 years and then 1 millennium.
        if(unit==UnitType.MILLENNIUM_YEAR){
            scaledValue/=ONE_YEAR
            factor = ONE_MILLENNIUM_YEAR
        }else if(unit==UnitType.HUNDRED_YEAR){
            scaledValue/=ONE_YEAR
            factor = ONE_HUNDRED_YEAR
        }else if(unit==UnitType.TEN_YEAR){
            scaledValue/=ONE_YEAR
            factor = ONE_TEN_YEAR

        }else if(unit==UnitType.JULIAN_YEAR){
            factor = ONE_JULIAN_YEAR

        }else if(unit==UnitType.GRINIAN_YEAR){
            factor = ONE_GRINIAN_YEAR

        }else if(unit==UnitType.TROPICAL_YEAR){
            factor = ONE_TROPICAL_YEAR

        }else if(unit==UnitType.YEAR){
            factor = ONE_YEAR

        }else if(unit==UnitType.MONTH){
            factor = ONE_MONTH

        }else if(unit==UnitType.TWO_WEEK){
            scaledValue/=ONE_WEEK
            factor = 2.0

        }else if(unit==UnitType.WEEK){
            factor = ONE_WEEK

        }else if(unit==UnitType.DAY){
            factor = ONE_DAY

        }else if(unit==UnitType.HOUR){
            factor = ONE_HOUR

        }else if(unit==UnitType.MINUTE){
            factor = ONE_MINUTE

        } else if(unit==UnitType.SECOND){
            factor = ONE_SECOND

        } else if(unit==UnitType.MILLISECOND){
            factor = ONE_MILLISECOND

        } else if(unit==UnitType.MICROSECOND){
            factor = ONE_MICROSECOND

        } else if(unit==UnitType.NANOSECOND){
            factor = ONE_NANOSECOND
        } else{
            // An unmatched unit code yields 0.0, the same result as a zero duration.
            return 0.0
        }
        return scaledValue/factor
    }
    fun paseUnitVauleToMillisecond(unit: Int,value: Double):Double{
            LogUtils.d("paseUnitVauleToMillisecond-->value:$value---unit:$unit")
            if (value==0.0) return value
            // factor holds a whole number of milliseconds, and the Long-times-Double product at
            // the end is a Double; the microsecond, nanosecond and three precise-year branches
            // return their product directly instead.
            var factor :Long
            if(unit==UnitType.MILLENNIUM_YEAR){
                // 31,536,000,000 × 1000 = 3.1536E13 ms, which fits easily in a Long.
                factor = ONE_YEAR.toLong()* ONE_MILLENNIUM_YEAR.toLong()
            }else if(unit==UnitType.HUNDRED_YEAR){
                factor = ONE_YEAR.toLong()* ONE_HUNDRED_YEAR.toLong()
            }else if(unit==UnitType.TEN_YEAR){
                factor = ONE_YEAR.toLong()* ONE_TEN_YEAR.toLong()
            }else if(unit==UnitType.JULIAN_YEAR){
                return value* ONE_JULIAN_YEAR
            }else if(unit==UnitType.GRINIAN_YEAR){
                return value* ONE_GRINIAN_YEAR
            }else if(unit==UnitType.TROPICAL_YEAR){
                return value* ONE_TROPICAL_YEAR
            }else if(unit==UnitType.YEAR){
                factor = ONE_YEAR.toLong()

            }else if(unit==UnitType.MONTH){
                factor = ONE_MONTH.toLong()

            }else if(unit==UnitType.TWO_WEEK){
                factor = ONE_TWO_WEEK.toLong()

            }else if(unit==UnitType.WEEK){
                factor = ONE_WEEK.toLong()

            }else if(unit==UnitType.DAY){
                factor = ONE_DAY.toLong()

            }else if(unit==UnitType.HOUR){
                factor = ONE_HOUR.toLong()

            }else if(unit==UnitType.MINUTE){
                factor = ONE_MINUTE.toLong()

            } else if(unit==UnitType.SECOND){
                factor = ONE_SECOND.toLong()

            } else if(unit==UnitType.MILLISECOND){
                factor = ONE_MILLISECOND.toLong()

            } else if(unit==UnitType.MICROSECOND){
                return value* ONE_MICROSECOND

            } else if(unit==UnitType.NANOSECOND){
                return value* ONE_NANOSECOND
            } else{
                return 0.0
            }
            return factor * value
    }
}
