/*
 * Singleton of app-wide EventLiveData channels that screens post to and observe: an Int for the me
 * tab, a BackHomeInfo for returning home, and a Double for the in-app review trigger.
 */
package com.zaldanor.android.picturexx

import com.zaldanor.android.core.utils.data.EventLiveData

object GlobalLiveBus {

    val changeMeTab = EventLiveData<Int>()

    data class BackHomeInfo(val completeType: Int, val itemId: Long = 0) {
        companion object {

            /**
             * completeType takes one of these codes; PROCESS_* run from 0 to 4 and SHOT_BACK is 5,
             * so every code is distinct.
             */
            const val PROCESS_BACK = 4 //换元流程中返回
            const val PROCESS_CREATE_EXPORT = 1 //创建答案后导出
            const val PROCESS_CREATE_SAVE = 0 //创建答案后保存
            const val PROCESS_MODIFY_EXPORT = 3 //编辑后导出
            const val PROCESS_MODIFY_SAVE = 2 //编辑后保存
            const val SHOT_BACK = 5
        }
    }

    val backHomeReason = EventLiveData<BackHomeInfo>()

    val showInAppReviewTab = EventLiveData<Double>()
}
