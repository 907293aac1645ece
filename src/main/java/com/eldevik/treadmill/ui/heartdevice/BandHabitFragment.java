/*
 * Lets the user choose the hand a band is worn on and saves the choice. setupListeners wires the
 * back, left, right and save clicks, then restores the stored hand. showLeftHand and showRightHand
 * each set wearHand and restyle both options. saveHand stores the value in AppPreferenceManager,
 * adds an upload request to AppRequest, posts a BandWearHabitChangeEvent and navigates back.
 */
package com.eldevik.treadmill.ui.heartdevice;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.event.BandWearHabitChangeEvent;
import com.eldevik.treadmill.data.oldnet.device.UploadDeviceHandNet;
import com.eldevik.treadmill.databinding.FragmentBandHabitBinding;
import com.eldevik.treadmill.ui.base.NavFragment;

import de.greenrobot.event.EventBus;

public class BandHabitFragment extends NavFragment {

    public FragmentBandHabitBinding binding;
    /**
     * Starts at 1. If the stored hand is neither 1 nor 2, nothing is highlighted, but tapping save
     * still sends 1.
     */
    public int wearHand = 1;//1 表示左手 2表示右手

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_band_habit, container, false);
        setupListeners();
        return binding.getRoot();
    }

    private void onBackClick(View v) {
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    public final void setupListeners() {
        binding.topBar.addLeftImageButton(R.drawable.btn_header_back, R.id.back_id).setOnClickListener(v -> onBackClick(v));
        binding.leftHandLayout.setOnClickListener(v ->onLeftHandClick(v));
        binding.rightHandLayout.setOnClickListener(v ->onRightHandClick(v));
        binding.bindButton.setOnClickListener(v -> onSaveClick(v));

        // Only 1 and 2 are recognised. Any other stored value leaves both options as the layout
        // draws them.
        int localWearHand = AppPreferenceManager.getBandHand();
        if (localWearHand == 1){
            showLeftHand();
        }else if (localWearHand == 2){
            showRightHand();
        }
    }

    private void onLeftHandClick(View v){
        showLeftHand();
    }

    private void onRightHandClick(View v){
        showRightHand();
    }

    private void onSaveClick(View v){
        saveHand(wearHand);
    }

    public void showLeftHand(){
        wearHand = 1;
        binding.leftHandImageView.setImageResource(R.drawable.icon_wear_hand_left2);
        binding.rightHandImageView.setImageResource(R.drawable.icon_wear_hand_right1);
        binding.leftHandBackgroundView.setVisibility(View.VISIBLE);
        binding.rightHandBackgroundView.setVisibility(View.INVISIBLE);
        binding.leftHandTextView.setTextColor(Color.WHITE);
        // parseColor reads "#4c4c4c4c" as ARGB, so the unselected label gets a partly transparent
        // grey. The selected label is white.
        binding.rightHandTextView.setTextColor(Color.parseColor("#4c4c4c4c"));
    }

    public void showRightHand(){
        wearHand = 2;
        binding.leftHandImageView.setImageResource(R.drawable.icon_wear_hand_left1);
        binding.rightHandImageView.setImageResource(R.drawable.icon_wear_hand_right2);
        binding.leftHandBackgroundView.setVisibility(View.INVISIBLE);
        binding.rightHandBackgroundView.setVisibility(View.VISIBLE);
        binding.leftHandTextView.setTextColor(Color.parseColor("#4c4c4c4c"));
        binding.rightHandTextView.setTextColor(Color.WHITE);
    }

    /**
     * The preference is written before the request and the event, so anything that reads
     * AppPreferenceManager after the event already sees the new hand.
     */
    public void saveHand(int wearHand){
        AppPreferenceManager.setBandHand(wearHand);
        AppRequest.addRequest(new UploadDeviceHandNet(null).createUploadRequest(wearHand));
        EventBus.getDefault().post(new BandWearHabitChangeEvent());
        getNavController().navigateUp();
    }
}
