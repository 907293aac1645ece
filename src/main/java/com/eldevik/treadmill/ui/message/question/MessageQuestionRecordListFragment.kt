/*
 * Lists the user's treadmill run records a page at a time so one can be picked, then opens the
 * reply screen for it. The message type comes from the fragment arguments, sets the title and is
 * passed on. Each page of records arrives through the view model's LiveData and is appended to one
 * list that the adapter also holds. Load-more asks for the next page by the last record's
 * timestamp. initView must run observeRecords before initViews, because the title reads
 * messageType, which observeRecords sets.
 */
package com.eldevik.treadmill.ui.message.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldevik.treadmill.R
import com.eldevik.treadmill.activity.record.RecordAdapter
import com.eldevik.treadmill.data.entity.record.HistoryItem
import com.eldevik.treadmill.databinding.FragmentMessageQuestionRecordListBinding
import com.eldevik.treadmill.ui.base.BaseMVVMFragment
import com.eldevik.treadmill.viewmodels.RecordViewModel
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick

class MessageQuestionRecordListFragment :
    BaseMVVMFragment<FragmentMessageQuestionRecordListBinding, RecordViewModel>() {
    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.fragment_message_question_record_list

    private var messageType = 0

    private lateinit var recordAdapter: RecordAdapter
    /**
     * Shared with recordAdapter: pages are appended here and the adapter shows this same list, so
     * click positions index it directly.
     */
    private var records = mutableListOf<HistoryItem>()
    /**
     * Stays null until a row is tapped; the next button needs it set.
     */
    private var selectedItem: HistoryItem? = null

    override fun initView(savedInstanceState: Bundle?) {
        observeRecords()
        initViews()
    }

    private fun observeRecords() {
        messageType = requireArguments().getInt("jump_constants_system_message_title")

        // A missing key also yields 0 from getInt, so a call without a type leaves the screen.
        if (messageType == 0) {
            navController.navigateUp()
        }

        viewModel.treadmillHistory.observe(this, object : Observer<List<HistoryItem>> {
            override fun onChanged(runRecords: List<HistoryItem>) {
                records.addAll(runRecords)
                recordAdapter.loadMoreModule.loadMoreComplete()
                // A page shorter than 15 is taken as the last: 15 rows keep load-more on, while 9
                // rows end it.
                if (runRecords.size < 15) {
                    recordAdapter.loadMoreModule.loadMoreEnd(true)
                }
                recordAdapter.notifyDataSetChanged()
            }
        })
        // The first page starts from now; later pages start from the oldest record held.
        viewModel.loadTreadmillHistoryByTime(System.currentTimeMillis())
    }

    private fun initViews() {
        with(binding.topBar) {
            setTitle(MessageQuestionUtils.getTitle(messageType))
            val backImageButton = addLeftImageButton(2131165380, R.id.topbar_left_button)
            backImageButton.onClick {
                navController.navigateUp()
            }
        }

        with(binding.rvRecord) {
            layoutManager = LinearLayoutManager(requireContext())
            recordAdapter = RecordAdapter(records)
            recordAdapter.setSelectable(true)
            adapter = recordAdapter
        }
        recordAdapter.setOnItemClickListener { _, _, position ->
            selectedItem = records[position]
        }
        recordAdapter.loadMoreModule.setOnLoadMoreListener {
            // The next cursor is the timestamp of the last record held; last() throws if records
            // is empty.
            viewModel.loadTreadmillHistoryByTime(records.last().timeStamp)
        }


        with(binding.btNext) {
            onClick {
                if (selectedItem == null) {
                    ToastUtils.showShort("请选择错误的记录！")
                    return@onClick
                }

                // Pops this screen, then opens the reply screen with the type and the chosen
                // record's time.
                navController.navigateUp()
                val bundle = Bundle()
                bundle.putInt("jump_constants_system_message_title", messageType)
                // The timestamp is divided by 1000 and truncated to Int, so 12_345_678 becomes
                // 12_345.
                bundle.putInt("KEY_RUN_RECORD_INFO_TIME", (selectedItem!!.timeStamp / 1000).toInt())
                navController.navigate(R.id.action_messageQuestionRecordListFragment_to_messageQuestionReplyFragment, bundle)
            }
        }
    }

    override fun createViewModel(): RecordViewModel = provideViewModel(this, RecordViewModel::class.java)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
