package com.zaldanor.android.picturexx.process.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ShotFragment - Activity ViewModels 访问扩展函数
 * 这些函数将 Activity 级别的 ViewModel 访问委托给 Activity 实例
 */

/**
 * 获取 Activity 的 ViewModelStore（用于委托）
 */
fun Fragment.activityViewModelStore() = requireActivity().viewModelStore

/**
 * 获取 Activity 的 ViewModel 创建扩展（用于委托）
 */
fun Fragment.activityViewModelExtras(extrasProducer: (() -> CreationExtras)?) =
    extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras

/**
 * 获取 Activity 的 ViewModel Factory（用于委托）
 */
fun Fragment.activityViewModelFactory() = requireActivity().defaultViewModelProviderFactory
