/*
 * Holds one shared EventLiveData per string key, created on first request, so senders and
 * observers using the same key meet on the same channel.
 */
package com.zaldanor.base.livebus

import com.zaldanor.android.core.utils.data.EventLiveData
import java.util.concurrent.ConcurrentHashMap

object LiveBus {
    val map: MutableMap<String, EventLiveData<Any>> by lazy {
        ConcurrentHashMap<String, EventLiveData<Any>>()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): EventLiveData<T> {
        map.containsKey(key).let {
            if (!it) {
                map[key] = EventLiveData<Any>()
            }
        }
        // The cast is unchecked, so all callers of one key must agree on T.
        return map[key] as EventLiveData<T>
    }


    /**
     * Key strings passed to get.
     */
    const val NEW_ITEM = "key_new_item"
    const val LOGIN_SUCCESS = "key_login_success"
    const val LOCALE_CHANGED = "key_locale_changed"
    const val AGREE_AGREEMENT = "key_agree_agreement"
    const val NEW_ITEM_RECOGNIZED = "key_new_item_recognized"
    const val ADD_PLANT_SUCCESS = "key_add_plant_success"
    const val NEW_CONFIG = "key_new_config"
    const val OFFLINE_RECOGNIZE = "key_offline_recognize"
    const val REDEEM_SUCCESS = "key_redeem_success"

}
