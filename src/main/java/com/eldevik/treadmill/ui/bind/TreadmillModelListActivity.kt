/*
 * Lets the user pick a treadmill factory and model and registers that pair with the connected
 * device's MAC through TreadmillModelViewModel. Intent extras give optional preselected ids and
 * the calling screen's name, which sets the title and top-bar buttons. loadIntentData must run
 * before setupViews, which reads its fields and list. A successful upload marks the device as
 * bound, then either starts a beginner-guide run or closes the screen.
 */
package com.eldevik.treadmill.ui.bind

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldevik.treadmill.R
import com.eldevik.treadmill.adapter.setting.TreadmillSelectAdapter
import com.eldevik.treadmill.app.AppPreferenceManager
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder
import com.eldevik.treadmill.data.entity.setting.TreadmillListModel
import com.eldevik.treadmill.data.entity.setting.TreadmillModel
import com.eldevik.treadmill.data.entity.sport.SportMode
import com.eldevik.treadmill.data.process.setting.TreadmillModelManager
import com.eldevik.treadmill.data.process.sport.PlanModel
import com.eldevik.treadmill.databinding.ActivityTreadmillModelBinding
import com.eldevik.treadmill.ui.base.BaseMVVMActivity
import com.eldevik.treadmill.ui.guide.BeginnerGuideActivity
import com.eldevik.treadmill.ui.sport.running.StartRunManager
import com.eldevik.treadmill.utils.CoreUtils
import com.eldevik.treadmill.utils.FileUtils
import com.blankj.utilcode.util.ToastUtils

class TreadmillModelListActivity :
    BaseMVVMActivity<ActivityTreadmillModelBinding, TreadmillModelViewModel>(),
    TreadmillSelectAdapter.OnSelectListener {

    private lateinit var treadmillSelectAdapter: TreadmillSelectAdapter

    /**
     * Set by a preselection match in setupViews or by onModelSelected; confirm only uploads once
     * it is true.
     */
    private var modelSelected = false

    /**
     * -1 means no preselected factory, which skips preselection.
     */
    private var treadmillFactoryId = -1

    /**
     * Preselected model id, matched against model_id within the preselected factory; -1 means
     * none.
     */
    private var deviceNameId = -1

    private var treadmillList = mutableListOf<TreadmillListModel>()

    /**
     * The calling screen's simple class name, matched with contains; empty if the extra is absent.
     */
    private var comeFromPage = ""

    override fun getLayoutId() = R.layout.activity_treadmill_model

    override fun createViewModel(): TreadmillModelViewModel {
        return provideViewModel(this, TreadmillModelViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadIntentData()
        setupViews()
    }

    private fun loadIntentData() {
        // The !! calls throw if the activity is started without extras.
        treadmillFactoryId = intent.extras!!.getInt("treadmill_factory_id", -1)
        deviceNameId = intent.extras!!.getInt("treadmill_device_name_id", -1)
        comeFromPage = intent.extras!!.getString("treadmill_device_page_come_from", "")
        viewModel.uploadResult.observe(this) {
            if (it) {
                val device = TreadmillControlHolder.getInstance().connectedDevice
                AppPreferenceManager.markDeviceBindModel(device.mac)
                // In the guide flow this screen is not finished; a beginner-guide course run
                // starts instead.
                if (comeFromPage.contains(BeginnerGuideActivity::class.java.simpleName)) {
                    StartRunManager.getInstance().start(this, StartRunManager.RunType.Course, PlanModel(SportMode.BEGINNER_GUIDE, arrayListOf()))
                } else {
                    finish()
                }
            } else {
                // A false result shows a failure toast and closes the screen.
                ToastUtils.showShort(resources.getString(R.string.bind_fail))
                finish()
            }
        }
        modelSelected = false
        treadmillList.addAll(FileUtils.getTreadmillList())
    }

    private fun setupViews() {
        val backButton = binding.topBar.addLeftImageButton(R.drawable.ic_top_bar_cancel, R.id.top_bar_btn_left)
        backButton.setOnClickListener {
            finish()
        }
        val topRightButton = binding.topBar.addRightTextButton(R.string.reselect, R.id.top_bar_btn_right)
        topRightButton.setOnClickListener {
            // Reselect restarts the beginner guide; it is visible only in the guide flow.
            CoreUtils.launchBeginnerGuide(this)
            finish()
        }
        treadmillSelectAdapter = TreadmillSelectAdapter(this, treadmillList)
        treadmillSelectAdapter.setHasStableIds(true)
        treadmillSelectAdapter.selectListener = this
        binding.recyclerView.adapter = treadmillSelectAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Branches are tested in order, so a name containing both activity names takes the
        // bind-device branch.
        when {
            TextUtils.isEmpty(comeFromPage) -> {
                topRightButton.visibility = View.GONE
                backButton.visibility = View.VISIBLE
            }
            comeFromPage.contains(BindDeviceActivity::class.java.simpleName) -> {
                topRightButton.visibility = View.GONE
                backButton.visibility = View.VISIBLE
                when {
                    // The 'already bound' title needs both preselected ids and a bound connected
                    // device.
                    treadmillFactoryId != -1 && deviceNameId != -1 && TreadmillModelManager.isConnectedDeviceBound() -> {
                        binding.topBar.setTitle(R.string.already_bind_treadmill_model)
                    }
                    else -> {
                        binding.topBar.setTitle(R.string.select_treadmill_model)
                    }
                }
            }
            comeFromPage.contains(BeginnerGuideActivity::class.java.simpleName) -> {
                topRightButton.visibility = View.VISIBLE
                backButton.visibility = View.GONE
            }
            else -> {
                topRightButton.visibility = View.GONE
                backButton.visibility = View.VISIBLE
            }
        }
        // The factory position indexes treadmillList and the model position indexes that factory's
        // model_list; either being -1 shows the hint toast.
        binding.confirm.setOnClickListener {
            if (modelSelected) {
                if (treadmillSelectAdapter.selectedFacPosition != -1 && treadmillSelectAdapter.selectedPosition != -1) {
                    viewModel.uploadTreadmillModel(
                        treadmillList[treadmillSelectAdapter.selectedFacPosition].factory_id,
                        (treadmillList[treadmillSelectAdapter.selectedFacPosition].model_list[treadmillSelectAdapter.selectedPosition] as TreadmillModel).model_id,
                        AppPreferenceManager.getConnectedDeviceMac()
                    )
                } else {
                    ToastUtils.showShort(resources.getString(R.string.select_treadmill_model_hint))
                }
            } else {
                ToastUtils.showShort(resources.getString(R.string.select_treadmill_model_hint))
            }
        }

        // Example: ids 3 and 7 select the factory whose factory_id is 3 and its model whose
        // model_id is 7, then scroll to that factory. If nothing matches, no selection is made and
        // confirm keeps its layout background.
        if (treadmillFactoryId != -1 && deviceNameId != -1) {
            for (i in 0 until treadmillList.size) {
                if (treadmillList[i].factory_id == treadmillFactoryId) {
                    for (j in 0 until treadmillList[i].model_list.size) {
                        // A model_list entry that is not a TreadmillModel makes this cast throw.
                        if ((treadmillList[i].model_list[j] as TreadmillModel).model_id == deviceNameId) {
                            treadmillSelectAdapter.selectModel(i, j)
                            binding.recyclerView.scrollToPosition(i)
                            modelSelected = true
                            runOnUiThread {
                                binding.confirm.setBackgroundResource(R.drawable.color_plan_list_1)
                            }
                        }
                    }
                }
            }
        } else {
            // Without preselected ids, confirm starts in the unselectable style.
            binding.confirm.setBackgroundResource(R.drawable.unselectable_green_button)
        }
    }

    /**
     * Called by the adapter on a user pick; the positions are rechecked on confirm.
     */
    override fun onModelSelected() {
        modelSelected = true
        binding.confirm.setBackgroundResource(R.drawable.color_plan_list_1)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // In the guide flow, returning false without calling super skips the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && comeFromPage.contains(BeginnerGuideActivity::class.java.simpleName)) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
