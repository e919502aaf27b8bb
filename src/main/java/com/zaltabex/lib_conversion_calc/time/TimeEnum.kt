/*
 * Lists time units, each sized in 秒, and converts between any two by scaling through 秒 with
 * convertByFactor.
 */
package com.zaltabex.lib_conversion_calc.time

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 秒 one unit is.
 */
enum class TimeEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    /**
     * A year here is 365 days of 86400 秒, with no leap day.
     */
    TIME_Y("年", "y", factorOf("31536000")),
    TIME_WK("周", "wk", factorOf("604800")),
    TIME_D("天", "d", factorOf("86400")),
    TIME_H("小时", "h", factorOf("3600")),
    TIME_MIN("分钟", "min", factorOf("60")),
    TIME_S("秒", "s", factorOf("1")),
    TIME_MS("毫秒", "ms", factorOf("0.001")),
    TIME_WS("微秒", "μs", factorOf("0.000001")),
    TIME_PS("皮秒", "ps", factorOf("1E-12"));
}

object TimeCalcUtils {
    /**
     * Example: 1 wk to h is 604800 / 3600 = 168.
     */
    fun calcTimeConvert(value: Double, from: TimeEnum, to: TimeEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
