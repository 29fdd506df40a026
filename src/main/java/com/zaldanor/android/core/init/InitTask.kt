package com.zaldanor.android.core.init

/** A step of the app's start: tasks of a lower grade and the preconditions run first. */
interface InitTask {
    val grade: Int
    val preconditions: List<InitTask>?
    fun run()
}
