/*
 * Lists storage units, each sized in 比特, and converts between any two by scaling through 比特. From
 * B upward, each unit is 1024 times the one before.
 */
package com.zaltabex.lib_conversion_calc.datastorage

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 比特 one unit is.
 */
enum class DataStorageEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    DATASTORAGE_BIT("比特", "bit", factorOf("1")),
    DATASTORAGE_B("字节", "B", factorOf("8")),
    DATASTORAGE_KB("千字节", "KB", factorOf("8192")),
    DATASTORAGE_MB("兆字节", "MB", factorOf("8388608")),
    DATASTORAGE_GB("吉字节", "GB", factorOf("8589934592")),
    DATASTORAGE_TB("太字节", "TB", factorOf("8796093022208")),
    DATASTORAGE_PB("拍字节", "PB", factorOf("9007199254740992")),
    DATASTORAGE_EB("艾字节", "EB", factorOf("9223372036854775808"));
}

object DataStorageCalcUtils {
    /**
     * Example: 1 GB to MB is 8589934592 / 8388608 = 1024, and 1 B to bit is 8.
     */
    fun calcDataStorageConvert(value: Double, from: DataStorageEnum, to: DataStorageEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
