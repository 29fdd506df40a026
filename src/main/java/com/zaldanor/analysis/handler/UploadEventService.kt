package com.zaldanor.analysis.handler

import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.repository.BaseRepository
import com.zaldanor.datareceiver.generatedAPI.kotlinAPI.datareceiver.TrackingListMessage
import com.zaldanor.network.model.Status
import com.zaldanor.utils.stability.LogUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * The queue of logged events. sendEventOfOnePage sends up to PAGE_SIZE of them as one
 * TrackingListMessage, whose data is a JSON array of
 * {"event": name, "params": {...}, "time": millis, "device_id": id}; a page that fails goes back
 * to the queue.
 */
object UploadEventService : BaseRepository() {
    const val EVENT_EXCEPTION = "app_exception"
    private const val PAGE_SIZE = 50

    private val queue = ArrayList<JSONObject>()

    fun addEvent(name: String, params: Map<String, Any?>) {
        val event = JSONObject()
            .put("event", name)
            .put("params", JSONObject(params.mapValues { it.value?.toString() }))
            .put("time", System.currentTimeMillis())
            .put("device_id", PersistData.getDeviceId())
        synchronized(queue) { queue.add(event) }
    }

    fun sendEventOfOnePage() {
        val page = synchronized(queue) {
            val page = queue.take(PAGE_SIZE)
            queue.subList(0, page.size).clear()
            page
        }
        if (page.isEmpty()) return
        val res = try {
            appServer.sendMessageBlocking(TrackingListMessage(JSONArray(page).toString()))
        } catch (e: Exception) {
            null
        }
        if (res?.status != Status.SUCCESS) {
            LogUtils.e("UploadEventService", "events not sent: ${res?.exception?.message}")
            synchronized(queue) { queue.addAll(0, page) }
        }
    }
}
