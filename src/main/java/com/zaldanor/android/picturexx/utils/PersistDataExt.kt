/*
 * Extension functions on PersistData. One pair keeps a per-day counter stored as "time:count", and
 * the increase overloads add to a numeric value. setTodayCount records one event and restarts at 1
 * when the stored time is not today. getTodayCount reads the count back, giving 0 on another day.
 */
package com.zaldanor.android.picturexx.utils

import android.text.format.DateUtils
import com.zaldanor.android.core.utils.data.PersistData

fun PersistData.getTodayCount(key: String): Int {
    // An absent key yields ":", which splits into two empty parts. The time then falls back to
    // now, so the result is 0.
    val timeAndCount = this.get(key, ":").split(":")
    val oldTime = timeAndCount.getOrNull(0)?.toLongOrNull() ?: System.currentTimeMillis()
    if (!DateUtils.isToday(oldTime)) return 0

    return timeAndCount.getOrNull(1)?.toIntOrNull() ?: 0
}

fun PersistData.increase(key: String, initValue: Int, addValue: Int = 1) {
    // On first use the key is set to initValue itself, not initValue plus addValue. With initValue
    // 0, reads give 0, then 1, then 2.
    if(PersistData.contains(key)){
        val oldValue = PersistData.get(key,initValue)
        PersistData.set(key,oldValue+addValue)
    }else{
        PersistData.set(key,initValue)
    }
}

fun PersistData.increase(key: String, initValue: Long, addValue: Long = 1) {
    if(PersistData.contains(key)){
        val oldValue = PersistData.get(key,initValue)
        PersistData.set(key,oldValue+addValue)
    }else{
        PersistData.set(key,initValue)
    }
}

fun PersistData.setTodayCount(key: String) {
    val timeAndCount = this.get(key, ":").split(":")
    // An absent key (":") also lands here and is stored as "now:1". The first time of the day is
    // kept for later checks.
    if (timeAndCount.size == 2) {
        var oldTime = timeAndCount[0].toLongOrNull() ?: System.currentTimeMillis()
        val oldCount = if (DateUtils.isToday(oldTime)) {
            (timeAndCount[1].toIntOrNull() ?: 0) + 1
        } else {
            oldTime = System.currentTimeMillis()
            1
        }
        this.set(key, "$oldTime:$oldCount")
    } else {
        this.set(key, "${System.currentTimeMillis()}:1")
    }
}
