/*
 * Launches an Android share chooser for text, an image or a link as soon as a SharePopup is
 * constructed, then reports to the SdkResultCallBack. The constructor stores its arguments and
 * calls dispatchShare, which picks a path by shareType: 0 sends the title and description as plain
 * text, 1 shares a picture, and 2 sends the link. For a picture, an image file or a mipmap icon is
 * decoded, drawn onto a white bitmap, written to share.png and shared as a file Uri. A missing
 * image file, a null bitmap, a thrown exception or an empty link each show a toast and call
 * onFailture.
 */
package com.meltavio.sdk.library.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdCardUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// share窗口
public class SharePopup extends PopupWindow {
	/**
	 * Package-visible so ShareErrorToast can reach it; it also serves as the Context for toasts,
	 * resources and startActivity.
	 */
	Activity activity;
	/**
	 * Selects the branch in dispatchShare: 0 text, 1 image, 2 link; any other value shares nothing
	 * and calls no callback.
	 */
	private int shareType;
	private String title;
	private String description;
	private String link;
	private String iconName;
	private String imagePath;
	private SdkResultCallBack callBack;
	private String logTag = SharePopup.class.getSimpleName();

	/**
	 * Construction itself starts the share: a dispatchType of 0 or 1 runs dispatchShare, and any
	 * other value only stores the fields.
	 */
	public SharePopup(int dispatchType, int type, Activity activity, String title,
			String desc, String link, String iconName, String imagePath, SdkResultCallBack callBack) {
		this.activity = activity;
		this.shareType = type;

		this.title = title;
		this.description = desc;
		this.link = link;
		this.iconName = iconName;
		this.imagePath = imagePath;
		this.callBack = callBack;

		if (dispatchType == 0) {
			dispatchShare(dispatchType);
		} else if (dispatchType == 1) {

			dispatchShare(dispatchType);

		}

	}

	// 合成白色底的图片
	public static Bitmap composeOnWhite(Context context, Bitmap bitmap, Options option) {
		// These 200x200 defaults apply only when composeOnWhite gets no Options.
		int width = 200;
		int height = 200;

		Bitmap invBitmap = null;
		// With Options from a bounds-only decode, the canvas matches the source; for example, a
		// 512x300 image yields a 512x300 white bitmap.
		if (option != null) {
			width = option.outWidth;
			height = option.outHeight;
			invBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
		} else {
			invBitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(invBitmap);
		// The canvas is filled white before the source is drawn, unscaled at the top-left, so
		// transparent source pixels come out white.
		canvas.drawColor(context.getResources().getColor(android.R.color.white));
		canvas.drawBitmap(bitmap, 0, 0, new Paint());
		return invBitmap;
	}

	private void dispatchShare(int dispatchType) {
		if (shareType == 0) {
			// 分享文本
			if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
				// The toast only warns here; the text share still proceeds and onSuccess is still
				// called.
				Toast.makeText(activity, "分享的标题或描述不能为空", Toast.LENGTH_LONG).show();
			}
			Intent textIntent = new Intent(Intent.ACTION_SEND);
			textIntent.setType("text/plain");
			textIntent.putExtra(Intent.EXTRA_SUBJECT, "SUBJECT");
			textIntent.putExtra(Intent.EXTRA_TITLE, "TITLE");
			// The shared text is the title and description joined by a newline, while the subject
			// and title extras are fixed strings.
			textIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description);
			textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(Intent.createChooser(textIntent, "分享到"));
			// Success is reported as soon as the chooser is started, not after the user picks a
			// target.
			callBack.onSuccess(new Bundle());
		} else if (shareType == 1) {
			Options options = new Options();
			Bitmap bitmap = null;
			// With inJustDecodeBounds set, the first decode below only fills outWidth and
			// outHeight. A second decode without options loads the pixels, and those sizes later
			// size the white canvas.
			options.inJustDecodeBounds = true;
			if (!TextUtils.isEmpty(imagePath)) {
				File textureFile = new File(imagePath);
				if (textureFile.exists()) {
					BitmapFactory.decodeFile(imagePath, options);
					// 加载图片的bitmap
					bitmap = BitmapFactory.decodeFile(imagePath);
				} else {
					LogUtil.log(logTag, "file:" + imagePath + "   not exists");
					Toast.makeText(activity, "获取不到分享指定路径下的图片", Toast.LENGTH_LONG).show();
					// A missing file ends the share with a toast and a failure to the callback.
					callBack.onFailture(0, "获取不到分享指定路径下的图片");
					return;
				}
			} else {
				// 未指定图片路径时，提取项目的图标作为分享的图片
				if (TextUtils.isEmpty(iconName)) {
					// This default icon name is used when neither an image path nor an icon name
					// was given.
					iconName = "hand_icon_move";
				}
				// The icon name is resolved as a mipmap resource in the app's own package and is
				// decoded twice, first for bounds and then for pixels, as with a file.
				BitmapFactory.decodeResource(activity.getResources(), AppInfoUtil.getResourceId(iconName, "mipmap", activity.getPackageName(), activity),
						options);
				bitmap = BitmapFactory.decodeResource(activity.getResources(), AppInfoUtil.getResourceId(iconName, "mipmap", activity.getPackageName(), activity));
			}

			// A null bitmap means a failed decode: a toast, a log and a failure to the callback.
			if (bitmap == null) {
				LogUtil.log(logTag, "获取分享的图片有误，bitmap为null");
				Toast.makeText(activity, "获取分享图片的bitmap为空", Toast.LENGTH_LONG).show();
				callBack.onFailture(0, "获取分享图片的bitmap为空");
			} else {
				try {
					// The white-backed copy is written to disk, and its file Uri goes into
					// EXTRA_STREAM for the image chooser.
					File file = saveBitmapToFile(composeOnWhite(activity, bitmap, options));
					Uri uri = Uri.fromFile(file);
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					shareIntent.setType("image/*");
					activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
					callBack.onSuccess(new Bundle());
				} catch (Exception e) {
					// The toast is posted to the UI thread through ShareErrorToast, and the
					// failure is then logged and sent to the callback.
					activity.runOnUiThread(new ShareErrorToast(this));
					AppUtil_OuterAccess.writeLog2File("获取分享图片文件的时候:" + e.getMessage(), 0);
					e.printStackTrace();
					callBack.onFailture(0, "读取分享图片有误，请确认是否开启了读取SD的权限");
				}
			}
		} else if (shareType == 2) {
			if(TextUtils.isEmpty(link)){
				Toast.makeText(activity, "分享的链接为空", Toast.LENGTH_LONG).show();
				callBack.onFailture(0, "分享的链接为空");
			}else{
				Intent linkIntent = new Intent(Intent.ACTION_SEND);
				linkIntent.setType("text/plain");
				linkIntent.putExtra(Intent.EXTRA_SUBJECT, "SUBJECT");
				linkIntent.putExtra(Intent.EXTRA_TITLE, "TITLE");
				linkIntent.putExtra(Intent.EXTRA_TEXT, link);
				linkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(Intent.createChooser(linkIntent, "分享到"));
				callBack.onSuccess(new Bundle());
			}
		}
	}

	/**
	 * Writes the bitmap as share.png in the app's external files directory when storage is
	 * mounted, and otherwise under an empty parent path. Every share reuses that name, so each one
	 * replaces the previous image. The passed bitmap is recycled after compression, so callers
	 * must not use it afterwards. Exceptions are logged, and the File object is still returned.
	 */
	public File saveBitmapToFile(Bitmap bitmap) {

		FileOutputStream fos = null;
		File myCaptureFile = null;

		try {
			String path = "";
			if (SdCardUtil.isExternalStorageMounted()) {
				path = activity.getExternalFilesDir("").getAbsolutePath().toString()
						+ File.separator;
			} else {
				path = "";
			}
			myCaptureFile = new File(path, "share.png");
			if (!myCaptureFile.getParentFile().exists()) {
				myCaptureFile.mkdirs();
			}
			// An existing share.png is deleted so that the stream opened below starts a fresh
			// file.
			if (myCaptureFile.exists()) {
				myCaptureFile.delete();
			} else {
				myCaptureFile.createNewFile();
			}
			fos = new FileOutputStream(myCaptureFile);
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			bitmap.recycle();
		} catch (Exception ex) {
			AppUtil_OuterAccess.writeLog2File("保存分享的图片:" + ex.getMessage(), 0);
			ex.printStackTrace();
		} finally {
			// The stream is closed in finally, whether compression succeeded or failed.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return myCaptureFile;
	}

}
