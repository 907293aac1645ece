/*
 * Image loading helpers: Picasso wrappers for URLs, files and resources, a banner loader built on
 * them, tables that map level and rank numbers to drawables, and loading of user and robot
 * portraits. A portrait is first read from a local directory chosen by ComeFrom, with the id as
 * the file name. If that file is missing, loadImageFrom shows a placeholder chosen by Sex and
 * starts an OSS download; on success it loads the downloaded file into the same view.
 * fetchUserImageAsync follows the same path but hands a Bitmap to a callback.
 */
package com.eldevik.treadmill.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.oss.BaseOSSAsyncTask;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadManager;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageUtils {

    /**
     * Adapter for the banner library. Each path is cast to a String URL without a check, and an
     * empty or null URL leaves the view untouched.
     */
    public static class PicassoImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String targetUrl = (String) path;
            if (!CoreUtils.isTextEmpty(targetUrl)) {
                ImageUtils.loadUrlInto(targetUrl, imageView);
            }
        }
    }
    
    /**
     * Twenty entries indexed by level minus one, so valid levels are 1 to 20, and level n gets the
     * nth entry; reordering the list changes which image each level shows.
     */
    public static final ArrayList<Integer> levelIconIds = new ArrayList<>(Arrays.asList(
            R.drawable.board_level_icon_51_20_0,
            R.drawable.board_level_icon_51_20_11,
            R.drawable.board_level_icon_51_20_13,
            R.drawable.board_level_icon_51_20_14,
            R.drawable.board_level_icon_51_20_15,
            R.drawable.board_level_icon_51_20_16,
            R.drawable.board_level_icon_51_20_17,
            R.drawable.board_level_icon_51_20_18,
            R.drawable.board_level_icon_51_20_19,
            R.drawable.board_level_icon_51_20_1,
            R.drawable.board_level_icon_51_20_2,
            R.drawable.board_level_icon_51_20_3,
            R.drawable.board_level_icon_51_20_4,
            R.drawable.board_level_icon_51_20_5,
            R.drawable.board_level_icon_51_20_6,
            R.drawable.board_level_icon_51_20_7,
            R.drawable.board_level_icon_51_20_8,
            R.drawable.board_level_icon_51_20_9,
            R.drawable.board_level_icon_51_20_10,
            R.drawable.board_level_icon_51_20_12));

    /**
     * Same size and indexing as levelIconIds: level n reads index n - 1 of 20.
     */
    public static final ArrayList<Integer> levelBadgeIds = new ArrayList<>(Arrays.asList(
            R.drawable.lv_0,
            R.drawable.lv_11,
            R.drawable.lv_13,
            R.drawable.lv_14,
            R.drawable.lv_15,
            R.drawable.lv_16,
            R.drawable.lv_17,
            R.drawable.lv_18,
            R.drawable.lv_19,
            R.drawable.lv_1,
            R.drawable.lv_2,
            R.drawable.lv_3,
            R.drawable.lv_4,
            R.drawable.lv_5,
            R.drawable.lv_6,
            R.drawable.lv_7,
            R.drawable.lv_8,
            R.drawable.lv_9,
            R.drawable.lv_10,
            R.drawable.lv_12));

    /**
     * Same size and indexing as the other level tables: level n reads index n - 1 of 20.
     */
    public static final ArrayList<Integer> levelMedalIds = new ArrayList<>(Arrays.asList(
            R.drawable.level_icon_51_0,
            R.drawable.level_icon_51_11,
            R.drawable.level_icon_51_13,
            R.drawable.level_icon_51_14,
            R.drawable.level_icon_51_15,
            R.drawable.level_icon_51_16,
            R.drawable.level_icon_51_17,
            R.drawable.level_icon_51_18,
            R.drawable.level_icon_51_19,
            R.drawable.level_icon_51_1,
            R.drawable.level_icon_51_2,
            R.drawable.level_icon_51_3,
            R.drawable.level_icon_51_4,
            R.drawable.level_icon_51_5,
            R.drawable.level_icon_51_6,
            R.drawable.level_icon_51_7,
            R.drawable.level_icon_51_8,
            R.drawable.level_icon_51_9,
            R.drawable.level_icon_51_10,
            R.drawable.level_icon_51_12));

    /**
     * Five entries, for rank ids 1001 to 1005.
     */
    public static final ArrayList<Integer> rankIconIds = new ArrayList<>(Arrays.asList(
            R.drawable.challenge_ranking_rank_icon_51_1,
            R.drawable.challenge_ranking_rank_icon_51_2,
            R.drawable.challenge_ranking_rank_icon_51_3,
            R.drawable.challenge_ranking_rank_icon_51_4,
            R.drawable.challenge_ranking_rank_icon_51_5));

    public static int getLevelIconRes(int lv) {
        // Example: level 1 returns the first entry and level 20 the last; level 0 or 21 throws
        // IndexOutOfBoundsException.
        return levelIconIds.get(lv - 1);
    }

    public static int getLevelBadgeRes(int lv) {
        return levelBadgeIds.get(lv - 1);
    }

    public static int getLevelMedalRes(int lv) {
        return levelMedalIds.get(lv - 1);
    }

    // Rank ids start at 1001
    public static int getRankIconRes(int id) {
        // Example: id 1003 reads index 2; ids below 1001 or above 1005 throw
        // IndexOutOfBoundsException.
        return rankIconIds.get(id - 1001);
    }

    public static void loadUrlInto(String url, ImageView imageView) {
        // Picasso loads in the background and sets the image when it is ready; a later Picasso
        // request into the same view replaces this one.
        Picasso.get().load(url).into(imageView);
    }

    public static void loadFileInto(File imageFile, ImageView imageView) {
        Picasso.get().load(imageFile).into(imageView);
    }

    public static void loadUrlTarget(String url, Target target) {
        // Picasso keeps only a weak reference to the target, so the caller must hold on to it
        // until loading finishes.
        Picasso.get().load(url).into(target);
    }

    public static void loadFileIfExists(File imageFile, ImageView imageView) {
        // When CoreUtils.isNonEmptyFile rejects the file, Picasso is not called and the view keeps
        // its current image.
        if (CoreUtils.isNonEmptyFile(imageFile)) {
            Picasso.get().load(imageFile).into(imageView);
        }
    }

    public static void loadResourceInto(int resId, ImageView imageView) {
        Picasso.get().load(resId).into(imageView);
    }

    public static void loadUserAvatar(ImageView imageView) {
        // Any sex other than SEX_MALE is shown as FEMALE, so the current user never gets the
        // UNKNOWN placeholder.
        loadUserImage(UserInfoManager.getUserid(), UserInfoManager.getSex() == UserInfoManager.SEX_MALE ? Sex.MALE : Sex.FEMALE, imageView);
    }

    public static void loadUserImage(String userId, Sex sex, ImageView imageView) {
        loadImageFrom(userId, sex, imageView, ComeFrom.USER);
    }

    public static void loadRobotImage(String robotId, Sex sex, ImageView imageView) {
        loadImageFrom(robotId, sex, imageView, ComeFrom.ROBOT);
    }

    public static void loadImageFrom(final String userId, final Sex sex, final ImageView imageView, final ComeFrom userType) {
        // A local file that decodes is shown, and no download starts.
        Bitmap bitmap = loadLocalBitmap(userId, getIconDirectory(userType));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // The placeholder is set before the download starts, so the view shows it while the
            // request runs.
            switch (sex) {
                case MALE:
                    imageView.setImageResource(R.drawable.portrait_sub_male_night);
                    break;
                case FEMALE:
                    imageView.setImageResource(R.drawable.portrait_sub_female_night);
                    break;
                case UNKNOWN:
                default:
                    imageView.setImageResource(2131165402);
            }
            switch (userType) {
                case USER:
                    // On success the file from FileConstants.getUserImagePreviewFile is loaded
                    // into the same view; on failure the placeholder stays.
                    OssDownloadManager.downloadUserImagePreview(userId, new BaseOSSAsyncTask.OssDownloadInterface() {
                        @Override
                        public void onSuccess() {
                            loadFileInto(FileConstants.getUserImagePreviewFile(userId), imageView);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                    break;
                case ROBOT:
                    // Robots use the danmaku image download and its file instead of the user
                    // preview.
                    OssDownloadManager.downloadDanmakuImage(userId, new BaseOSSAsyncTask.OssDownloadInterface() {
                        @Override
                        public void onSuccess() {
                            loadFileInto(FileConstants.getUserImageDanmakuFile(userId), imageView);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                    break;
            }
        }
    }

    public interface UserImageCallback {
        void onImageLoaded(Bitmap bitmap);
    }

    public static void fetchUserImage(String userId, Sex sex, ComeFrom comeFrom, UserImageCallback callback) {
        // Passes straight through; the callback may run synchronously when a local copy already
        // exists.
        fetchUserImageAsync(userId, sex, comeFrom, callback);
    }

    public static void fetchUserImageAsync(final String userId, final Sex sex, final ComeFrom comeFrom, final UserImageCallback callback) {
        BaseOSSAsyncTask.OssDownloadInterface ossDownloadInterface = new BaseOSSAsyncTask.OssDownloadInterface() {
            @Override
            public void onSuccess() {
                // After a download the bitmap is read again from the ComeFrom directory; if that
                // file still cannot be decoded, the callback is never called.
                Bitmap bitmap = loadLocalBitmap(userId, getIconDirectory(comeFrom));
                if (bitmap != null) {
                    callback.onImageLoaded(bitmap);
                }
            }

            @Override
            public void onFailure() {
                // On failure the placeholder for the given sex is decoded from resources and
                // passed on, so the caller gets a Bitmap in this case too.
                switch (sex) {
                    case MALE:
                        callback.onImageLoaded(BitmapFactory.decodeResource(AppHolder.getContext().getResources(), R.drawable.portrait_sub_male_night));
                        break;
                    case FEMALE:
                        callback.onImageLoaded(BitmapFactory.decodeResource(AppHolder.getContext().getResources(), R.drawable.portrait_sub_female_night));
                        break;
                    case UNKNOWN:
                    default:
                        callback.onImageLoaded(BitmapFactory.decodeResource(AppHolder.getContext().getResources(), 2131165402));
                }
            }
        };
        // On a local hit the callback runs at once on the calling thread, and no download starts.
        Bitmap bitmap = loadLocalBitmap(userId, getIconDirectory(comeFrom));
        if (bitmap != null) {
            callback.onImageLoaded(bitmap);
        } else {
            switch (comeFrom) {
                case USER:
                    OssDownloadManager.downloadUserImagePreview(userId, ossDownloadInterface);
                    break;
                case ROBOT:
                    OssDownloadManager.downloadDanmakuImage(userId, ossDownloadInterface);
                    break;
            }
        }
    }

    /**
     * Maps USER to the preview portrait path and ROBOT to the danmaku robot icon path; a null
     * argument makes the switch throw NullPointerException.
     */
    public static String getIconDirectory(ComeFrom comeFrom) {
        String filePath = null;
        switch (comeFrom) {
            case USER:
                filePath = FileConstants.PREVIEW_PORTRAIT_PATH;
                break;
            case ROBOT:
                filePath = FileConstants.DANMAKU_ROBOT_ICON_PATH;
        }
        return filePath;
    }

    public static Bitmap loadLocalBitmap(String userId, String filePath) {
        // An empty or null directory returns null without reading the disk.
        if (CoreUtils.isTextEmpty(filePath))
            return null;

        // The id is appended straight to the directory string, so any separator has to come from
        // the directory constant.
        File displayIconFile = new File(filePath + userId);

        return BitmapUtils.decodeFile(displayIconFile);
    }

    public static void loadWithGlide(Context context, String url, ImageView targetImageView) {
        // Glide ties this request to the lifecycle of the given context.
        Glide.with(context).load(url).into(targetImageView);
    }

    /**
     * UNKNOWN falls through to the default branch of the placeholder switches, which uses a
     * resource id written as a number.
     */
    public enum Sex {
        UNKNOWN, MALE, FEMALE;
    }

    public enum ComeFrom {
        ROBOT, USER;
    }
}
