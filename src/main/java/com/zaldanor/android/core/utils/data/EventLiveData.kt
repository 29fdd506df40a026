package com.zaldanor.android.core.utils.data

import androidx.lifecycle.MutableLiveData

/** LiveData that carries the app's events (LiveBus channels, global buses). */
class EventLiveData<T> : MutableLiveData<T>()
