/*
 * Lists length units, each sized in 米, and converts between any two by scaling through 米 with
 * convertByFactor. Metric, imperial, Chinese and astronomical units share that one base, so any
 * pair, such as 寸 to light years, converts in one step.
 */
package com.zaltabex.lib_conversion_calc.length

import com.zaltabex.lib_conversion_calc.convertByFactor
import com.zaltabex.lib_conversion_calc.factorOf
import java.math.BigDecimal

/**
 * strUnit is the unit's Chinese name, letterUnit its symbol, factor how many 米 one unit is.
 */
enum class UnitOfLengthEnum(val strUnit: String, val letterUnit: String, val factor: BigDecimal) {
    UNIT_KM("千米", "km", factorOf("1000")),
    UNIT_M("米", "m", factorOf("1")),
    UNIT_DM("分米", "dm", factorOf("0.1")),
    UNIT_CM("厘米", "cm", factorOf("0.01")),
    UNIT_MM("毫米", "mm", factorOf("0.001")),
    UNIT_WM("微米", "μm", factorOf("0.000001")),
    UNIT_NM("纳米", "nm", factorOf("1E-9")),
    UNIT_PM("皮米", "pm", factorOf("1E-12")),
    UNIT_NMI("海里", "nmi", factorOf("1852")),
    UNIT_MI("英里", "mi", factorOf("1609.344")),
    UNIT_FUR("弗隆", "fur", factorOf("201.168")),
    UNIT_FTM("英寻", "ftm", factorOf("1.8288")),
    UNIT_YD("码", "yd", factorOf("0.9144")),
    UNIT_IN("英寸", "in", factorOf("0.0254")),
    UNIT_FT("英尺", "ft", factorOf("0.3048")),
    /**
     * Same size and symbol as UNIT_KM, so letterUnit alone does not tell these two apart.
     */
    UNIT_GONGLI("公里", "km", factorOf("1000")),
    UNIT_LI("里", "里", factorOf("500")),
    UNIT_ZHANG("丈", "丈", factorOf("10", "3")),
    /**
     * The Chinese units step from 尺 = 1/3 米 by tens: 丈 is 10 尺, 寸 a tenth of 尺, and so on down to
     * 毫. These thirds are rounded to 34 digits.
     */
    UNIT_CHI("尺", "尺", factorOf("1", "3")),
    UNIT_CUN("寸", "寸", factorOf("1", "30")),
    UNIT_FEN("分", "分", factorOf("1", "300")),
    UNIT_LII("厘", "厘", factorOf("1", "3000")),
    UNIT_HAO("毫", "毫", factorOf("1", "30000")),
    UNIT_PC("秒差距", "pc", factorOf("30856775814913673")),
    UNIT_LD("月球距离", "LD", factorOf("384400000")),
    UNIT_TIANWEN("天文单位", "AU", factorOf("149597870700")),
    UNIT_LY("光年", "ly", factorOf("9460730472580800"));
}

object UnitCalcUtils {
    fun calcUnitConvert(value: Double, from: UnitOfLengthEnum, to: UnitOfLengthEnum): Double =
        convertByFactor(value, from.factor, to.factor)
}
