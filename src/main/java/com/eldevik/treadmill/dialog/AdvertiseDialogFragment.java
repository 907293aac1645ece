/*
 * Shows an advertisement, read from the fragment arguments, as a card with a background image and
 * a close icon. Closing, or tapping the card when the ad has a target URL, stores the ad id under
 * one preference key and posts an ad action to the repository. A card tap also posts a push-action
 * event on the EventBus for subscribers to act on the URL. Without an advertisement argument, no
 * click listeners are set and no image is loaded.
 */
package com.eldevik.treadmill.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.entity.advertisement.Advertisement;
import com.eldevik.treadmill.data.entity.event.ReceivePushMessageDataEvent;
import com.eldevik.treadmill.data.entity.push.PushAction;
import com.eldevik.treadmill.data.repository.AppRepository;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class AdvertiseDialogFragment extends BaseDialogFragment {

    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.finish_image_view)
    ImageView finishImageView;

    @BindView(R.id.background_view)
    ImageView backgroundView;

    private Unbinder unbinder;
    /**
     * Null when there are no arguments or no parcelable under the key; setupListeners checks for
     * this.
     */
    private Advertisement advertisement;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one the caller used when putting the advertisement into the
            // arguments.
            advertisement = bundle.getParcelable("ADVERTISEMENT");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window = getDialog().getWindow();

        // Repeats the base class's non-cancelable setting, so back presses and outside touches
        // leave the ad open.
        setCancelable(false);

        if (window != null) {
            // A transparent background leaves only the card content visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Before the view exists: the dialog takes it as content as soon as it is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_advertisement, container);
        unbinder = ButterKnife.bind(this, view);
        setupListeners();
        return view;
    }

    private void setupListeners() {
        // Returning here also skips loadBackgroundImage, leaving an empty card with no working
        // buttons.
        if (advertisement == null) {
            return;
        }

        RxView.clicks(finishImageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The same id is stored under the same key as in the card handler, so both
                        // exits record this ad identically.
                        AppPreferences.putInt2("KEY_ADVERTISEMENT", advertisement.getId());
                        AppRepository.getInstance().postAdAction(advertisement.getId(), 0);
                        dismiss();
                    }
                });

        RxView.clicks(cardView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A card with a null or empty target URL ignores taps and stays open; the
                        // close icon is then the only exit.
                        if (!CoreUtils.isTextEmpty(advertisement.getTarget_url())) {
                            AppPreferences.putInt2("KEY_ADVERTISEMENT", advertisement.getId());
                            AppRepository.getInstance().postAdAction(advertisement.getId(), 0);
                            // The event is posted before dismiss, while the ad fields are still in
                            // use.
                            postPushAction();
                            dismiss();
                        }
                    }
                });

        loadBackgroundImage();
    }

    private void loadBackgroundImage() {
        // Returns if the fragment is no longer attached to a context.
        if (getContext() == null) return;
        if (advertisement == null) return;
        ImageUtils.loadUrlInto(advertisement.getImage(), backgroundView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Copies the ad's action id and target URL into a PushAction and posts it on the default bus.
     * Any subscriber for ReceivePushMessageDataEvent receives it.
     */
    private void postPushAction() {
        PushAction pushAction = new PushAction();
        pushAction.setAction_id(advertisement.getAction_id());
        pushAction.setUrl(advertisement.getTarget_url());
        EventBus.getDefault().post(new ReceivePushMessageDataEvent(pushAction));
    }

}
