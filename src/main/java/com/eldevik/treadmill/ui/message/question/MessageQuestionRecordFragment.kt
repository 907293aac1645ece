/*
 * Gathers a run's start time, end time, distance and plan type from the user and submits them
 * through the view model's submitRecordLossFeedback. initView runs initData (read arguments, fill
 * plan types, register observers), then initViews (wire clicks and pickers), then shows a notice
 * dialog. Times are kept in fragment fields as epoch seconds. They are set either by the record
 * loaded for jumpType 2 or by one shared TimePickerView, whose target is chosen by timeSelectMode,
 * while distance comes from two wheels in metres. For jumpType 2 one tap submits; any other
 * jumpType takes two steps, first validating the run data and then asking for a plan type.
 */
package com.eldevik.treadmill.ui.message.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldevik.treadmill.R
import com.eldevik.treadmill.data.entity.BaseKeyValueData
import com.eldevik.treadmill.databinding.FragmentMessageQuestionRecordBinding
import com.eldevik.treadmill.dialog.SingleBottomDialogFragment
import com.eldevik.treadmill.ui.base.BaseMVVMFragment
import com.eldevik.treadmill.utils.CalendarUtils
import com.eldevik.treadmill.utils.DialogUtil
import com.eldevik.treadmill.utils.MileUtils
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import java.util.Calendar
import java.util.Date

class MessageQuestionRecordFragment :BaseMVVMFragment<FragmentMessageQuestionRecordBinding,MessageQuestionViewModel> (){

    /**
     * Record identifier read from arguments when jumpType is 2 and passed to loadRecordInfo.
     */
    private var recordTime = 0
    /**
     * Read from arguments: 0 closes the screen, 2 preloads an existing record, and any other value
     * uses the two-step flow. It also feeds the title, the submit call and the upload screen's
     * arguments.
     */
    private var jumpType = 0
    /**
     * Distance in metres; 0 means not chosen and blocks submission.
     */
    private var distance = 0
    /**
     * Start and end times are epoch seconds held in an Int; 0 means not chosen.
     */
    private var startTime = 0
    private var endTime = 0
    /**
     * Key of the chosen plan type (1, 4, 5 or 10 from planTypeItems) or the loaded record's plan
     * type; 0 means none picked.
     */
    private var planType = 0

   private fun initData(){
       jumpType = requireArguments().getInt("jump_constants_system_message_title")
       // navigateUp does not return from this method, so the rest of initData still runs for
       // jumpType 0.
       if(jumpType==0){
           navController.navigateUp()
       }

       if(jumpType==2){
           recordTime = requireArguments().getInt("KEY_RUN_RECORD_INFO_TIME")
           viewModel.loadRecordInfo(recordTime)
       }

       // Cleared before filling so a repeated initView on the same instance does not duplicate the
       // four entries the adapter shows.
       planTypeItems.clear()
       planTypeItems.add(BaseKeyValueData(1, "课程跑"))
       planTypeItems.add(BaseKeyValueData(4, "自由跑"))
       planTypeItems.add(BaseKeyValueData(5, "户外跑"))
       planTypeItems.add(BaseKeyValueData(10, "视频课"))
       // On a successful submit this screen is popped first, then the upload screen is opened with
       // the same jumpType.
       viewModel.feedbackResult.observe(this){
           navController.navigateUp()
           val bundle = Bundle()
           bundle.putInt("jump_constants_system_message_title", jumpType)
           navController.navigate(R.id.action_messageQuestion_record_fragment_to_upload_fragment, bundle)
       }

       // Fills all four fields from the loaded record, including planType, which is why the
       // jumpType 2 path never asks for a plan type.
       viewModel.recordInfo.observe(this){
           startTime = it.time
           endTime = it.endTimestamp
           distance = it.distance
           planType = it.planType
           binding.tvStartTime.text = CalendarUtils.formatTimestampMinute(startTime)
           binding.tvEndTime.text = CalendarUtils.formatTimestampMinute(endTime)
           binding.tvDistance.text = "${MileUtils.getInstance().formatMeterDistance(
               distance.toFloat(), true)}公里"
       }

       viewModel.errorMessage.observe(this){
           ToastUtils.showShort(it)
       }

   }
    private fun initViews(){
        //标题
        binding.topBar.setTitle(MessageQuestionUtils.getTitle(jumpType))
        binding.topBar.addLeftImageButton(R.mipmap.back,R.id.top_bar_left_back).setOnClickListener {
            navController.navigateUp()
        }

        binding.tvWheelOk.setOnClickListener {
            binding.layoutWheelSelect.visibility = View.GONE
            // Wheel indexes map straight to metres: the first wheel is kilometres and the second
            // hundreds of metres, so indexes 3 and 5 give 3500. Both at 0 give 0, which blanks the
            // label and leaves distance unset for validation.
            distance = binding.viewWheel1.currentItem*1000+ binding.viewWheel2.currentItem*100
            if (distance != 0) {
                binding.tvDistance.text = "${MileUtils.getInstance().formatMeterDistance(
                    distance.toFloat(), true)}公里"
            }else{
                binding.tvDistance.text = ""
            }
        }
        // Tapping the overlay hides it without changing distance, the same as cancel.
        binding.layoutWheelSelect.onClick {
            binding.layoutWheelSelect.visibility = View.GONE
        }

        binding.tvWheelCancel.onClick {
            binding.layoutWheelSelect.visibility = View.GONE
        }

        //距离
        binding.layoutDistance.onClick {
            showDistanceWheel()
        }
        binding.layoutEndTime.onClick{
            // Both time rows share one picker, so timeSelectMode must be set before show to tell
            // applyPickedTime which field receives the date.
            timeSelectMode = endTimeSelectMode
            timePickerView.show()
        }
       binding.layoutStartTime.onClick {
           timeSelectMode = startTimeSelectMode
           timePickerView.show()
       }
       binding.btNext.onClick{
          submitRecord()
       }

        binding.rvSelect.layoutManager = LinearLayoutManager(context)
        // A tap only stores the row's key in planType; submitting still waits for btNext.
        selectAdapter.setOnItemClickListener { _, _, position ->
            selectPlanType(position)
        }
        binding.rvSelect.adapter = selectAdapter

        initWheelViews()
    }

    private fun submitRecord(){
        // Here the data came from a loaded record, so only completeness and start-before-end are
        // checked; there is no check against the current time.
        if(jumpType==2){
            if (distance != 0&&startTime!=0&&endTime!=0) {
                // Equal start and end pass; only a start later than the end is rejected.
                if(startTime>endTime){
                    ToastUtils.showShort("跑步时间错误！")
                    return
                }
                viewModel.submitRecordLossFeedback(jumpType, CalendarUtils.formatTimestampMinute(startTime),distance,
                    CalendarUtils.formatTimestampMinute(endTime),planType)
            }else{
                ToastUtils.showShort("请填写相关内容！")
                return
            }
        }else{
            // Other jump types need two presses of btNext, tracked by step.
            when(step){
                1->{
                    if (distance != 0&&startTime!=0&&endTime!=0) {

                        // Rejects a start after the end, or either time later than now, comparing
                        // in seconds as the fields are stored.
                        if(startTime>endTime||(startTime> (System.currentTimeMillis()/1000))||(endTime> (System.currentTimeMillis()/1000))){
                            ToastUtils.showShort("跑步时间错误！")
                        }else{
                            // Moving to step 2 swaps the run data form for the plan type list;
                            // nothing here moves back to step 1.
                            step =2
                            binding.layoutSportInfo.visibility = View.GONE
                            binding.rvSelect.visibility = View.VISIBLE
                        }

                    }else{
                        ToastUtils.showShort("请填写相关内容！")
                    }
                }
                2->{
                    // planType stays 0 until a row in rvSelect is tapped.
                    if(planType==0){
                        ToastUtils.showShort("请选择跑步类型")
                    }else{
                        viewModel.submitRecordLossFeedback(jumpType, CalendarUtils.formatTimestampMinute(startTime),distance,
                            CalendarUtils.formatTimestampMinute(endTime),planType)
                    }

                }
            }

        }


    }

    private fun selectPlanType(position:Int){
            // position indexes planTypeItems, the same list the adapter shows, so the key matches
            // the tapped row.
            planType = planTypeItems[position].key
    }


    /**
     * Distinct markers for timeSelectMode; applyPickedTime acts only on the two time values.
     */
    private val distanceSelectMode = 1001
    private val endTimeSelectMode = 1002
    private val startTimeSelectMode = 1003
    /**
     * 1 while times and distance are being filled in, 2 once the plan type list is shown; used
     * only outside jumpType 2.
     */
    private var step = 1
    private fun showNotifyDialog() {
        val notifyDialog =
            SingleBottomDialogFragment.createSimple(
                getString(R.string.notice),
                getString(R.string.message_question_notify),
            )
        DialogUtil.showDialogFragment(notifyDialog, activity, notifyDialog.tag)
    }
    private val kilometerItems: MutableList<String> = ArrayList()
    private val hundredMeterItems: MutableList<String> = ArrayList()
    private val planTypeItems: MutableList<BaseKeyValueData> = ArrayList()

    private fun showDistanceWheel() {
        binding.layoutWheelSelect.visibility = View.VISIBLE
        timeSelectMode = distanceSelectMode
        // Labels and adapters are rebuilt on every opening: 0..10 gives eleven kilometre entries
        // and 0..9 gives ten entries from 0 to 900 metres, so the wheels reach at most 10900
        // metres.
        kilometerItems.clear()
        for (i in 0..10) {
            kilometerItems.add(i.toString() + getString(R.string.level_distance_kilometer))
        }
        binding.viewWheel1.adapter = ArrayWheelAdapter(kilometerItems)
        hundredMeterItems.clear()
        for (i in 0..9) {
            hundredMeterItems.add((i * 100).toString() + getString(R.string.level_distance_meter))
        }
        binding.viewWheel2.adapter = ArrayWheelAdapter(hundredMeterItems)
    }

    /**
     * Must stay declared after planTypeItems, because Kotlin initialises properties in declaration
     * order and the adapter needs the list instance that initData later fills.
     */
    private val selectAdapter = MessageQuestionSelectAdapter(planTypeItems)

    private var timeSelectMode = 0
    private lateinit var timePickerView: TimePickerView
    private fun initWheelViews(){
        binding.viewWheel1.setItemsVisibleCount(5)
        binding.viewWheel1.setTextSize(16f)
        binding.viewWheel1.setLineSpacingMultiplier(2.5f)
        binding.viewWheel1.isCyclic = false
        binding.viewWheel1.currentItem = 0
        binding.viewWheel2.setItemsVisibleCount(5)
        binding.viewWheel2.setTextSize(16f)
        binding.viewWheel2.setLineSpacingMultiplier(2.5f)
        binding.viewWheel2.isCyclic = false
        binding.viewWheel2.currentItem = 0
        // Both calendars start at now, so the picker ranges from the start date to the moment
        // initWheelViews ran and opens on that end.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Indexed assignment calls Calendar.set(year, month, day), with month 0 being January.
        startDate[2000, 0] = 1
        val listener =
            OnTimeSelectListener { date: Date, _: View? -> applyPickedTime(date) }
        val builder =
            TimePickerBuilder(
                activity,
                listener,
            )
        builder.setCancelColor(
            ContextCompat.getColor(
                activity,
                R.color.white
            )
        )
        builder.setSubmitColor(
            ContextCompat.getColor(
                activity,
                R.color.qmui_config_color_gray_3
            )
        )
        builder.setTitleBgColor(
            ContextCompat.getColor(
                activity,
                R.color.holo_blue_light
            )
        )
        builder.setBgColor(
            ContextCompat.getColor(
                activity,
                R.color.black
            )
        )
        builder.setItemVisibleCount(5)
        builder.setContentTextSize(16)
        builder.setLineSpacingMultiplier(3.2f)
        builder.setRangDate(startDate, endDate)
        builder.setDate(endDate)
        builder.setDividerColor(
            ContextCompat.getColor(
                activity,
                R.color.track_comment_char
            )
        )
        // Enables all six columns of the time picker.
        builder.setType(BooleanArray(6) { true })
        timePickerView = builder.build()
    }

    /**
     * Converts milliseconds to epoch seconds by integer division, so 90500 ms gives 90. Any other
     * mode, such as the distance marker, is ignored.
     */
    private fun applyPickedTime(date: Date) {
        if (timeSelectMode == startTimeSelectMode) {
            startTime = (date.time / 1000).toInt()
            binding.tvStartTime.text =
                CalendarUtils.formatTimestampMinute(startTime)
        } else if (timeSelectMode == endTimeSelectMode) {
            endTime = (date.time / 1000).toInt()
            binding.tvEndTime.text =
                CalendarUtils.formatTimestampMinute(endTime)
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )= R.layout.fragment_message_question_record

    override fun createViewModel(): MessageQuestionViewModel {
        return provideViewModel(this, MessageQuestionViewModel::class.java)
    }

    /**
     * initData must run first because it sets jumpType, which initViews reads for the title.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initData()
        initViews()
        showNotifyDialog()
    }


    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the fragment pauses.
        KeyboardUtils.hideSoftInput(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
