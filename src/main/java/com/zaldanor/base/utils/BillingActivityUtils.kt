package com.zaldanor.base.utils

import com.zaldanor.android.core.utils.data.PersistData

/**
 * When the billing page was last opened and how often it was opened that day.
 */
object BillingActivityUtils {
    private const val KEY_LAST_OPENING_TIME = "key_billing_last_opening_time"
    private const val KEY_OPENED_TIMES_TODAY = "key_billing_opened_times_today"

    /** Milliseconds since the epoch; 0 if never opened. */
    fun getLastBillingOpeningTime(): Long = PersistData.get(KEY_LAST_OPENING_TIME, 0L)

    fun setLatestBillingOpeningTime(time: Long) = PersistData.set(KEY_LAST_OPENING_TIME, time)

    fun getBillingOpenedTimesToday(): Int = PersistData.get(KEY_OPENED_TIMES_TODAY, 0)

    fun setBillingOpenedTimesToday(times: Int) = PersistData.set(KEY_OPENED_TIMES_TODAY, times)
}
