/*
 * Holds the system-message data behind LiveData and fetches it from the repository singleton. Each
 * load method subscribes once and posts the delivered result to its LiveData, where observers such
 * as MessageListFragment pick it up.
 */
package com.eldevik.treadmill.ui.message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.eldevik.treadmill.data.entity.message.MessageGroupEntity;
import com.eldevik.treadmill.data.entity.message.MessageListResponseBean;
import com.eldevik.treadmill.data.netRetrofit.BaseResultCallBack;
import com.eldevik.treadmill.data.repository.app.SystemMessageRepository;

public class MessageViewModel extends ViewModel {
    public MutableLiveData<MessageListResponseBean> messageListLiveData = new MutableLiveData<>();
    public MutableLiveData<MessageGroupEntity> messageGroupLiveData = new MutableLiveData<>();

    public void loadMessageGroups() {
        SystemMessageRepository.getInstance().getMessageGroups().subscribe(new BaseResultCallBack<MessageGroupEntity>() {
            @Override
            public void handleResult(MessageGroupEntity messageGroupEntity) {
                // postValue is used rather than setValue because the callback need not run on the
                // main thread; observers still receive the value there.
                messageGroupLiveData.postValue(messageGroupEntity);
            }
        });
    }

    /**
     * group and offset are passed straight through to the repository. Each result replaces the
     * previous value in messageListLiveData.
     */
    public void loadMessageList(int group, int offset) {
        SystemMessageRepository.getInstance().getMessageList(group, offset).subscribe(new BaseResultCallBack<MessageListResponseBean>() {
            @Override
            public void handleResult(MessageListResponseBean messageListResponseBean) {
                messageListLiveData.postValue(messageListResponseBean);
            }
        });
    }
}
