/*
 * Runs the shared free-rowing session screen. subscribeEvents builds a free-rowing plan, asks the
 * subclass for its rowing model, and subscribes to two RxBus event types delivered on the main
 * thread. Data events call onRowDataChanged, and pause events open the pause dialog. The dialog's
 * buttons either resume the model or stop it and close the screen. Subclasses must call
 * subscribeEvents before anything touches rowingModel, and onDestroy disposes both subscriptions
 * and cancels the model's timer tasks.
 */
package com.eldevik.treadmill.ui.sport.rowing.free;

import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.RowDataModelDataEvent;
import com.eldevik.treadmill.data.constant.RowPauseModelDataEvent;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.model.row.RowSportModel;
import com.eldevik.treadmill.data.model.row.model.BaseRowingModel;
import com.eldevik.treadmill.data.netRetrofit.ApiDisposableObserver;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.ui.base.BaseDataBindingActivity;
import com.eldevik.treadmill.ui.sport.SportPauseDialogFragment;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.blankj.utilcode.util.ToastUtils;

public abstract class BaseFreeRowActivity<V extends ViewDataBinding> extends BaseDataBindingActivity<V> {

    /**
     * Set once in subscribeEvents from createRowingModel; the pause dialog, resumeRowing and
     * onDestroy all dereference it, so they rely on subscribeEvents having run first.
     */
    public BaseRowingModel rowingModel;//划船数据模型

    public SportPauseDialogFragment pauseDialog;

    private ApiDisposableObserver<RowDataModelDataEvent> rowDataObserver;

    private ApiDisposableObserver<RowPauseModelDataEvent> rowPauseObserver;

    public void subscribeEvents() {
        // The model is created before either subscription exists, so an event delivered
        // immediately already finds rowingModel set.
        RowPlanModel rowPlanModel = new RowPlanModel(RowSportModel.FREE_ROWING);
        rowingModel = createRowingModel(rowPlanModel);
        rowDataObserver = RxBus.getInstance().observeType(RowDataModelDataEvent.class)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribeWith(new ApiDisposableObserver<RowDataModelDataEvent>() {
                    @Override
                    public void onResult(RowDataModelDataEvent newRowDataModelEvent) {
                        //更新UI
                        onRowDataChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        rowPauseObserver = RxBus.getInstance().observeType(RowPauseModelDataEvent.class)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribeWith(new ApiDisposableObserver<RowPauseModelDataEvent>() {
                    @Override
                    public void onResult(RowPauseModelDataEvent newRowPauseModelEvent) {
                        showPauseDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public abstract BaseRowingModel createRowingModel(RowPlanModel rowPlanModel);

    public abstract void onRowDataChanged();

    public abstract void onRowingPaused();

    public abstract void onRowingResumed();

    public void showPauseDialog() {
        // The dialog is built lazily on the first pause and reused afterwards, so its click
        // listener is attached only once.
        if (pauseDialog == null) {
            pauseDialog = SportPauseDialogFragment.newInstance();
            pauseDialog.setClickListener(new SportPauseDialogFragment.OnClickListener() {
                @Override
                public void onResumeClick() {
                    resumeRowing();
                    onRowingResumed();
                }

                @Override
                public void onFinishClick() {
                    // stopRowing's boolean picks the exit: true dismisses the dialog and opens the
                    // finish screen with this model and its record timestamp, while false shows
                    // the no-valid-data toast and just closes this screen.
                    if (rowingModel.stopRowing()) {
                        pauseDialog.dismiss();
                        finish();
                        CoreUtils.launchRowFinish(BaseFreeRowActivity.this, rowingModel, -1, rowingModel.getRecordBean().timestamp, false, 0);
                    } else {
                        ToastUtils.showShort(AppHolder.getContext().getString(R.string.no_valid_data));
                        finish();
                    }
                }
            });
        }

        // The model is marked as not rowing on every call, even when the dialog is already
        // showing.
        rowingModel.setRowing(false);

        // A repeated pause event while the dialog is up returns here, so onRowingPaused runs once
        // per pause.
        if (DialogUtil.isFragmentDialogShowing(pauseDialog)) {
            return;
        }
        DialogUtil.showDialogFragment(pauseDialog, this, pauseDialog.getTag());
        onRowingPaused();
    }

    /**
     * Called from the dialog's resume button and by subclasses when data arrives during a pause;
     * the dialog is dismissed only if it is actually showing.
     */
    public void resumeRowing() {
        rowingModel.setRowing(true);
        if (DialogUtil.isFragmentDialogShowing(pauseDialog)) pauseDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as unhandled without reaching the superclass, so the default back
        // handling is skipped; in the shown code the screen closes through the pause dialog's
        // finish button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The null checks cover a destroy that happens before subscribeEvents created the
        // subscriptions.
        if (rowDataObserver != null) rowDataObserver.dispose();
        if (rowPauseObserver != null) rowPauseObserver.dispose();
        rowingModel.cancelTimeTask();
    }
}
