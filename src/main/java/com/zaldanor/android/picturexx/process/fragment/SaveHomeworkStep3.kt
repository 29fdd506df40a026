package com.zaldanor.android.picturexx.process.fragment

import com.zaldanor.android.picturexx.process.vm.CoreViewModel

class SaveHomeworkStep3(
    private val fragment: ProcessFragment,
    private val homeWorkWrap: CoreViewModel.HomeworkItemWrap,
    private val done: () -> Unit
) {
    /**
     * Keeps any existing homework wrap; the passed one fills in only when none is set.
     */
    fun invoke() {
        if (fragment.vmCore.homeWorkItemWrap == null) {
            fragment.vmCore.homeWorkItemWrap = homeWorkWrap
        }
        fragment.vmCore.afterSaved()
        // Callback runs only after afterSaved returns.
        done()
    }
}
