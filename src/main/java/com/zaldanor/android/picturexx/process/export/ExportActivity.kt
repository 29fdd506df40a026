/*
 * Opens a full-screen export screen from either an Activity or a Fragment, packing a title, image
 * URLs and, in the Fragment variant, question items and a subject code into intent extras.
 * initView reads those extras back into ExportViewModel. It wraps each major URL in an ExportItem
 * that carries the title and subject code, and publishes the list through majorExportItems.
 * beforeCreate adjusts the status bar and stretches the window before the views are set up.
 */
package com.zaldanor.android.picturexx.process.export

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.ActivityExportBinding
import com.zaldanor.android.picturexx.entity.ImageUrl
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.process.model.ExportItem
import com.zaldanor.android.picturexx.process.vm.ExportViewModel
import com.zaldanor.base.activity.XBaseActivity
import com.zaldanor.base.utils.StatusBarUtil

class ExportActivity : XBaseActivity<ActivityExportBinding>() {

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_MINOR_URLS = "extra_minor_urls"
        const val EXTRA_MAJOR_URLS = "extra_major_urls"
        const val EXTRA_SUBJECT_CODE = "extra_subject_code"

        /**
         * This variant sends neither question items nor a subject code. initView then falls back
         * to an empty list and "". A requestCode of -1 starts the screen without expecting a
         * result.
         */
        fun start(activity: Activity, title: String, majorUrls: List<ImageUrl>, requestCode: Int = -1) {
            Intent(activity, ExportActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                // Copying into an ArrayList gives putExtra a Serializable list, which
                // getSerializableExtra reads back in initView.
                putExtra(EXTRA_MAJOR_URLS, ArrayList(majorUrls))
            }.also { intent ->
                if (requestCode != -1) {
                    activity.startActivityForResult(intent, requestCode)
                } else {
                    activity.startActivity(intent)
                }
            }
        }

        /**
         * Starting through the fragment sends any result to that fragment rather than its
         * activity. The context is used only to build the intent.
         */
        fun start(
            fragment: Fragment,
            context: Context,
            title: String,
            majorUrls: List<ImageUrl>,
            questionItems: List<QuestionItem>,
            subjectCode: String,
            requestCode: Int = -1
        ) {
            Intent(context, ExportActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_MAJOR_URLS, ArrayList(majorUrls))
                // Question items travel under the EXTRA_MINOR_URLS key.
                putExtra(EXTRA_MINOR_URLS, ArrayList(questionItems))
                putExtra(EXTRA_SUBJECT_CODE, subjectCode)
            }.also { intent ->
                if (requestCode != -1) {
                    fragment.startActivityForResult(intent, requestCode)
                } else {
                    fragment.startActivity(intent)
                }
            }
        }
    }

    private val vm: ExportViewModel by viewModels()

    override fun initData() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_export
    }

    override fun beforeCreate(savedInstanceState: Bundle?) {
        super.beforeCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(window, false)
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window?.setLayout(-1, -1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initView(binding: ActivityExportBinding) {
        vm.apply {
            exportTitle = intent.getStringExtra(EXTRA_TITLE)
            val subjectCode = intent.getStringExtra(EXTRA_SUBJECT_CODE) ?: ""
            val minorUrls = intent.getSerializableExtra(EXTRA_MINOR_URLS)
            // Only the container type is checked. Each element is cast unchecked, so a wrong
            // element type fails only when an item is read. A missing extra gives an empty
            // ArrayList.
            questionItems = if (minorUrls is MutableList<*>) minorUrls as MutableList<QuestionItem> else ArrayList()
            // A missing or non-list extra sets the value to null, not to an empty list. For
            // example, two URLs with title "T" and no subject code produce two ExportItems, each
            // built with "T" and "".
            majorExportItems.value = (intent.getSerializableExtra(EXTRA_MAJOR_URLS) as? MutableList<ImageUrl>)?.map {
                ExportItem(it, exportTitle, subjectCode)
            }?.toMutableList()
        }
    }

    override fun getLogPageName(): String {
        return ""
    }
}
