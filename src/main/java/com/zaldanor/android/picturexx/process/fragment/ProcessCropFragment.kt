/*
 * Lets the user adjust the crop corners of each page shown in a ViewPager2, with one CropWidget
 * per page and a shared magnifier view. Each time the activity-scoped view model reports new
 * papers, the fragment rebuilds the crop list, and the pager and the magnifier follow the current
 * position. The auto, no-crop and drag actions edit the current CropData in place and then rebind
 * only that page's points through a payload. On done, only pages whose data changed are cropped on
 * the IO dispatcher and written back into their paper items before the fragment switches to the
 * "process" page.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentProcessCropBinding
import com.zaldanor.android.picturexx.entity.CropType
import com.zaldanor.android.picturexx.entity.ImageUrl
import com.zaldanor.android.picturexx.entity.ProcessInfo
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.process.base.CoreFragment
import com.zaldanor.android.picturexx.process.extensions.compress
import com.zaldanor.android.picturexx.process.extensions.getPictureFile
import com.zaldanor.android.picturexx.process.util.DialogUtils
import com.zaldanor.android.picturexx.process.util.ImageProc
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import com.zaldanor.android.picturexx.process.vm.CoreViewModel.Companion.getNO_CROP_POINTS
import com.zaldanor.android.picturexx.process.widget.CropWidget
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As the HandleBackPress implementation, handleBackPressed returns true when the fragment has
 * taken over the back press itself.
 */
class ProcessCropFragment : CoreFragment<FragmentProcessCropBinding>(), HandleBackPress {
    companion object {
        /**
         * Payload that makes convertPayloads reset only the widget's points, without rerunning the
         * full bind that reloads the image.
         */
        const val PAYLOAD_REFRESH_POINTS = "payload_refresh_points"
    }

    /**
     * Scoped to the activity, so curPosition and cropDataList are shared with the other pages of
     * CoreActivity.
     */
    private val vmCore: CoreViewModel by activityViewModels()
    private val adapter = Adapter()

    inner class Adapter :
        BaseQuickAdapter<CoreViewModel.CropData, BaseViewHolder>(R.layout.item_process_crop_view) {
        // Full bind: the first drag callback reports edited corners as a CUSTOM crop, and the
        // second syncs the auto and no-crop buttons with the current page.
        override fun convert(helper: BaseViewHolder, item: CoreViewModel.CropData) {
            (helper.itemView.findViewById(R.id.cw) as CropWidget).let {
                val pb = helper.itemView.findViewById(R.id.cpb_loading) as CircularProgressIndicator?
                pb?.show()
                it.visibility = View.GONE
                it.bindMagnifierView(
                    binding.cmv,
                    { points -> changeCropData(CropType.CUSTOM, points) },
                    { updateCropFocus() },
                )
                it.visibility = View.VISIBLE
                it.image.value = ImageUrl(
                    item.paperItemWrap.paperItem.localOriginalUrl,
                    item.paperItemWrap.paperItem.originalUrl
                )
                // This value is replaced a few lines below by the isChange check.
                it.points.value = item.originalCropData

                pb?.hide();
            }
            // An edited page shows its working cropData, and an untouched page shows the original
            // points.
            helper.itemView.findViewById<CropWidget?>(R.id.cw)?.points?.value =
                if (item.isChange) item.cropData else item.originalCropData
        }

        override fun convertPayloads(
            helper: BaseViewHolder,
            item: CoreViewModel.CropData?,
            payloads: List<Any>
        ) {
            super.convertPayloads(helper, item, payloads)
            // A null item has nothing to refresh.
            if (item == null) {
                return
            }
            // Other payloads fall through to the super call only, so the points stay as they were.
            if (payloads.contains(PAYLOAD_REFRESH_POINTS)) {
                helper.itemView.findViewById<CropWidget>(R.id.cw)?.points?.value =
                    if (item.isChange) item.cropData else item.originalCropData
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_process_crop
    }

    override fun getLogPageName(): String {
        return "crop"
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
        initObserver()
    }

    private fun initView() {
        binding.apply {
            // Focus is toggled before the data change, so the buttons respond even when there is
            // no current page.
            fvAutoDetect.setSingleClickListener {
                processLogEvent("_cropautodetect_click")
                fvNoCrop.removeFocus()
                fvAutoDetect.setFocus()
                changeCropData(CropType.AUTO, null)
            }
            fvNoCrop.setSingleClickListener {
                processLogEvent("_cropnocrop_click")
                fvNoCrop.setFocus()
                fvAutoDetect.removeFocus()
                changeCropData(CropType.NO, null)
            }
            tvCancel.setSingleClickListener {
                processLogEvent("_cropcancel_click")
                // Going through the activity's back handling lets handleBackPressed show the
                // discard dialog when there are edits.
                activity?.onBackPressed()
            }
            tvDone.setSingleClickListener {
                processLogEvent("_cropdone_click")
                done()
            }
            ivBack.setSingleClickListener {
                logEvent("crop_done_click")
                activity?.onBackPressed()
            }
            binding.vp.adapter = adapter
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // curPosition must be stored first, because updateCropFocus and
                    // updateMagnifierView both read it.
                    vmCore.curPosition = position
                    updateCropFocus()
                    updateMagnifierView()
                }
            })
            position.bindViewPager2(vp, true)
        }
    }

    /**
     * Loads the current page's display image into the magnifier without disk caching, or clears it
     * when the position has no page.
     */
    private fun updateMagnifierView() {
        val cropData = vmCore.cropDataList.getOrNull(vmCore.curPosition)

        binding.cmv.let { cm ->
            if (cropData != null) {
                Glide.with(this@ProcessCropFragment)
                    .asBitmap()
                    .load(cropData.paperItemWrap.paperItem.originalDisplayImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide, and the magnifier
                            // gets no new bitmap.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // submit() may deliver off the main thread
                            cm.post { cm.setBitmap(resource) }
                            return false
                        }
                    })
                    .submit()
            } else {
                cm.setBitmap(null)
            }
        }
    }

    /**
     * Each case edits the CropData at curPosition in place and notifies a single item with the
     * payload. For example, at position 2 the call is notifyItemRangeChanged(2, 1,
     * PAYLOAD_REFRESH_POINTS). An out-of-range position does nothing.
     */
    fun changeCropData(cropType: CropType, newPoints: List<PointF>?) {
        when (cropType) {
            CropType.AUTO -> {
                vmCore.cropDataList.getOrNull(vmCore.curPosition)?.apply {
                    setAutoCrop()
                    adapter.notifyItemRangeChanged(vmCore.curPosition, 1, PAYLOAD_REFRESH_POINTS)
                }
            }

            CropType.NO -> {
                vmCore.cropDataList.getOrNull(vmCore.curPosition)?.apply {
                    setNoCrop()
                    adapter.notifyItemRangeChanged(vmCore.curPosition, 1, PAYLOAD_REFRESH_POINTS)
                }
            }

            CropType.CUSTOM -> {
                // A drag that yields null or no points is ignored, so the current points are kept.
                if (newPoints.isNullOrEmpty()) {
                    return
                }
                vmCore.cropDataList.getOrNull(vmCore.curPosition)?.let {
                    it.updateCropData(newPoints)
                    adapter.notifyItemRangeChanged(vmCore.curPosition, 1, PAYLOAD_REFRESH_POINTS)
                }
            }

            else -> {}
        }
    }

    private fun initObserver() {
        // Every emission replaces cropDataList with fresh entries whose isChange is false, so any
        // unsaved edits are dropped.
        vmCore.getPaperObserver().observe(viewLifecycleOwner) {
            vmCore.cropDataList =
                vmCore.getPaperList()?.map {
                    // A paper with no processInfo starts as AUTO with the no-crop points.
                    val cropType = it.paperItem.processInfo?.cropType ?: CropType.AUTO
                    val cropData = it.paperItem.processInfo?.points ?: getNO_CROP_POINTS()
                    // The pre values start equal to the current ones and keep the state as it was
                    // before editing.
                    val preCropData = it.paperItem.processInfo?.points ?: getNO_CROP_POINTS()
                    val preCropType = it.paperItem.processInfo?.cropType ?: CropType.AUTO
                    // The original points come from originalInfo, not from processInfo.
                    val originalCropData = it.paperItem.originalInfo?.points
                        ?: getNO_CROP_POINTS()
                    return@map CoreViewModel.CropData(
                        it,
                        preCropType,
                        preCropData,
                        cropData,
                        cropType,
                        originalCropData,
                        false
                    )
                } ?: arrayListOf()
            adapter.setNewData(vmCore.cropDataList)
            // The pager jumps without animation to the saved position, and the indicator is then
            // given the position and the new page count.
            binding.vp.setCurrentItem(vmCore.curPosition, false)
            binding.position.forceRefresh(vmCore.curPosition, vmCore.cropDataList.size)
            updateMagnifierView()
        }
    }

    /**
     * Runs the save on the IO dispatcher. Unchanged pages are skipped entirely. The progress
     * indicator is hidden only after every page has been handled.
     */
    private fun done() {
        showProgress()
        lifecycleScope.launch(Dispatchers.IO) {
            vmCore.cropDataList.forEach { data ->
                //数据有更新
                if (data.isChange) {
                    // Every question of an edited paper is marked for deletion.
                    vmCore.getQuestions(data.paperItemWrap.paperItem.paperCode).forEach {
                        it.state = CoreViewModel.QuestionItemWrap.QUESTION_STATE_DELETE
                    }
                    data.paperItemWrap.paperItem.let {
                        // A paper with no processInfo gets a new one, which is filled with this
                        // page's edited points and type.
                        val processInfo = it.processInfo ?: ProcessInfo(
                            getNO_CROP_POINTS(),
                            CropType.AUTO
                        )
                        processInfo.points = data.cropData
                        processInfo.cropType = data.cropType
                        it.processInfo = processInfo
                    }
                    // This is a blocking load, which is acceptable because it runs on the IO
                    // dispatcher, and 2000 and 2000 are passed as the size.
                    val bitmap = glideSyncLoader.loadBitmapBlocking(
                        data.paperItemWrap.paperItem.originalDisplayImageUrl,
                        2000,
                        2000
                    )
                    // The file is looked up only after the bitmap has loaded, and it is null when
                    // the fragment has no context.
                    val file = bitmap?.let { context?.getPictureFile(ProcessConstants.TEMP_PICTURE_FILE_NAME) }
                    if (bitmap != null && file != null) {
                        // The crop uses the processInfo points written just above, and the result
                        // is compressed into the file.
                        if (ImageProc.crop(
                                bitmap, data.paperItemWrap.paperItem.processInfo?.points
                                    ?: getNO_CROP_POINTS()
                            )
                                .compress(file)
                        ) {
                            // Only after a successful compress is the paper given the new local
                            // path, an itemId of 0, a recognizeState of -1 and the changed flag.
                            data.paperItemWrap.paperItem.updateLocalProcessUrl(file.path)
                            data.paperItemWrap.paperItem.itemId = 0L
                            data.paperItemWrap.recognizeState = -1
                            data.paperItemWrap.isChange = true
                        }
                    }
                }
            }
            // The UI work goes back to the main thread.
            withContext(Dispatchers.Main) {
                hideProgress()
                (activity as? CoreActivity)?.switchPage("process")
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        // If any page has been edited, the back press is consumed, and the dialog's discard action
        // switches to the "process" page without saving.
        if (vmCore.cropDataList.find { it.isChange } != null) {
            context?.let {
                DialogUtils.showAlertDialog(
                    it,
                    getString(R.string.TEXT_EXIT_EDITING),
                    getString(R.string.TEXT_IMAGE_EDIT_BACK_TIP_DETAIL),
                    getString(R.string.TEXT_DISCARD),
                    getString(R.string.TEXT_CANCEL),
                    {
                        (activity as? CoreActivity)?.switchPage("process")
                    })
            }
            return true
        }
        // Returning false leaves the back press to the default handling.
        return false
    }


    /**
     * Matches the two buttons to the current page's cropType, and clears both for CUSTOM or when
     * there is no page.
     */
    fun updateCropFocus() {
        val cropType = vmCore.cropDataList.getOrNull(vmCore.curPosition)?.cropType
        when (cropType) {
            CropType.AUTO -> {
                binding.fvAutoDetect.setFocus()
                binding.fvNoCrop.removeFocus()
            }

            CropType.NO -> {
                binding.fvNoCrop.setFocus()
                binding.fvAutoDetect.removeFocus()
            }

            else -> {
                binding.fvNoCrop.removeFocus()
                binding.fvAutoDetect.removeFocus()
            }
        }
    }
}
