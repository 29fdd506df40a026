/*
 * Serves data cache-first and then from the network: doRequest runs on the IO dispatcher, posts
 * any non-empty cached value, then calls networkRequest and passes its data through updateCache.
 * The LiveData may get zero, one or two values. A network value is posted only when no cache was
 * shown or it differs from the cache, and an error only when no cache was shown.
 */
package com.zaldanor.base.server

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

interface CacheThenNetworkRequest<X: APIDefinition, Y> {
    /**
     * isCache marks which source produced result, and error is true only for a network failure
     * when no cache was shown.
     */
    class ResultData<T>(val isCache: Boolean, val result: T?, val error: Boolean)

    fun cacheRequest(): Y?
    fun networkRequest(): Resource<X>
    fun updateCache(resource: X): Y?

    fun doRequest(): LiveData<ResultData<Y>> {
        val liveData = MutableLiveData<ResultData<Y>>()
        CoroutineScope(Dispatchers.IO).launch {
            var usedCacheData = false
            val cacheData = cacheRequest()
            // An empty collection counts as no cached data
            if (cacheData != null && (cacheData !is Collection<*> || cacheData.isNotEmpty())) {
                usedCacheData = true
                liveData.postValue(ResultData(true, cacheData, false))
            }
            val resource = networkRequest()
            if (!usedCacheData && resource.status == Status.ERROR) {
                liveData.postValue(ResultData(false, null, true))
            } else if (resource.data != null && resource.status == Status.SUCCESS) {
                val resourceData = resource.data
                val newCacheData = updateCache(resourceData!!)
                launch {
                    try{
                        // Compares by JSON as well as by equals, so content equal to the cache is
                        // not posted again, and a serialization failure posts anyway.
                        if(newCacheData != null && (!usedCacheData || (newCacheData != cacheData && Gson().toJson(cacheData) != Gson().toJson(newCacheData))))
                            liveData.postValue(ResultData(false, newCacheData, false))
                    } catch (e: Throwable){
                        liveData.postValue(ResultData(false, newCacheData, false))
                    }
                }
            }
        }
        return liveData
    }
}
