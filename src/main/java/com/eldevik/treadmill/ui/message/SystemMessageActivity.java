/*
 * Hosts the message screens and creates the MessageViewModel that its fragments share.
 */
package com.eldevik.treadmill.ui.message;

import android.os.Bundle;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.ActivitySystemMessageBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMActivity;

public class SystemMessageActivity extends BaseMVVMActivity<ActivitySystemMessageBinding, MessageViewModel> {

    @Override
    public MessageViewModel createViewModel() {
        // Scoped to this activity; MessageListFragment takes this instance through getViewModel
        // instead of building its own.
        return provideViewModel(this, MessageViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

}
