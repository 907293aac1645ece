/*
 * A confirmation dialog whose confirm action goes through only when a checkbox is ticked.
 * newInstance stores the text and callback in static fields. Each instance also keeps its own
 * reference to its callback, so onDestroy clears the static one only if it still belongs to this
 * fragment. Pressing confirm with the box unticked shows a hint layout and starts a two-second
 * interval that hides it again, and ticking the box hides it at once. Cancel, or confirm with the
 * box ticked, calls the callback and then dismisses.
 */
package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class FootControlDialogFragment extends BaseDialogFragment {


    @BindView(R.id.contentTextView)
    public TextView contentTextView;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.footControlHintLayout)
    public LinearLayout footControlHintLayout;

    /**
     * Because these are static, the latest newInstance call decides the text and callback used by
     * any instance whose views are set up or clicked afterwards.
     */
    public static String content;
    public static footControlCallBack callback;
    private footControlCallBack ownCallback;
    public Disposable disposable;
    public Unbinder unbinder;

    public static FootControlDialogFragment newInstance(String content, footControlCallBack callback) {
        FootControlDialogFragment fragment = new FootControlDialogFragment();

        FootControlDialogFragment.callback = callback;
        // The click handler reads the static field, and ownCallback only records which callback
        // this instance installed.
        fragment.ownCallback = callback;
        FootControlDialogFragment.content = content;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar; the window must not have content yet, which still holds while
        // onCreateView runs.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(2131493105, container);

        unbinder = ButterKnife.bind(this, view);

        //初始化界面
        setupViews();

        return view;
    }

    public final void setupViews() {
        //设置文字内容
        contentTextView.setText(content);

        //选中框选中状态变化监听
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> toggleHintVisibility(buttonView, isChecked));
    }

    private void toggleHintVisibility(CompoundButton buttonView, boolean isChecked) {
        // Unticking leaves the hint as it is; the hint shows again only on the next confirm press
        // with the box unticked.
        if (isChecked){
            footControlHintLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        disposeHintTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A callback installed by a newer instance is left in place, so only this instance's own
        // callback is cleared.
        if (callback == ownCallback) callback = null;
        ownCallback = null;
    }

    @OnClick({R.id.cancelView, R.id.confirmView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelView:
                //关闭按钮
                if (callback != null) callback.onClose();
                dismiss();
                break;
            case R.id.confirmView:
                // With the box unticked, confirm neither calls the callback nor closes the dialog.
                if (checkbox.isChecked()) {
                    //确认按钮
                    if (callback != null) callback.onConfirm();
                    dismiss();
                } else {
                    //未选中，设置提示框显示
                    footControlHintLayout.setVisibility(View.VISIBLE);

                    //开启定时器
                    startHintTimer();
                }
                break;
        }
    }

    public final void startHintTimer() {
        //停止定时器
        disposeHintTimer();

        // interval emits every 2 s without end, so the first tick hides the hint and later ticks
        // hide it again until disposeHintTimer runs; onComplete is never reached for this source.
        Observable.interval(2, TimeUnit.SECONDS)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        footControlHintLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        disposeHintTimer();
                    }

                    @Override
                    public void onComplete() {
                        disposeHintTimer();
                    }
                });
    }

    public final void disposeHintTimer() {
        // dispose on an already disposed Disposable does nothing, so calls from startHintTimer,
        // onError and onDestroyView can overlap.
        if (disposable != null) disposable.dispose();
    }

    public interface footControlCallBack {
        void onConfirm();

        void onClose();
    }
}
