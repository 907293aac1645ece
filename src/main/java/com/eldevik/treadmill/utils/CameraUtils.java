package com.eldevik.treadmill.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.constant.JumpConstants;
import com.eldevik.treadmill.data.constant.UserInfoChangeDataEvent;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.oss.OssUploadSync;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.soundcloud.android.crop.Crop;
import com.tbruyelle.rxpermissions2.RxPermissions;

import id.zelory.compressor.Compressor;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

/**
 * Takes or picks a portrait photo, crops it, stores it and uploads it.
 */
public class CameraUtils {
	/**
	 * Receives the results of both the original and the preview uploads.
	 */
	public final OssUploadSync.OssUploadInterface ossCallback;

	/**
	 * File of the original cropped portrait.
	 */
	public final File originalFile;

	public final File tempFile;

	public final Activity activity;
	public final ImageView imageView;

	/**
	 * Construct new CameraUtils.
	 *
	 * @param act       The activity.
	 * @param callback  Callback after upload.
	 * @param imageView ImageView for camera image.
	 */
	public CameraUtils(Activity act, OssUploadSync.OssUploadInterface callback, ImageView imageView) {
		// The file name ends with the user id, so each user keeps a separate original portrait.
		originalFile = new File(FileConstants.ORIGINAL_ICON_PATH + UserInfoManager.getUserid());
		tempFile = FileUtils.getCameraTempFile();

		activity = act;
		ossCallback = callback;
		this.imageView = imageView;

		// Create the directory
		File dir = new File(FileConstants.PREVIEW_PORTRAIT_PATH);
		// The mkdirs results are ignored here, and cropImage checks the original icon directory
		// again before cropping.
		dir.mkdirs();
		dir = new File(FileConstants.ORIGINAL_ICON_PATH);
		dir.mkdirs();
	}

	/**
	 * Rotate the bitmap by the given angle.
	 *
	 * @param bm       Source bitmap.
	 * @param rotation Rotation angle.
	 * @return The rotated bitmap.
	 */
	public static Bitmap rotateBitmap(Bitmap bm, int rotation) {
		Bitmap returnBm;

		// Create new matrix object
		Matrix matrix = new Matrix();
		// Setup rotation degree
		matrix.postRotate(rotation);

		// Return result bitmap bm
		try {
			// A new bitmap replaces bm, and bm is recycled below, so callers must not use bm
			// afterwards. On exception this returns null and bm stays intact.
			returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
		} catch (Exception e) {
			return null;
		}
		if (returnBm == null) {
			returnBm = bm;
		}

		if (bm != returnBm) {
			bm.recycle();
		}
		return returnBm;
	}

	/**
	 * Use this to check if back camera is available.
	 *
	 * @return Whether this device supports camera feature.
	 */
	public static boolean hasCameraFeature() {
		return AppHolder.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	public void startCrop() {
		Crop.pickImage(activity);
	}

	/**
	 * Handles the results from the system camera, the image picker and the crop screen.
	 *
	 * @param requestCode The request code.
	 * @param resultCode  The result code.
	 * @param data        The data from activity result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (Activity.RESULT_OK == resultCode || requestCode == Crop.REQUEST_CROP) {
			if (JumpConstants.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE == requestCode) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() +
							".provider", tempFile);
					cropImage(uri);
				} else {
					cropImage(Uri.fromFile(tempFile));
				}
			} else if (requestCode == Crop.REQUEST_PICK) {
				cropImage(data.getData());
			} else if (requestCode == Crop.REQUEST_CROP) {
				// 裁剪图片
				handleCropResult(resultCode, data);
			}
		}
	}

	/**
	 * Crop the image from uri to system source.
	 *
	 * @param source original file URI.
	 */
	public final void cropImage(Uri source) {
		File outputFile = new File(originalFile.getParent());
		// true only when the directory is missing and cannot be created.
		boolean outputDirUnavailable = ((!outputFile.exists()) && (!outputFile.mkdirs()));
		if (outputDirUnavailable) {
			AppToast.showToastById(2131822234);
			return;
		}
		// Any earlier crop is removed first so the crop screen writes a fresh file to this path.
		if (originalFile.exists() && !originalFile.delete()) {
			AppToast.showToastById(2131822235);
			return;
		}

		Uri destination = Uri.fromFile(originalFile);

		final Crop crop = Crop.of(source, destination);
		// Forces a 1:1 crop.
		crop.asSquare();
		crop.start(activity);
	}

	/**
	 * Handle the crop result, including bitmap processing, write bitmap to
	 * storage and upload to server
	 *
	 * @param resultCode result code
	 * @param result     result object
	 */
	public final void handleCropResult(int resultCode, Intent result) {
		if (resultCode == Activity.RESULT_OK) {
			Bitmap originalBitmap = BitmapUtils.decodeFile(originalFile.getAbsolutePath());
			if (isInvalidBitmap(originalBitmap)) {
				AppToast.showToastById(2131822236);
				return;
			}

			Bitmap rotatedBitmap = this.rotateBitmapByExif(originalBitmap);
			if (isInvalidBitmap(rotatedBitmap)) {
				AppToast.showToastById(2131822237);
				return;
			}

			// Runs on the UI thread, where the view's measured size is read to size the thumbnail.
			imageView.post(new Runnable() {
				@Override
				public void run() {
					imageView.setImageBitmap(rotatedBitmap);
					Bitmap newBitmap;

					try {
						newBitmap = ThumbnailUtils.extractThumbnail(rotatedBitmap, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
					} catch (Exception e) {
						AppToast.showToastById(2131822233);
						CoreUtils.reportException(e);
						return;
					}
					if (isInvalidBitmap(newBitmap)) {
						AppToast.showToastById(2131822233);
						return;
					}
					// Save the bitmap to storage
					String previewFilePath = FileConstants.PREVIEW_PORTRAIT_PATH + UserInfoManager.getUserid();
					if (!compressBitmapToFile(newBitmap, previewFilePath)) {
						AppToast.showToastById(2131822238);
						return;
					}
					// The cropped file is replaced by the rotated, compressed version at the same
					// path. A failed delete stops before any upload.
					if (!originalFile.delete()) {
						AppToast.showToastById(2131822235);
						return;
					}
					if (!compressBitmapToFile(rotatedBitmap, originalFile.getAbsolutePath())) {
						AppToast.showToastById(2131822238);
						return;
					}

					// Uploads and the change event happen only after both files were saved.
					new OssUploadSync(ossCallback).uploadUserImage(originalFile.getAbsolutePath(),
							UserInfoManager.getUserid());
					new OssUploadSync(ossCallback).uploadUserPreview(previewFilePath,
							UserInfoManager.getUserid());
					RxBus.getInstance().post(new UserInfoChangeDataEvent());
				}
			});
		} else if (resultCode == Crop.RESULT_ERROR) {
			AppToast.showLongToast(Crop.getError(result).getMessage());
		}
	}

	/**
	 * Check whether the bitmap is invalid
	 */
	public final boolean isInvalidBitmap(Bitmap rotatedBitmap) {
		return (rotatedBitmap == null) || (rotatedBitmap.getWidth() <= 0) || (rotatedBitmap.getHeight() <= 0);
	}

	/**
	 * Rotate bitmap based on exif orientation attribute
	 */
	public final Bitmap rotateBitmapByExif(Bitmap originalBitmap) {
		Bitmap rotatedBitmap = null;
		int rotation = readExifRotation(originalFile.getAbsolutePath());
		if (rotation != 0) {
			rotatedBitmap = rotateBitmap(originalBitmap, rotation);
		}
		if (rotatedBitmap == null) {
			rotatedBitmap = originalBitmap;
		}
		return rotatedBitmap;
	}

	public final boolean compressBitmapToFile(Bitmap bitmap, String previewFilePath) {
		// The bitmap is written first, then Compressor works on that file, and its output is
		// copied back over the same path.
		FileUtils.saveBitmap(new File(previewFilePath), bitmap, 20);

		File compressParentFile = new File(previewFilePath);
		File compressedFile = null;
		try {
			compressedFile = new Compressor(activity).compressToFile(compressParentFile);
		} catch (IOException e) {
			CoreUtils.reportException(e);
		}

		// On null the first, uncompressed write stays at the path and false is returned.
		if (compressedFile == null) {
			AppToast.showToastById(2131822233);
			return false;
		} else {
			FileUtils.copyFile(compressedFile, previewFilePath);
			return true;
		}
	}

	/**
	 * Read the exif for rotation.
	 *
	 * @param imgPath the image path.
	 * @return The rotation.
	 */
	public final int readExifRotation(String imgPath) {
		// Stays 0 for normal, mirrored or unknown orientations and on read failure. Only 90, 180
		// and 270 lead to a rotation.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(imgPath);
			// 读取图片中相机方向信息
			int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		} catch (IOException e) {
			AppToast.showToastById(2131822237);
			CoreUtils.reportException(e);
		}
		return degree;
	}

	/**
	 * Use system intent to open camera.
	 */
	public void openCamera() {
		if (CoreUtils.isActivityUnusable(activity) || !hasCameraFeature()) {
			AppToast.showToastById(2131820999);
			return;
		}

		RxPermissions rxPermissions = new RxPermissions(activity);
		rxPermissions
				.request(Manifest.permission.CAMERA)
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean permissionGrant) {
						if (CoreUtils.isActivityUnusable(activity) || !permissionGrant) {
							return;
						}
						Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						if (tempFile != null) {
							startCameraActivity(cameraIntent, tempFile);
						}
					}
				});
	}

	public final void startCameraActivity(Intent cameraIntent, File tempFile) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName()
					+ ".provider", tempFile);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		} else {
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(this.tempFile));
		}
		// Matched by the same check in onActivityResult.
		activity.startActivityForResult(cameraIntent, JumpConstants.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
	}
}
