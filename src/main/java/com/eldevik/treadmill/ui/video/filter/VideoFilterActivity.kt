/*
 * Shows a paged list of video lessons for the current machine type, filtered by difficulty and
 * duration and sorted by newest or hottest. Every filter change, sort tap or pull-to-refresh goes
 * through fetchLessons, which sets a reset and asks the view model for the first page. The view
 * model's LiveData sends each page to updateLessons, which either replaces or extends the shared
 * lessons list. Load-more requests send back the timestamp from the last response, with the
 * current list size as the offset. A page shorter than pageSize stops further paging.
 */
package com.eldevik.treadmill.ui.video.filter

import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldevik.treadmill.R
import com.eldevik.treadmill.app.AppHolder
import com.eldevik.treadmill.app.AppMachinePreference
import com.eldevik.treadmill.data.entity.course.videoCourse.LessonsBean
import com.eldevik.treadmill.databinding.ActivityVideoFilterBinding
import com.eldevik.treadmill.ui.base.BaseMVVMActivity
import com.eldevik.treadmill.ui.sport.running.videoRun.HomeLessonListAdapter
import com.eldevik.treadmill.utils.CoreUtils
import com.jakewharton.rxbinding.view.RxView
import com.umeng.analytics.MobclickAgent
import java.util.concurrent.TimeUnit

class VideoFilterActivity :
    BaseMVVMActivity<ActivityVideoFilterBinding, VideoFilterViewModel>() {

    /**
     * Only fetchLessons sets this and only updateLessons clears it, so the next page to arrive
     * replaces the list instead of being appended to it.
     */
    private var reset = false //重置标记,加载更多的时候为false,重新加载时为true
    /**
     * Taken from each response and sent back with load-more requests; fetchLessons sets it back to
     * 0 for a first-page request.
     */
    private var timestamp = 0  //时间戳
    private var pageSize = 10  //一页请求个数
    /**
     * Set to lessons.size just before each load-more request; after two full pages of 10 it is 20.
     */
    private var offset = 0     //上次请求到第几条
    /**
     * Read once when the activity is created and never refreshed afterwards.
     */
    private var machineType = AppMachinePreference.getAppStatusType() //机器类型
    private var levelFilter = 0 // 课程难度,默认0为全部
    /**
     * The duration radio buttons set this to 0, 20, 30 or 40.
     */
    private var durationFilter = 0  // 时长过滤条件,默认不选择
    private var sortOrder = 0 // 排序方式0:最新课程，1:最热课程

    /**
     * The adapter holds this same instance, so the list is changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing old data.
     */
    private var lessons = ArrayList<LessonsBean>()
    private var adapter: HomeLessonListAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_video_filter

    override fun createViewModel(): VideoFilterViewModel =
        provideViewModel(this, VideoFilterViewModel::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        // The default radio checks are set in setupViews before their listeners are attached, so
        // they do not start a fetch.
        setupViews()
        observeLessons()
    }

    //绑定滤镜额数据变化
    private fun observeLessons() {
        // The timestamp is stored before the lessons are applied, so any later load-more request
        // carries the value from this response.
        viewModel.getFilteredList().observe(this, Observer {
            timestamp = it.timestamp
            updateLessons(it.lessons)
        })
        //初始化列表
        fetchLessons()
    }

    //每次修改筛选条件的时候需要重新加载列表数据
    private fun fetchLessons() {
        // A first-page request always sends timestamp 0 and offset 0, whatever was loaded before.
        reset = true
        offset = 0
        timestamp = 0
        //重新加载第一页
        viewModel.loadByMachineType(machineType,
            levelFilter, durationFilter, sortOrder, 0, 0, pageSize)
    }

    private fun setupViews() {
        //默认选中全部难度
        binding.rbAllLv.isChecked = true
        //默认选中全部
        binding.rbAllTime.isChecked = true
        //QMUI-toptbar
        binding.topBar.setTitle(AppHolder.getContext().resources.getString(R.string.latest_course))
        // The right-hand button uses the back icon and closes this screen.
        binding.topBar.addRightImageButton(R.drawable.ic_back,  R.id.topbar_right_change_button).setOnClickListener {
            finish()
        }
        //左边按钮选中
        binding.tvNewCourse.setTextColor(ContextCompat.getColor(AppHolder.getContext(),
            R.color.main_color))
        // throttleFirst lets only the first tap in each one-second window through, so quick
        // repeated taps do not start several reloads.
        RxView.clicks(binding.tvNewCourse)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // 防连点
                sortOrder = 0
                binding.tvNewCourse.setTextColor(ContextCompat.getColor(AppHolder.getContext(),
                    R.color.main_color))
                binding.tvNewCourse.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.tvHotCourse.setTextColor(ContextCompat.getColor(AppHolder.getContext(),
                    R.color.textPrimary))
                binding.tvHotCourse.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                fetchLessons()
                // Records the chosen sort option under a shared event id, labelled with the
                // localized option name.
                MobclickAgent.onEvent(this, "uneng_more_sort_by_hotor_new",
                    AppHolder.getContext().getString(R.string.new_course))
            }
        RxView.clicks(binding.tvHotCourse)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // 防连点
                sortOrder = 1
                binding.tvHotCourse.setTextColor(ContextCompat.getColor(AppHolder.getContext(),
                    R.color.main_color))
                binding.tvHotCourse.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.tvNewCourse.setTextColor(ContextCompat.getColor(AppHolder.getContext(),
                    R.color.textPrimary))
                binding.tvNewCourse.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                fetchLessons()
                MobclickAgent.onEvent(this, "uneng_more_sort_by_hotor_new",
                    AppHolder.getContext().getString(R.string.hot_course))
            }
        //课程难度
        binding.radioGroupLv.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Each difficulty button sets levelFilter to a value from 0 to 5, where 0 means
                // all levels, and then reloads from the first page.
                R.id.rb_all_lv -> {
                    levelFilter = 0
                    fetchLessons()
                    //友盟统计
                    MobclickAgent.onEvent(this, "uneng_more_sort_by_time_or_level",
                        AppHolder.getContext().getString(R.string.all_level))
                }
                R.id.rb_lv1 -> {
                    levelFilter = 1
                    fetchLessons()
                    //友盟统计
                    MobclickAgent.onEvent(this, "uneng_more_sort_by_time_or_level",
                        AppHolder.getContext().getString(R.string.common_level))
                }
                R.id.rb_lv2 -> {
                    levelFilter = 2
                    fetchLessons()
                    //友盟统计
                    MobclickAgent.onEvent(this, "uneng_more_sort_by_time_or_level",
                        AppHolder.getContext().getString(R.string.hard_level))
                }
                R.id.rb_lv3 -> {
                    levelFilter = 3
                    fetchLessons()
                    //友盟统计
                    MobclickAgent.onEvent(this, "uneng_more_sort_by_time_or_level",
                        AppHolder.getContext().getString(R.string.more_hard_level))
                }
                R.id.rb_lv4 -> {
                    levelFilter = 4
                    fetchLessons()
                    //友盟统计
                    MobclickAgent.onEvent(this, "uneng_more_sort_by_time_or_level",
                        AppHolder.getContext().getString(R.string.unbelieve_level))
                }
                R.id.rb_lv5 -> {
                    levelFilter = 5
                    fetchLessons()
                    //友盟统计
                    MobclickAgent.onEvent(this, "uneng_more_sort_by_time_or_level",
                        AppHolder.getContext().getString(R.string.god_level))
                }
            }
        }
        //课程时长
        binding.radioGroupTime.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                // Duration 0 means no limit; this branch reuses the all_level string as its
                // analytics label.
                R.id.rb_all_time -> {
                    durationFilter = 0
                    fetchLessons()
                    //友盟统计
                    MobclickAgent.onEvent(this, "uneng_more_sort_by_time_or_level",
                        AppHolder.getContext().getString(R.string.all_level))
                }
                R.id.rb_time_20 -> {
                    durationFilter = 20
                    fetchLessons()
                    //友盟统计
                    MobclickAgent.onEvent(this, "uneng_more_sort_by_time_or_level",
                        AppHolder.getContext().getString(R.string.twenty_time))
                }
                R.id.rb_time_30 -> {
                    durationFilter = 30
                    fetchLessons()
                    //友盟统计
                    MobclickAgent.onEvent(this, "uneng_more_sort_by_time_or_level",
                        AppHolder.getContext().getString(R.string.thirty_time))
                }
                R.id.rb_time_40 -> {
                    durationFilter = 40
                    fetchLessons()
                    //友盟统计
                    MobclickAgent.onEvent(this, "uneng_more_sort_by_time_or_level",
                        AppHolder.getContext().getString(R.string.forty_time))
                }
            }
        }
        //支持刷新
        binding.swipeLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.textTertiary
            )
        )
        // Reloads the first page with the current filters; updateLessons turns the spinner off
        // when the data arrives.
        binding.swipeLayout.setOnRefreshListener {
            fetchLessons()
        }
    }

    /**
     * 刷新列表界面数据
     */
    private fun updateLessons(result: List<LessonsBean>) {
        // On a reset the old items are dropped once, and the flag is cleared so that later pages
        // are appended.
        if (reset) {
            //清空列表，重新填充数据
            lessons.clear()
            reset = false
        }
        if (result.isNotEmpty()) {
            lessons.addAll(result)
        }
        // The adapter is created the first time data arrives and wraps the lessons list; later
        // updates only notify it and end the pending load-more.
        if (adapter == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(AppHolder.getContext())
            adapter = HomeLessonListAdapter(lessons)
            binding.recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
            // 完成加载更多事件
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        //停止刷新
        binding.swipeLayout.isRefreshing = false
        // 已经获取完全部视频，那么不再允许获取更多，显示出来已经获取全部
        if (result.size < pageSize) {
            // 通知全部加载完毕的标记
            adapter?.loadMoreModule?.loadMoreEnd()
        } else {
            // 开启加载更多监听器
            adapter!!.loadMoreModule.setOnLoadMoreListener {
                // This listener is registered again after every full page; it does nothing if the
                // list is empty, and it returns early while a pull-to-refresh is running so that
                // the two loads do not mix.
                if (lessons.isNotEmpty()) {
                    if (binding.swipeLayout.isRefreshing) {
                        return@setOnLoadMoreListener
                    }
                    //上拉加载更多监听器
                    offset = lessons.size
                    // Asks for the next page with the stored timestamp; for example, after 30
                    // items the request uses offset 30 and size 10.
                    viewModel.loadByMachineType(machineType, levelFilter,
                        durationFilter, sortOrder, timestamp, offset, pageSize)
                }
            }
        }
        // Set again on every update; a tap opens the lesson at that position in the shared list.
        adapter!!.setOnItemClickListener { _, _, position ->
            //防瞎点
            if (position >= lessons.size && binding.swipeLayout.isRefreshing) {
                return@setOnItemClickListener
            }
            // Opens the video detail screen using the tapped lesson's id and album info.
            CoreUtils.launchVideoDetailWithAlbum(
                this,
                lessons[position].id,
                lessons[position].album_info
            )
        }
    }

}
