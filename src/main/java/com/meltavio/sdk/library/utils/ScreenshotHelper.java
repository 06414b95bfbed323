/*
 * Captures a window's rendered content as a bitmap, saves it as a PNG, adds it to the device
 * gallery and reports the outcome in a toast. Both methods take the same steps. They grab the
 * decor view's drawing cache, write it to demo.png in the external storage root, insert that file
 * into MediaStore and then broadcast a media-scanner request. They differ only in whose window is
 * captured, an activity's or a dialog's, and in the toast text.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotHelper {
	/**
	 * 保存屏幕截图
	 * 
	 * @param activity
	 */
	public void saveScreenshot(Activity activity) {
		/**
		 * 获取窗口的绘图缓存
		 */
		View view = activity.getWindow().getDecorView();
		// The cache has to be enabled and built before getDrawingCache returns the current
		// rendering. It can still return null, and then the method ends without writing anything
		// or showing a toast.
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();

		/**
		 * 保存到sd卡上
		 */
		String sdStatus = android.os.Environment.getExternalStorageDirectory()
				.getAbsolutePath().toString();
		// The path is fixed and the date string computed below is not part of it, so every capture
		// from either method overwrites the same demo.png.
		String filePhat = sdStatus + "/demo.png";

		long currentTime = System.currentTimeMillis();
		String date = DateFormat.format("yyyy-MM-dd kk.mm.ss", currentTime)
				.toString() + ".png";

		File file = new File(filePhat);
		if (!file.getParentFile().exists()) {
			file.mkdirs();
		}

		// If the file cannot be created, the error is only printed and writing is still attempted
		// below.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		if (bitmap != null) {

			try {
				FileOutputStream fos = new FileOutputStream(file);
				// PNG is lossless, so the quality argument of 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();

				String path = file.getPath();
				// 插入图库
				String url = MediaStore.Images.Media.insertImage(
						activity.getContentResolver(), path, "demo.png", null);
				// insertImage returns null when the gallery insert fails, and that is the only
				// case that shows the failure toast. Exceptions from writing or inserting go to
				// the catch, which shows their message.
				if (url != null) {
					MediaStore.Images.Media.getBitmap(activity.getContentResolver(),
							Uri.parse(url));
					Toast.makeText(activity, "截图成功", Toast.LENGTH_SHORT).show();
					// 通知图库更新
					Intent scannerIntent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					scannerIntent.setData(Uri.fromFile(new File(url)));
					activity.sendBroadcast(scannerIntent);
					
				} else {
					Toast.makeText(activity, "截图失败", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(activity, "截图出错：" + e.getMessage(),Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Works like saveScreenshot but captures the dialog's own window. The activity still supplies
	 * the content resolver for the gallery insert and the context for every toast.
	 */
	public void saveDialogScreenshot(Activity activity, Dialog dialog) {
		/**
		 * 获取对话框窗口的绘图缓存
		 */

		View view = dialog.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();

		String sdStatus = android.os.Environment.getExternalStorageDirectory()
				.getAbsolutePath().toString();
		String filePhat = sdStatus + "/demo.png";

		long currentTime = System.currentTimeMillis();
		String date = DateFormat.format("yyyy-MM-dd kk.mm.ss", currentTime)
				.toString() + ".png";

		File file = new File(filePhat);
		if (!file.getParentFile().exists()) {
			file.mkdirs();
		}

		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		if (bitmap != null) {

			try {
				FileOutputStream fos = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();

				String path = file.getPath();
				// 插入图库
				String url = MediaStore.Images.Media.insertImage(
						activity.getContentResolver(), path, "demo.png", null);
				MediaStore.Images.Media.getBitmap(activity.getContentResolver(),
						Uri.parse(url));
				if (url != null) {
					Toast.makeText(activity, "截图游客账号成功,可在相册查看哦", Toast.LENGTH_LONG)
							.show();
					// 通知图库更新
					Intent scannerIntent = new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					scannerIntent.setData(Uri.fromFile(new File(url)));
					activity.sendBroadcast(scannerIntent);
				} else {
					Toast.makeText(activity, "截图游客账号失败", Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
				// Unlike saveScreenshot, this toast leaves out the exception message.
				Toast.makeText(activity, "截图游客账号出错", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
