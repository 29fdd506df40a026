/*
 * Extension functions tie a BaseViewModel's per-class observable to lifecycle observers and RxJava
 * streams. The subscribe functions write each Resource, or an error converted by ErrorHandler,
 * into getObservable(clazz). The observe functions read that same holder for an owner and pass
 * each response through ResponseUtil.handleResult to the callbacks.
 */
package com.zaldanor.base.ext

import androidx.lifecycle.LifecycleOwner
import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.base.utils.ErrorHandler
import com.zaldanor.base.utils.data.ResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.network.model.Resource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

// 泛型扩展函数，T 需同时为 APIBase 与 APIDefinition；出错时交给 ResponseUtil 默认处理
fun <T> BaseViewModel.defaultObserve(owner: LifecycleOwner,clazz: Class<T>, success: (T) -> Unit)
        where T : APIBase, T : APIDefinition {
    // Errors go to ResponseUtil::handleError rather than being dropped.
    observe(owner,clazz, success, ResponseUtil::handleError)
}

fun <T> BaseViewModel.observe(owner: LifecycleOwner,clazz: Class<T>, success: (T) -> Unit)
        where T : APIBase, T : APIDefinition {
    // The empty error lambda means this overload ignores errors.
    observe(owner,clazz, success) {}
}


// 泛型扩展函数，T 需同时为 APIBase 与 APIDefinition
fun <T> BaseViewModel.observe(owner: LifecycleOwner,clazz: Class<T>, success: (T) -> Unit, error: (Throwable) -> Unit)
        where T : APIBase, T : APIDefinition {
    getObservable(clazz).observe(owner) { response ->
        ResponseUtil.handleResult<APIBase>(response,object : ResponseHandler<T> {
            // Loading states are ignored, so callers only hear about final results.
            override fun loading(result: T?) {
            }

            override fun success(result: T?) {
                // A null result skips the success callback.
                result?.let { success.invoke(it) }
            }

            override fun error(throwable: Throwable?) {
                throwable?.let { error.invoke(it) }
            }

        })
    }
}


// 泛型扩展函数，T 需同时为 APIBase 与 APIDefinition
fun <T> BaseViewModel.subscribe(
    clazz: Class<T>,
    observable: Observable<Resource<T>>,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {}
): Disposable where T : APIBase, T : APIDefinition {
    return observable.subscribe({
        it.data?.let { it1 -> success.invoke(it1) }
        // The callback runs before the holder is updated, so it fires ahead of lifecycle
        // observers.
        getObservable(clazz).value = it
    }, {
        error.invoke(it)
        // Errors are also stored, so observers see them too.
        getObservable(clazz).value = ErrorHandler.handleError(it)
    })
}

// 泛型扩展函数，T 需同时为 APIBase 与 APIDefinition
fun <T> BaseViewModel.mapSubscribe(
    clazz: Class<T>,
    observable: Observable<T>,
    success: (T) -> Unit = {},
    error: (Throwable) -> Unit = {}
): Disposable where T : APIBase, T : APIDefinition {
    val observable1 = observable.map {
        // Each raw value becomes a success Resource, while stream errors still reach subscribe's
        // error branch.
        Resource.success(it)
    }
    return subscribe(clazz, observable1, success, error)
}
