package com.zaltabex.module_light_conversion_calc.fragment.loan.entiey

import com.zaltabex.module_light_conversion_calc.fragment.loan.entiey.getTime as monthStart
import java.util.Calendar

/**
 * Moves the calendar to 00:00 on the first day of its month and returns that time. Calendar's own
 * getTime() hides this one, so callers import it under another name.
 */
fun Calendar.getTime(): Long {
    set(Calendar.DAY_OF_MONTH, 1)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return timeInMillis
}

/**
 * The early repayment form: the loan (amount in ten-thousand yuan, yearly rate in percent, years,
 * repayment 0 equal instalments / 1 equal principal, first repayment month dueTime), the month of
 * the early repayment (earlyTime) and what is repaid then (earlyRepayment 0 all that remains / 1
 * prepaymentAmount, in ten-thousand yuan).
 */
class LoanEntity {
    var loanAmount = ""
    var rateInterest = DEFAULT_RATE
    var loansYear = 1
    var repayment = 0
    var dueTime = Calendar.getInstance().monthStart()
    var earlyTime = dueTime
    var earlyRepayment = 0
    var prepaymentAmount = ""

    fun resetValue() {
        loanAmount = ""
        rateInterest = DEFAULT_RATE
        loansYear = 1
        repayment = 0
        dueTime = Calendar.getInstance().monthStart()
        earlyTime = dueTime
        earlyRepayment = 0
        prepaymentAmount = ""
    }

    companion object {
        const val DEFAULT_RATE = "4.48"
    }
}
