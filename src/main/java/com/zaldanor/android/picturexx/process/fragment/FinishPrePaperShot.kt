/*
 * After hiding the uncropped preview, single-shot mode stores the current item and finishes, while
 * other modes play the crop animation.
 */
package com.zaldanor.android.picturexx.process.fragment

import com.zaldanor.android.picturexx.process.vm.CoreViewModel

/**
 * 原图显示完成
 */
internal fun ShotFragment.finishPrePaperShot() {
    // 隐藏原始拍照预览
    hideNoCroppedPic()
    if (vmCore.shotMod == CoreViewModel.ShotMod.SHOT_MOD_SINGLE) {// 单图
        vmCore.addShotPaperItem(curPaperItem)
        done()
    } else {// 多图
        loadCropAnimation()
    }
}
