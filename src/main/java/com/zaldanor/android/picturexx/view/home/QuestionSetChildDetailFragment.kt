/*
 * Shows one question followed by its notes and a closing add-note row in a list, and rebuilds that
 * list each time the stored notes for the question change. doCreateView reads the question from
 * the arguments before anything else runs, because both the database query and the header row read
 * questionItem. Each emission of the notes LiveData refills the shared data list and gives the
 * adapter a copy along with a diff callback, so only note rows that actually changed are rebound.
 * Child clicks open the question image, a note menu for editing or deleting, or the add-note
 * sheet.
 */
package com.zaldanor.android.picturexx.view.home

import android.os.Bundle
import com.zaldanor.android.adapterhelper.diff.BaseQuickDiffCallback
import com.zaldanor.android.adapterhelper.entity.BaseMultiEntity
import com.zaldanor.android.picturexx.adapter.QuestionSetDetailAdapter
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentQuestionSetChildDetailBinding
import com.zaldanor.android.picturexx.business.databinding.ItemQuestionSetActionBinding
import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.NoteItem
import com.zaldanor.android.picturexx.entity.QuestionItem
import com.zaldanor.android.picturexx.repository.NoteRepository
import com.zaldanor.android.picturexx.view.dialog.EditNoteBottomSheetDialog
import com.zaldanor.base.fragment.CommonFragment
import com.zaldanor.widget.GlToast
import com.zaldanor.widget.imagepager.GlNormalImagePagerActivity
import com.zaldanor.widget.tooltips.GlToolTips

class QuestionSetChildDetailFragment :
    CommonFragment<FragmentQuestionSetChildDetailBinding>() {
    /**
     * Set only from the arguments. If that argument is missing, doCreateView returns early and
     * none of the init methods run.
     */
    private lateinit var questionItem: QuestionItem

    /**
     * Reused on every emission in a fixed order: one question row, then one row per note, then one
     * edit row.
     */
    private val data = mutableListOf<BaseMultiEntity>()

    val adapter: QuestionSetDetailAdapter by lazy {
        QuestionSetDetailAdapter()
    }

    private fun initData() {
        val list = DBManager.noteItemDao.getAll(questionItem.questionCode)
        // Tied to the view lifecycle, so updates stop when the view is destroyed and a recreated
        // view registers a new observer.
        list.observe(viewLifecycleOwner) {
            data.clear()
            data.add(BaseMultiEntity(QuestionSetDetailAdapter.typeQuestion, questionItem))
            data.addAll(it.map {
                BaseMultiEntity(QuestionSetDetailAdapter.typeNote, it)
            })
            data.add(BaseMultiEntity(QuestionSetDetailAdapter.typeEdit, null))
            // The callback gets its own copy, so clearing data on the next emission does not
            // change the list already handed over.
            adapter.setNewDiffData(object : BaseQuickDiffCallback<BaseMultiEntity>(mutableListOf<BaseMultiEntity>().apply {
                addAll(data)
            }) {
                override fun areItemsTheSame(
                    oldItem: BaseMultiEntity,
                    newItem: BaseMultiEntity
                ): Boolean {
                    // Rows of different types never match. The question and edit rows each appear
                    // once, so matching type is enough for them, and note rows match by noteCode.
                    if (oldItem.itemType == newItem.itemType) {
                        return when {
                            newItem.itemType == QuestionSetDetailAdapter.typeEdit -> true
                            newItem.itemType == QuestionSetDetailAdapter.typeQuestion -> true
                            newItem.itemType == QuestionSetDetailAdapter.typeNote -> (newItem.item as NoteItem).noteCode == (oldItem.item as NoteItem).noteCode
                            else -> false
                        }
                    }
                    return false
                }

                override fun areContentsTheSame(
                    oldItem: BaseMultiEntity,
                    newItem: BaseMultiEntity
                ): Boolean {
                    if (oldItem.itemType == newItem.itemType) {
                        return when {
                            newItem.itemType == QuestionSetDetailAdapter.typeEdit -> true
                            newItem.itemType == QuestionSetDetailAdapter.typeQuestion -> true
                            // A note counts as unchanged only when text and createdAt are equal
                            // and either a non-null localImageUrl or a non-null imageUrl is equal.
                            // Two notes that both have null image fields therefore compare as
                            // changed.
                            newItem.itemType == QuestionSetDetailAdapter.typeNote -> (newItem.item as NoteItem).let { new ->
                                (oldItem.item as NoteItem).let { old ->
                                    new.text == old.text && ((new.localImageUrl != null && new.localImageUrl == old.localImageUrl) || (new.imageUrl != null && new.imageUrl == old.imageUrl)) && (new.createdAt == old.createdAt)
                                }
                            }
                            else -> false
                        }
                    }

                    return false
                }

            })
        }
    }

    private fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.question_ll -> {
                    // Opens the pager at index 0 with just the question image, and a null URL
                    // becomes an empty string.
                    GlNormalImagePagerActivity.open(view.context, arrayOf(questionItem.questionImageUrl.orEmpty()), 0)
                }
                R.id.more_iv -> {
                    logEvent("questionsets_notemenu_click")
                    // The cast assumes the row at this position holds a NoteItem.
                    val noteItem = (adapter.getItem(position) as BaseMultiEntity).item as NoteItem
                    val binding = ItemQuestionSetActionBinding.inflate(layoutInflater)
                    // Anchored below the tapped button with the background dimmed, and kept in
                    // tips so both menu actions can close it.
                    val tips = GlToolTips.Builder(requireContext())
                        .setCustomView(binding.root)
                            .setDimBehind(true).showLight(view, GlToolTips.Alignment.BOTTOM)
                    binding.editNote.setOnClickListener {
                        logEvent("questionsets_notemenuedit_click")
                        EditNoteBottomSheetDialog.open(childFragmentManager, noteItem)
                        tips.dismiss()
                    }
                    binding.delete.setOnClickListener {
                        logEvent("questionsets_notemenudelete_click")
                        // The rows are not edited here; the list changes only through the notes
                        // observer in initData.
                        NoteRepository.deleteNote(noteItem)
                        GlToast.makeSuccessful(requireContext(), R.string.TEXT_DELETE_SUCCESS)
                            .show()
                        tips.dismiss()
                    }
                }
                R.id.et_fl -> {
                    logEvent("questionsets_addnote_click")
                    // Passes the question code instead of a NoteItem, unlike the edit action.
                    EditNoteBottomSheetDialog.open(
                        childFragmentManager,
                        questionItem.questionCode
                    )
                }
            }
        }
    }

    private fun initView() {
        binding.rv.adapter = adapter
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        // The safe cast followed by return leaves the view empty when the argument is absent or of
        // another type.
        val item = arguments?.getSerializable("questionItem") as? QuestionItem ?: return
        questionItem = item
        initView()
        initListener()
        initData()
    }


    override fun getLayoutId(): Int = R.layout.fragment_question_set_child_detail
    override fun getLogPageName(): String = "questionsetschilddetail"

}
