package com.zaldanor.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaldanor.network.model.Resource

/**
 * View model that keeps one LiveData of responses per API message class.
 */
open class BaseViewModel : ViewModel() {

    private val observables = HashMap<Class<*>, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getObservable(clazz: Class<T>): MutableLiveData<Resource<T>> =
        observables.getOrPut(clazz) { MutableLiveData<Resource<T>>() } as MutableLiveData<Resource<T>>
}
