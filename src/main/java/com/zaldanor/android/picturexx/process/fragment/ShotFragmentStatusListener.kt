/*
 * Receives auto-detection status codes from CameraDetectAnalyzer and reflects them on the shot
 * fragment. Distance, no-border and prepare codes swap the on-screen hint text through
 * refreshDetectTips. The capture code goes through the fragment's binding to the shot button, so
 * the fragment's view binding must be reachable whenever a result arrives.
 */
package com.zaldanor.android.picturexx.process.fragment

import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.process.autodetect.CameraDetectAnalyzer

/**
 * 自动拍照检测返回结果
 */
internal class ShotFragmentStatusListener(private val fragment: ShotFragment) : CameraDetectAnalyzer.StatusListener {
    override fun onResult(status: Int) {
        // STATUS_TAKE_CAPTURE takes the shot and the other codes only change the tip text. Any
        // other code is ignored.
        when (status) {
            CameraDetectAnalyzer.STATUS_FAR -> {
                fragment.refreshDetectTips(R.string.text_stay_away)
            }
            CameraDetectAnalyzer.STATUS_CLOSER -> {
                fragment.refreshDetectTips(R.string.text_come_closer)
            }
            CameraDetectAnalyzer.STATUS_NO_BORDER -> {
                fragment.refreshDetectTips(R.string.TEXT_LOOKING_DOCUMENT)
            }
            CameraDetectAnalyzer.STATUS_TAKE_CAPTURE -> {// 自动拍照
                // Capture is triggered through the shot button view rather than by calling the
                // camera directly.
                fragment.binding.csbShot.clickShot()
            }
            CameraDetectAnalyzer.STATUS_PREPARE_TAKE_CAPTURE -> {
                fragment.refreshDetectTips(R.string.text_capturing_hold_steady)
            }
        }
    }
}
