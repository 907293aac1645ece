/*
 * Robolectric tests of AlbumDetailActivity with its Retrofit calls answered inside the process.
 * answerWith rebuilds OkHttpClientManager's static client with an interceptor that records every
 * URL in sent and answers each call with a 200 JSON envelope. It also clears
 * RetrofitClient.instance, and it makes RxJava's io scheduler a trampoline, so calls run on the
 * calling thread; tearDown undoes all three. The tests cover which lessons can be started,
 * subscribing, and the unsubscribe confirmation dialog.
 */
package com.eldevik.treadmill.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.netRetrofit.OkHttpClientManager;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.eldevik.treadmill.ui.video.detail.VideoDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class AlbumDetailActivityTest {
    /**
     * Every request URL, in the order the interceptor saw them.
     */
    private final List<String> sent = new ArrayList<>();

    /** Answers the app's REST calls in place of the server; nothing leaves the process. */
    private void answerWith(String albumDetail) throws Exception {
        Field field = OkHttpClientManager.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(null, null);
        // The interceptor never calls chain.proceed, so every request is answered by the built
        // response and nothing is sent.
        OkHttpClient client = OkHttpClientManager.getClient().newBuilder().addInterceptor(chain -> {
            String url = chain.request().url().toString();
            sent.add(url);
            // album/detail calls get the given album detail as data; any other call gets
            // {"resultCode":"000000","data":{}}.
            String data = url.contains("album/detail") ? albumDetail : "{}";
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"),
                            "{\"resultCode\":\"000000\",\"data\":" + data + "}")).build();
        }).build();
        field.set(null, client);
        // Drops the cached Retrofit instance so it is not reused with the client that was there
        // before.
        RetrofitClient.instance = null;
        // Trampoline runs io work on the calling thread, so each response is handled before the
        // following idle returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        RetrofitClient.instance = null;
        Field field = OkHttpClientManager.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void onlyOpenLessonsOfTheAlbumCanBeStarted() throws Exception {
        // Lesson 101 has status 0 and lesson 102 has status 1, both in album 5.
        answerWith("{\"title\":\"Spring\",\"is_subscribed\":1,\"album_specific\":[],\"lessons\":["
                + "{\"id\":101,\"status\":0,\"name\":\"Locked\",\"album_info\":{\"album_id\":5}},"
                + "{\"id\":102,\"status\":1,\"name\":\"Open\",\"album_info\":{\"album_id\":5}}]}");
        Intent intent = new Intent().putExtra("JUMP_CONSTANTS_ALBUM_ID", 5);
        AlbumDetailActivity activity = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The URL list is the failure message, so a miss shows what was actually requested.
        assertTrue(sent.toString(), sent.stream().anyMatch(url -> url.contains("album/detail?id=5")));

        RecyclerView lessons = activity.binding.rvAlbumContent;
        assertEquals(2, lessons.getAdapter().getItemCount());

        lessons.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A click on the status-0 lesson must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        lessons.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started screen receives the open lesson's id, 102, and the album id, 5.
        assertEquals(102, next.getIntExtra("KEY_VIDEO_RUN_LESSON_ID", 0));
        assertEquals(5, next.getIntExtra("JUMP_CONSTANTS_ALBUM_ID", 0));
    }

    @Test
    public void aUserWhomHomeTookInWithoutTheGuideSubscribes() throws Exception {
        answerWith("{\"title\":\"Spring\",\"is_subscribed\":0,\"album_specific\":[],\"lessons\":[]}");
        // The login state is set before the activity is built, and the subscribe click must still
        // send the subscribe request.
        AppPreferenceManager.setLoginState(AppEnum.LoginState.NEED_BEGINNER_GUIDE);
        Intent intent = new Intent().putExtra("JUMP_CONSTANTS_ALBUM_ID", 5);
        AlbumDetailActivity activity = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.btSubscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent.toString(), sent.stream().anyMatch(url -> url.contains("album/subscribe?id=5")));
    }

    @Test
    public void unsubscribingAsksFirstAndItsOkButtonUnsubscribes() throws Exception {
        answerWith("{\"title\":\"Spring\",\"is_subscribed\":1,\"album_specific\":[],\"lessons\":[]}");
        Intent intent = new Intent().putExtra("JUMP_CONSTANTS_ALBUM_ID", 5);
        AlbumDetailActivity activity = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.btCancelSubscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TwoBottomDialogFragment dialog = activity.unsubscribeDialog;
        assertEquals("Unsubscribe from this album?", dialog.mBinding.contentText.getText().toString());
        assertEquals("OK", dialog.mBinding.confirmText.getText().toString());
        assertEquals("Cancel", dialog.mBinding.cancelText.getText().toString());
        // The count is taken before Cancel, so the check can show that Cancel sent nothing.
        int before = sent.size();
        dialog.mBinding.cancelText.performClick();
        assertEquals(before, sent.size());
        activity.binding.btCancelSubscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.mBinding.confirmText.performClick();
        // Confirming sends exactly one request, and it is the unsubscribe call for album 5.
        assertEquals(before + 1, sent.size());
        assertTrue(sent.get(before), sent.get(before).contains("album/unsubscribe?id=5"));
    }
}
