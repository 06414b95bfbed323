/*
 * Compares a server-supplied version code with the installed one and, when an update is due,
 * either opens the download URL or runs an in-app update. The in-app path stores the APK's name
 * and URL, shows either an optional confirm dialog or a progress dialog straight away, and starts
 * ApkDownloadThread. The download threads then post progress and completion through handler, and
 * installApk checks the APK's signatures before launching the system installer. The dialog,
 * progress bar, savePath and downloadInfo fields are shared with those helper classes, so they
 * must be set before the threads that read them start.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import com.meltavio.sdk.library.browser.UrlOpenerFactory;

/**
 * 类说明 版本检查更新类
 */
public class UpdateManager {

    /**
     * Must be an Activity for the dialogs, the UI-thread dismiss in ApkDownloadThread and finish()
     * in forced updates.
     */
    Context context;
    
    private String message;
    /**
     * ApkDownloadThread sets this to a storage root plus "download"; it is null until that thread
     * runs.
     */
    String savePath;
    private boolean downloadStarted = false;
    Dialog progressDialog;
    /**
     * Holds "name", the APK file name, and "url", the download address. checkUpdate fills it
     * before any download starts.
     */
    HashMap<String, String> downloadInfo;

    private String fileName;
    ProgressBar progressBar;
    /**
     * A percentage from 0 to 100, written by DownloadThread and read on the handler thread when
     * message 1 arrives.
     */
    int progress;
    /**
     * Copy of checkUpdate's mode, 0 for optional and 1 for forced; 1 makes installApk finish the
     * Activity.
     */
    private int updateMode;

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * this manager, which must be the UI thread for progress-bar updates.
     */
    Handler handler = new UpdateHandler(this);

    public UpdateManager(Context context) {
        this.context = context;
    }
    

    private void showUpdateDialog() {
        Dialog dialog = new Dialog(context, AppInfoUtil.getResourceId("hand_WaitProgressDialog", "style", context.getPackageName(), context));

        View view = LayoutInflater.from(context).inflate(
                AppInfoUtil.getResourceId("hand_layout_update_noforce", "layout", context.getPackageName(), context), null);

        Button btn_cancel = (Button) view.findViewById(
                AppInfoUtil.getResourceId("id_layout_update_noforce_false", "id", context.getPackageName(), context));
        View.OnClickListener cancelListener = new CancelClickListener(this, dialog);
        btn_cancel.setOnClickListener(cancelListener);
        View.OnClickListener confirmListener = new ConfirmClickListener(this, dialog);
        Button btn_confirm = (Button) view.findViewById(
                AppInfoUtil.getResourceId("id_layout_update_noforce_true", "id", context.getPackageName(), context));
        btn_confirm.setOnClickListener(confirmListener);

        dialog.setCanceledOnTouchOutside(false);
        // The dialog ignores back presses and outside touches, so the user must pick one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
    }


    private void showProgressUpdate() {
        showDownloadProgressDialog();
    }

    final void showDownloadProgressDialog() {
        progressDialog = new Dialog(context, AppInfoUtil.getResourceId("hand_WaitProgressDialog", "style", context.getPackageName(), context));

        View view = LayoutInflater.from(context).inflate(
                AppInfoUtil.getResourceId("hand_layout_update_download_progress", "layout", context.getPackageName(), context), null);
        progressBar = (ProgressBar) view
                .findViewById(AppInfoUtil.getResourceId("id_layout_update_download_progress_pb", "id", context.getPackageName(), context));
        
        // Clears the bar's private only-indeterminate flag by reflection so that
        // setIndeterminate(false) below takes effect and a fill can show.
        ReflectionUtil.setFieldValue(progressBar, "mOnlyIndeterminate", new Boolean(false));
        progressBar.setIndeterminate(false);
        // A solid-color ClipDrawable is revealed from the left by its level, so the bar fills in
        // proportion to progress.
        ClipDrawable cd= new ClipDrawable(new ColorDrawable(Color.parseColor("#1FC000")), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(cd);
        progressBar.setIndeterminateDrawable(context.getResources().
        		getDrawable(android.R.drawable.progress_indeterminate_horizontal));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(view);
        progressDialog.show();
        // The download starts only after progressDialog and progressBar are assigned, because the
        // thread and the handler use them.
        startDownloadThread();
    }

    private void startDownloadThread() {
        // Records status 1 in SdkConfig before the download thread starts.
        SdkConfig.downloadStatus = 1;
        ApkDownloadThread downloadThread = new ApkDownloadThread(this);
        downloadThread.start();
    }

    final void installApk() {
        File apkFile = new File(savePath, downloadInfo.get("name"));
        if (apkFile.exists()) {
        	// A signature mismatch, an unreadable archive or a lookup failure all stop here
        	// without installing.
        	if (!hasInstalledAppSignatures(apkFile)) {
        	    LogUtil.log("UpdateManager", "installApk: APK signature does not match installed app");
        	    return;
        	}
        	LogUtil.log("UpdateManager", "当前的安卓版本为:" + Build.VERSION.SDK_INT);
        	Intent intent = new Intent();
        	intent.setAction(Intent.ACTION_VIEW);
        	if(Build.VERSION.SDK_INT >= 24) {// 判断Android版本是否为24及以上
        	    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        	    Uri contentUri = FileProvider.getUriForFile(context,context.getPackageName() + ".fileProvider", apkFile);
        	    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        	    LogUtil.log("UpdateManager", "11111111111111111111");
        	}else{
        	    intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
				LogUtil.log("UpdateManager", "22222222222222222222");
        	}  
        	context.startActivity(intent);
        	LogUtil.log("UpdateManager", "3333333333333333");
        	 //判断更新方式，选择强制更新时退出游戏
            if(updateMode == 1) {
                if(context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            }
        }
    }


    /**
     * Compares the signatures as sets, so order doesn't matter: archive [A, B] and installed [B,
     * A] match, while [A] and [A, B] don't. Any null or empty data, or an exception, gives false.
     */
    private boolean hasInstalledAppSignatures(File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo == null || installedInfo.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void checkUpdate(int isApp, int checkUpdate, String downLoadUrl, String messsage) {
    	LogUtil.log("UpdateManager", "checkUpdate: " + isApp + checkUpdate + downLoadUrl + messsage);
        // Update checks are skipped entirely while SdkConfig.gameStatus is 1.
        if (SdkConfig.gameStatus != 1) {
        	
            message = messsage;
            int versionCode = AppInfoUtil.getVersionCode(context);
            AppUtil_OuterAccess.writeLog2File( "other sdk  ingame  checkUpdate: " + isApp + "--" + versionCode+ "--" + checkUpdate + "--" + downLoadUrl + "--" + messsage, 0);
            // isApp 0 means no version was supplied; any other value that differs from the
            // installed code counts as an update.
            if (isApp != 0 && isApp != versionCode) {
                // With useWebUpdate the URL is opened even when the server's code is lower; the
                // in-app path needs a strictly higher code.
                if (SdkSwitch.useWebUpdate) {
                    // 方式一 打开下载地址
                	UrlOpenerFactory.create(context, downLoadUrl).open();
                } else if (SdkSwitch.useWebUpdate == false && (isApp > versionCode)) {
                    // 方式二 手机客户端更新
                	AppInfoUtil.setIsDoAppUpdate(context, 1);
                    
                    // The file name is the last path segment, so "a/b/game.apk" gives "game.apk".
                    String[] split = downLoadUrl.split("/");
                    fileName = split[split.length - 1];
                    LogUtil.log("UpdateManager", "checkUpdate: " + fileName);
                    downloadInfo = new HashMap<String, String>();
                    downloadInfo.put("name", fileName);
                    downloadInfo.put("url", downLoadUrl);
                    updateMode = checkUpdate;
                    // Mode 0 asks first and 1 downloads at once; any other value stores the
                    // download info but shows nothing.
                    if (checkUpdate == 0) {
                        showUpdateDialog();
                    } else if (checkUpdate == 1) {
                        showProgressUpdate();
                    }
                }
            }
        }
    }
}
