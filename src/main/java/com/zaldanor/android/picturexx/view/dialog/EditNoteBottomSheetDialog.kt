/*
 * Shows a bottom-sheet dialog where the user writes a note's text and attaches a camera photo,
 * then saves or deletes the note through NoteRepository. The companion open methods put a NoteItem
 * into the arguments and set the analytics prefix. onViewCreated reads that item back, fills the
 * views and wires the buttons. A photo tap goes to openSysCamera, either directly or after a
 * permission request; openSysCamera records the target file in photoUri, and onActivityResult
 * loads that file with Glide, sizes the preview and attaches it to the note. photoUri is kept in
 * the saved instance state, and the save button's state follows whether there is text or an image.
 */
package com.zaldanor.android.picturexx.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.LayoutEditNoteDialogBinding
import com.zaldanor.android.picturexx.entity.NoteItem
import com.zaldanor.android.picturexx.process.extensions.getPictureFile
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import com.zaldanor.android.picturexx.repository.NoteRepository
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.base.presenter.ILogEvent
import com.zaldanor.base.utils.SystemUtil
import com.zaldanor.utils.permission.PermissionUtils
import com.zaldanor.utils.permission.callback.PermissionResultCallback
import com.zaldanor.utils.stability.LogUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

class EditNoteBottomSheetDialog : BottomSheetDialogFragment(), ILogEvent {
    private lateinit var binding: LayoutEditNoteDialogBinding
    /**
     * Filesystem path of the pending camera output, not a content URI. It is set before the camera
     * starts so onActivityResult can find the file, and it is saved in onSaveInstanceState because
     * the fragment can be recreated while the camera app is in front.
     */
    private var photoUri: String? = null
    /**
     * Prepended to each analytics event name by noteLogEvent, so "_done_click" is logged as
     * "addnote_done_click" or "editnote_done_click".
     */
    var eventPrefix = "addnote"
    /**
     * Read from the arguments in onViewCreated; if it stays null the dialog dismisses itself.
     */
    private var note: NoteItem? = null
    private var hasUserImage = false

    companion object {
        const val REQUEST_OPEN_CAMERA = 1

        /**
         * Builds a blank note that carries only the question code, for adding a new note.
         */
        fun open(fragmentManager: FragmentManager, questionCode: String) {
            EditNoteBottomSheetDialog().apply {
                val noteItem = NoteItem().apply {
                    this.questionCode = questionCode
                }
                eventPrefix = "addnote"
                arguments = bundleOf("noteItem" to noteItem)
            }.show(fragmentManager, "EditNoteBottomSheetDialog")
        }

        fun open(fragmentManager: FragmentManager, noteItem: NoteItem) {
            EditNoteBottomSheetDialog().apply {
                eventPrefix = "editnote"
                // The arguments hold the result of getClone(), not the caller's object itself.
                arguments = bundleOf("noteItem" to noteItem.getClone())
            }.show(fragmentManager, "EditNoteBottomSheetDialog")
        }
    }

    /**
     * A disabled button has both its enabled and clickable flags cleared and is dimmed to 40%
     * alpha.
     */
    fun enableSaveButton(enable: Boolean) {
        binding.btDone.isEnabled = enable
        binding.btDone.isClickable = enable
        binding.btDone.alpha = if (enable) 1.0f else 0.4f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending photo path after recreation; with no saved state the field keeps
        // its current value.
        photoUri = savedInstanceState?.getString("photoUri") ?: photoUri
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoUri", photoUri)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached context the default dialog is returned; otherwise a BottomSheetDialog
        // with the transparent style is returned.
        return if (null == context) {
            super.onCreateDialog(savedInstanceState)
        } else {
            BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle)
        }
    }


    private fun noteLogEvent(name: String, bundle: Bundle? = null) {
        logEvent("$eventPrefix$name", bundle)
    }

    /**
     * Returns early if the fragment is detached, and does nothing if getPictureFile yields null.
     * Exceptions, such as a failing FileProvider lookup or no camera app, are logged only in debug
     * builds.
     */
    private fun openSysCamera() {
        val context = this.context ?: return
        try {
            // The same temp file name is used each time, so a new photo reuses the previous path.
            val file = context.getPictureFile(ProcessConstants.TEMP_PICTURE_FILE_NAME)
            if (file != null) {
                photoUri = file.path
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The camera app gets a FileProvider content URI for the file, and the grant flags
                // let it write the photo there.
                val photoURI = FileProvider.getUriForFile(
                    context, ProcessConstants.PROVIDER_AUTHORITY, file
                )
                intent.run {
                    addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(this, REQUEST_OPEN_CAMERA)
                }
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    private fun requestPermission() {
        // Works only when the host is a RuntimePermissionActivity; otherwise nothing happens.
        val context = (activity as? RuntimePermissionActivity) ?: return
        if (!PermissionUtils.hasPermissions(
                context,
                65289
            )
        ) {
            // On success the callback's onGetAllPermissions opens the camera.
            PermissionUtils.checkPermission(context,
                65289,
                object : PermissionResultCallback {
                    override fun onGetAllPermissions() {
                        openSysCamera()
                    }

                    override fun onPermissionNotGranted(vararg permissions: String): Boolean {
                        return true
                    }

                    // Explains why the camera permission is needed with a Snackbar whose action
                    // opens the app's system settings page.
                    override fun showPermissionsRationale(vararg permissions: String): Boolean {
                        run {
                            Snackbar.make(
                                binding.root,
                                getString(R.string.camera_permission_googletext),
                                Snackbar.LENGTH_LONG
                            )
                                .setAction(
                                    getString(R.string.camera_permission_settings)
                                ) {
                                    SystemUtil.openApplicationDetailsSetting(activity)
                                }.apply {
                                    try {
                                        // Shows the action label without forced capitals; a failed
                                        // lookup is only logged in debug builds.
                                        this.view.findViewById<TextView>(
                                            R.id.snackbar_action
                                        )?.isAllCaps = false
                                    } catch (e: Exception) {
                                        if (AppContext.isDebugMode()) {
                                            LogUtils.e(Log.getStackTraceString(e))
                                        }
                                    }
                                    show()
                                }
                            return true
                        }
                    }
                })
        } else {
            openSysCamera()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a camera result with RESULT_OK is handled, so a cancelled capture leaves the
        // preview and the note unchanged.
        if (requestCode == REQUEST_OPEN_CAMERA && resultCode == Activity.RESULT_OK) {
            if (photoUri.isNullOrEmpty()) {
                return
            }
            // submit() starts the load without a view target; the listener below does all the UI
            // work.
            Glide
                .with(this)
                .asBitmap()
                .load(photoUri)
                .addListener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves the failure to Glide's normal handling; the
                        // preview stays unchanged.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (null == resource) {
                            return false
                        }
                        // post moves the view work onto the view's UI thread.
                        binding.userIvFl.post {
                            binding.defaultIv.visibility = View.GONE
                            binding.userIvFl.visibility = View.VISIBLE
                            // Worked example: a 3000x4000 photo gives ratio 4000/3000 ≈ 1.333; if
                            // defaultIv was last measured 900 px wide, userIv gets a height of
                            // 1200 px. measuredWidth keeps its last measured value even though
                            // defaultIv was just set to GONE.
                            val ratio: Float = resource.height.toFloat() / resource.width
                            val newHeight = (binding.defaultIv.measuredWidth * ratio)
                            binding.userIv.run {
                                val lp = this.layoutParams
                                lp.height = newHeight.toInt()
                                layoutParams = lp
                                // The bitmap, the note's local image path and the enabled save
                                // button are all applied only after the new height has been laid
                                // out.
                                doOnLayout {
                                    binding.userIv.setImageBitmap(resource)
                                    note?.localImageUrl = photoUri
                                    hasUserImage = true
                                    enableSaveButton(true)
                                }
                            }
                        }
                        // Returning true tells Glide the listener has handled the resource.
                        return true
                    }

                })
                .submit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the soft keyboard hidden when the sheet opens and pans the window instead of
        // resizing it.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        binding = LayoutEditNoteDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing or is not a NoteItem, note stays null and the fallback at the
        // end dismisses the dialog.
        note = arguments?.getSerializable("noteItem") as? NoteItem
        note?.let { note ->
            binding.noEt.setText(note.text)
            // Saving starts enabled when the note already has an image or non-empty text.
            enableSaveButton(null != note.displayImageUrl || !note.text.isNullOrEmpty())
            if (null != note.displayImageUrl) {
                // Set from the note passed in or after a camera photo. afterTextChanged reads it so
                // that clearing the text doesn't disable saving.
                hasUserImage = true
                binding.defaultIv.visibility = View.GONE
                binding.userIvFl.visibility = View.VISIBLE
                Glide
                    .with(binding.userIv)
                    .load(note.displayImageUrl)
                    .into(binding.userIv)
            }

            binding.closeIv.setOnClickListener {
                noteLogEvent("_close_click")
                dismiss()
            }
            binding.noEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Elvis binds tighter than the comparison, so a null Editable counts as length
                    // 0. With empty text, saving stays enabled only if the note has an image.
                    val hasContent = (s?.length ?: 0 > 0) || hasUserImage
                    enableSaveButton(hasContent)
                }
            })
            // If the camera permission is already granted the tap opens the camera at once;
            // otherwise requestPermission asks for it first.
            binding.defaultIv.setOnClickListener {
                val context = (activity as? RuntimePermissionActivity) ?: return@setOnClickListener

                if (PermissionUtils.hasPermissions(
                        context,
                        65289
                    )
                ) {
                    try {
                        noteLogEvent("_addimage_click")
                        openSysCamera()
                    } catch (e: Exception) {
                        if (AppContext.isDebugMode()) {
                            LogUtils.e(Log.getStackTraceString(e))
                        }
                    }
                } else {
                    requestPermission()
                }
            }
            // Clears both stored image references and shows the add-image placeholder again.
            binding.deleteIv.setOnClickListener {
                noteLogEvent("_deleteimage_click")
                binding.userIv.setImageDrawable(null)
                binding.userIvFl.visibility = View.GONE
                binding.defaultIv.visibility = View.VISIBLE
                note.imageUrl = null
                note.localImageUrl = null
            }
            // Copies the edited text into the note. If the text is empty and there is no image,
            // the note is deleted; otherwise createNote is called for both new and edited notes.
            // The dialog closes either way.
            binding.btDone.setOnClickListener {
                noteLogEvent("_done_click")
                note.text = binding.noEt.text.toString()
                if (note.text.isNullOrEmpty() && null == note.displayImageUrl) {
                    NoteRepository.deleteNote(note)
                } else {
                    NoteRepository.createNote(note)
                }
                dismiss()
            }
        } ?: kotlin.run {
            dismiss()
        }
    }
}
