package com.zaldanor.android.picturexx.process.fragment

import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.process.autodetect.CameraDetectAnalyzer

/**
 * 自动拍照检测返回结果
 */
internal class ShotFragmentStatusListener(private val fragment: ShotFragment) : CameraDetectAnalyzer.StatusListener {
    override fun onResult(status: Int) {
        // Codes 1, 2, 3 and 5 only change the tip text and 4 takes the shot. Any other code is
        // ignored.
        when (status) {
            1 -> {
                fragment.refreshDetectTips(R.string.text_stay_away)
            }
            2 -> {
                fragment.refreshDetectTips(R.string.text_come_closer)
            }
            3 -> {
                fragment.refreshDetectTips(R.string.TEXT_LOOKING_DOCUMENT)
            }
            // Goes through the same click path as a manual shot.
            4 -> {// 自动拍照
                fragment.binding.csbShot.clickShot()
            }
            5 -> {
                fragment.refreshDetectTips(R.string.text_capturing_hold_steady)
            }
        }
    }
}
