/*
 * Shows the signed-in user's homework list in a RecyclerView that is kept in sync with database
 * LiveData held by the activity-shared view model. doCreateView wires the adapter, empty view and
 * click handlers first, then registers the observers. Each list emission is diffed into the
 * adapter, and it also toggles the empty GIF, stores the total paper count and scrolls to the top
 * when the item count changes. A user observer detects logout or an account switch, clears the
 * previous user's homework and raises userChanged, which swaps the list query to the new user id.
 * The item menu renames, changes the subject or deletes an item through dialogs and
 * HomeworkRepository.
 */
package com.zaldanor.android.picturexx.view.home

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zaldanor.android.adapterhelper.diff.BaseQuickDiffCallback
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.GlobalLiveBus
import com.zaldanor.android.picturexx.adapter.MyWorkAdapter
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentMyWorkBinding
import com.zaldanor.android.picturexx.business.databinding.ItemMyWorkEmptyBinding
import com.zaldanor.android.picturexx.database.DBManager
import com.zaldanor.android.picturexx.entity.HomeworkItem
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.process.util.DialogUtils
import com.zaldanor.android.picturexx.repository.HomeworkRepository
import com.zaldanor.android.picturexx.view.dialog.ChooseSubjectDialog
import com.zaldanor.android.picturexx.view.dialog.RenameHomeworkDialog
import com.zaldanor.android.picturexx.vm.HomeWorkMainViewModel
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.base.fragment.CommonFragment
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.widget.GlToast
import com.zaldanor.widget.tooltips.GlToolTips
import com.zaldanor.widget.tooltips.GlToolTipsItem
import com.zaldanor.widget.tooltips.GlToolTipsOnItemClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyWorkFragment : CommonFragment<FragmentMyWorkBinding>(){

    override fun getLayoutId(): Int = R.layout.fragment_my_work

    override fun getLogPageName(): String {
        return "mywork"
    }

    /**
     * Activity-scoped, so lastUserId, userChanged and the current list LiveData outlive this
     * fragment's recreation.
     */
    private val mainVm: HomeWorkMainViewModel by activityViewModels()

    private val adapter = MyWorkAdapter()

    /**
     * Inflated once on first use; the same binding serves as the adapter's empty view and as the
     * target of initEmptyView.
     */
    private val emptyView by lazy { ItemMyWorkEmptyBinding.inflate(layoutInflater) }

    /**
     * A new observer is built on every call, because the list LiveData is replaced after a user
     * change and must be observed again. While no one is logged in (user id 0), an empty list is
     * shown whatever the database emits.
     */
    private fun getHomeworkObserver(): Observer<List<HomeworkItem>> {
        return Observer {
            val list = if (AppViewModel.getUserId() == 0L) {
                arrayListOf()
            } else {
                it
            }

            // Read before setNewDiffData replaces the adapter data. For example, 5 old rows and 4
            // new rows give 1, so the list scrolls to the top. A rename keeps both sizes equal,
            // which gives 0 and no scroll.
            val size = adapter.data?.size ?: 0
            val changeCount = size - list.size
            adapter.setNewDiffData(object : BaseQuickDiffCallback<HomeworkItem>(list) {
                // Rows are matched by homeworkCode. Only the fields compared below count as
                // content, so a change to any other field, such as subjectCode, does not rebind a
                // row.
                override fun areItemsTheSame(oldItem: HomeworkItem, newItem: HomeworkItem): Boolean {
                    return oldItem.homeworkCode == newItem.homeworkCode
                }

                override fun areContentsTheSame(oldItem: HomeworkItem, newItem: HomeworkItem): Boolean {
                    return oldItem.coverUrl == newItem.coverUrl
                            && oldItem.localCoverUrl == newItem.localCoverUrl
                            && oldItem.paperCount == newItem.paperCount
                            && oldItem.name == newItem.name
                            && oldItem.createdAt.time == newItem.createdAt.time
                }
            })

            initEmptyView(list)

            // Sums as Long. Papers of 2, 5 and 1 store 8, and an empty list stores 0.
            val totalCount = list.map { item -> item.paperCount.toLong() }.sum()
            PersistData.set("key_total_paper_count", totalCount)
            //条目数量变化时滚动到顶部
            if (changeCount != 0) {
                binding.rv.smoothScrollToPosition(0)
            }
        }
    }

    private fun initData() {

        mainVm.homeworkItemsLiveData.observe(this, getHomeworkObserver())

        // lastUserId == -1 means no user has been seen yet, so the first emission only records the
        // id.
        AppViewModel.instance.user.observe(this) { userInfo ->
            val currentUserId = userInfo?.userId ?: 0L
            val lastUseId = mainVm.lastUserId
            if (lastUseId == -1L) {
                mainVm.lastUserId = currentUserId
            } else {
                // Last 12 and current 0 (logout) clear user 12; last 12 and current 34 clear user
                // 12 too. Last 0 and current 34 only record the new id.
                if ((lastUseId > 0 && currentUserId == 0L) || (lastUseId > 0 && currentUserId > 0 && lastUseId != currentUserId)) {
                    //存在登录用户 以及账号切换
                    CoroutineScope(Dispatchers.IO).launch {
                        HomeworkRepository.clearUserHomework(lastUseId)
                    }
                    mainVm.userChanged.value = true
                }
                mainVm.lastUserId = currentUserId
            }
        }

        //用户切换的观察者
        mainVm.userChanged.observe(this){
            // The old LiveData's observers are removed before the query is rebuilt, so results
            // from the previous user's query no longer reach the adapter. userChanged keeps its
            // true value, so a later observer of it runs this swap again.
            if (it){
                mainVm.homeworkItemsLiveData.removeObservers(this)
                mainVm.homeworkItemsLiveData = DBManager.homeworkItemDao.getAll(AppViewModel.getUserId())
                mainVm.homeworkItemsLiveData.observe(this, getHomeworkObserver())
            }
        }

        // The tip appears at most once on this device, after a save or export finishes. The flag
        // is set before the tip is shown.
        GlobalLiveBus.backHomeReason.observe(this) {
            if ((it.completeType == GlobalLiveBus.BackHomeInfo.PROCESS_CREATE_SAVE || it.completeType == GlobalLiveBus.BackHomeInfo.PROCESS_CREATE_EXPORT)
                && !PersistData.get("key_has_show_change_subject_tip", false)
            ) {
                PersistData.set("key_has_show_change_subject_tip", true)
                showChangeSubjectTip()
            }
        }
    }

    private fun initEmptyView(list: List<HomeworkItem>) {
        if (list.isNotEmpty()) {
            emptyView.iv.setImageDrawable(null)
        } else {
            Glide.with(emptyView.iv).load(R.drawable.gif_question_empty).into(emptyView.iv)
        }
    }

    private fun initView() {
        binding.cvCamera.setSingleClickListener {
            // The analytics event depends on whether the list currently has any rows.
            if (adapter.data.isNullOrEmpty()) {
                logEvent("homepage_myworkemptycamera_click")
            } else {
                logEvent("homepage_myworkcamera_click")
            }
            CoreActivity.start(requireActivity() as RuntimePermissionActivity, getLogPageName())
        }


        binding.rv.adapter = adapter
        // Inflated with a null parent, so the footer gets no layout params from the RecyclerView.
        adapter.addFooterView(layoutInflater.inflate(R.layout.item_empty_foot_view, null))
        adapter.emptyView = emptyView.root
        // Starts the empty GIF before the first database emission arrives.
        initEmptyView(arrayListOf())
        // Only the more_iv child opens the menu. The order of the popup entries maps to when
        // branches 0, 1 and 2, so reordering ttItems means remapping those branches.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.more_iv) {
                logEvent("homepage_paperitemmenu_click")
                val item = adapter.getItem(position) as HomeworkItem
                // Returns without showing the menu if the fragment is already detached.
                val context = context ?: return@setOnItemChildClickListener
                val ttItems = listOf(
                    GlToolTipsItem(context, R.string.text_rename),
                    GlToolTipsItem(context, R.string.TEXT_CHANGE_SUBJECT),
                    GlToolTipsItem(context, R.string.TEXT_DELETE),
                )

                GlToolTips.Builder(context)
                        .setItems(ttItems, object : GlToolTipsOnItemClickListener {
                            override fun onClick(position: Int) {
                                when (position) {
                                    0 -> {
                                        logEvent("homepage_paperitemmenurename_click")
                                        //重命名
                                        RenameHomeworkDialog.open(requireContext(), lifecycleScope, item)
                                    }
                                    1 -> {
                                        logEvent("homepage_paperitemmenuchangesubject_click")
                                        //转科
                                        ChooseSubjectDialog.open(requireContext(), item.subjectCode) {
                                            // Mutates the adapter's own item in place, then
                                            // persists the whole item.
                                            item.subjectCode = it.subjectCode
                                            HomeworkRepository.updateWholeHomework(item)
                                        }
                                    }
                                    2 -> {
                                        logEvent("homepage_paperitemmenudelete_click")
                                        //删除
                                        DialogUtils.showAlertDialog(context,
                                            getString(R.string.TEXT_ALERT_DELETE_TITLE),
                                            getString(R.string.TEXT_ALERT_DELETE_MESSAGE),
                                            getString(R.string.text_tz_ok),
                                            getString(R.string.TEXT_CANCEL),
                                            {
                                                // The toast only confirms the deletion; the row
                                                // disappears when the database LiveData emits the
                                                // shorter list.
                                                HomeworkRepository.deleteHomework(item){
                                                    GlToast.makeSuccessful(requireContext(), R.string.TEXT_DELETE_SUCCESS).show()
                                                }

                                            },
                                            {})
                                    }
                                }
                            }
                        })
                        .setDimBehind(true)
                        .showLight(view, GlToolTips.Alignment.BOTTOM)
            }
        }

        // getOrNull with a safe cast passes null instead of throwing when the position is outside
        // the data. Nothing opens if the host is not a RuntimePermissionActivity.
        adapter.setOnItemClickListener { _, _, position ->
            (activity as? RuntimePermissionActivity)?.let {
                CoreActivity.start(it, getLogPageName(), "process",
                    adapter.data.getOrNull(position) as? HomeworkItem)
            }
        }
    }

    private fun showChangeSubjectTip() {
        // Posting delays the work until the view has been laid out, so getLocationInWindow returns
        // the measured x and y of flMyWork, which the tip uses for positioning.
        binding.rv.post {
            val location = IntArray(2)
            binding.flMyWork.getLocationInWindow(location)
            val dialogFragment = ChangeSubjectTipFragment().apply {
                this.location = location
            }
            dialogFragment.show(parentFragmentManager, "")
        }
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        // The adapter must be attached before initData registers observers that push data into it.
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()

    }

}
