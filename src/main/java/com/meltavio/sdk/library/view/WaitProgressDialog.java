/*
 * Progress dialog that finds its style, loading drawable and layout by resource name at runtime
 * through AppInfoUtil, using the host Activity's package name. The constructor picks the theme and
 * drawable id, then onCreate inflates the layout and binds the text and image views. setContent
 * therefore works only after the dialog has been created. Neither the back key nor a touch outside
 * dismisses it.
 */
package com.meltavio.sdk.library.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * 加载等待进度条
 */
public class WaitProgressDialog extends ProgressDialog {

	private int count = 0;
	private TextView mLoadingTv;
	private ImageView mImageView;
	private String mLoadingTip;
	private AnimationDrawable mAnimation;
	private int mResid;
	private Context mContext;
	private String oldLoadingTip;

	private static volatile WaitProgressDialog instance = null;

	public WaitProgressDialog(Context context, int stringResID) {
		// The context must be an Activity, since the casts here throw ClassCastException
		// otherwise.
		super(context, AppInfoUtil.getResourceId("hand_WaitProgressDialog",
				"style", ((Activity) context).getPackageName(), context));

		mContext = context;

		mLoadingTip = "" + stringResID;

		int resid = AppInfoUtil.getResourceId("hand_progress_wait_loading",
				"drawable", ((Activity) context).getPackageName(), context);

		mResid = resid;

		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initView runs first so the views exist before anything else uses them.
		initView();

		initData();

	}

	// 禁止返回键
	@Override
	public void onBackPressed() {
	}

	private void initView() {

		int loginLayout = AppInfoUtil.getResourceId("hand_progress_dialog",
				"layout", ((Activity) mContext).getPackageName(), mContext);

		// The content view must be set before the findViewById calls, which would otherwise return
		// null.
		setContentView(loginLayout);

		mLoadingTv = (TextView) this.findViewById(2131558691);

		mImageView = (ImageView) this.findViewById(2131558690);

	}

	private void initData() {

	}

	public void setContent(String content) {
		// Call this only after onCreate, because mLoadingTv stays null until then.
		mLoadingTv.setText(content);
	}

}
