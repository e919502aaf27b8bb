/*
 * Holds seventeen Int codes for time units, numbered 0 to 16 without gaps, inside the companion
 * object of an annotation that may mark functions, accessors, parameters, fields, locals and other
 * annotations. With BINARY retention the mark is kept in class files but is not visible to
 * reflection.
 */
package com.zaltabex.module_home

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.ANNOTATION_CLASS
)
annotation class UnitType {
    companion object {
        val MILLENNIUM_YEAR = 0
        val HUNDRED_YEAR = 1
        val TEN_YEAR = 2
        val JULIAN_YEAR = 3
        val GRINIAN_YEAR = 4
        val TROPICAL_YEAR = 5
        val YEAR = 6
        val MONTH = 7
        val TWO_WEEK = 8
        val WEEK = 9
        val DAY = 10
        val HOUR = 11
        val MINUTE = 12
        val SECOND = 13
        val MILLISECOND = 14
        val MICROSECOND = 15
        val NANOSECOND = 16
    }
}
