/*
 * Base activity that, in onCreate, fetches the shared IntentUtils, builds a LoadingDialog on
 * itself and registers itself in ActivityContext, and removes that registration in onDestroy.
 * Lifecycle callbacks only log through LogUtil. Navigation and finish helpers hand this activity
 * to the matching IntentUtils method, and toast helpers show short or long messages from text or
 * string resources. A failed network session hides the loading dialog, while parse success and
 * load-more are empty hooks that subclasses override.
 */
package com.ellelio.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.ellelio.dialog.LoadingDialog;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.ellelio.utils.ActivityContext;
import com.ellelio.utils.IntentUtils;
import com.ellelio.utils.LogUtil;
import com.ellelio.view.pull.interfaces.OnLoadMoreListener;

public class FrameFragmentActivity extends FragmentActivity implements OnParseObserver<Object>, OnFailSessionObserver,OnLoadMoreListener {
	/**
	 * 获取结果返回的CODE
	 */
	protected final int RESULT_CODE = 0x1000;
	/**
	 * Holds the runtime class name, so log lines from a subclass name that subclass rather than
	 * this base.
	 */
	public String TAG = getClass().getSimpleName();

	/**
	 * Both fields are set only in onCreate, so the dialog and navigation helpers need onCreate to
	 * have run.
	 */
	protected LoadingDialog mLoadingDialog;
	protected IntentUtils intentUtils;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.e(TAG,TAG+"==>>onCreate activity");
		if(null == intentUtils){
			intentUtils = IntentUtils.getIntentUtils();
		}
		if(null == mLoadingDialog){
			mLoadingDialog = new LoadingDialog(FrameFragmentActivity.this);
		}
		// Paired with ActivityContext.remove in onDestroy.
		ActivityContext.put(FrameFragmentActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.e(TAG,TAG+"==>>onResume activity");
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogUtil.e(TAG,TAG+"==>>onStart activity");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LogUtil.e(TAG,TAG+"==>>onRestart activity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.e(TAG,TAG+"==>>onPause activity");
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogUtil.e(TAG,TAG+"==>>onStop activity");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.e(TAG,TAG+"==>>onDestroy activity");
		// Unregisters the activity that onCreate put in ActivityContext.
		ActivityContext.remove(FrameFragmentActivity.this);
	}

	@Override
	public void onParseSuccess(Object object, int type, Object method) {
	}

	public void startActivityLeft(Intent intent) {
		intentUtils.startActivityLeft(FrameFragmentActivity.this, intent);
	}
	public void startActivityForResultCodeLeft(Intent intent){
		// Uses the fixed RESULT_CODE in place of a caller-supplied request code.
		intentUtils.startActivityForResultLeft(FrameFragmentActivity.this, intent, RESULT_CODE);
	}
	public void startActivityForResultLeft(Intent intent, int requestCode) {
		// This and the helpers below pass this activity, the intent and any request code unchanged
		// to the IntentUtils method of the same name.
		intentUtils.startActivityForResultLeft(FrameFragmentActivity.this, intent,requestCode);
	}

	public void startActivityRight(Intent intent) {
		intentUtils.startActivityRight(FrameFragmentActivity.this, intent);
	}

	public void startActivityForResultRight(Intent intent, int requestCode) {
		intentUtils.startActivityForResultRight(FrameFragmentActivity.this, intent,requestCode);
	}

	protected void startActivityTop(Intent intent) {
		intentUtils.startActivityTop(FrameFragmentActivity.this, intent);
	}

	public void startActivityForResultTop(Intent intent, int requestCode) {
		intentUtils.startActivityForResultTop(FrameFragmentActivity.this, intent,requestCode);
	}

	protected void startActivityBottom(Intent intent) {
		intentUtils.startActivityBottom(FrameFragmentActivity.this, intent);
	}

	public void startActivityShortBottom(Intent intent) {
		intentUtils.startActivityShortBottom(FrameFragmentActivity.this, intent);
	}

	public void startActivityForResultBottom(Intent intent, int requestCode) {
		intentUtils.startActivityForResultBottom(FrameFragmentActivity.this, intent,requestCode);
	}
	
	public void finishLeft() {
		intentUtils.finishLeft(FrameFragmentActivity.this);
	}

	public void finishRight() {
		intentUtils.finishRight(FrameFragmentActivity.this);
	}

	public void finishTop() {
		intentUtils.finishTop(FrameFragmentActivity.this);
	}

	public void finishBottom() {
		intentUtils.finishBottom(FrameFragmentActivity.this);
	}

	public void finishShortBottom() {
		intentUtils.finishShortBottom(FrameFragmentActivity.this);
	}
	
	public void showShortTost(final String msg) {
		// No attach check is needed here, unlike the fragment base, since the activity is its own
		// context.
		Toast.makeText(FrameFragmentActivity.this, msg, Toast.LENGTH_SHORT).show();
	}

	public void showShortTost(final int resId) {
		Toast.makeText(FrameFragmentActivity.this, getString(resId), Toast.LENGTH_SHORT).show();
	}

	public void showLongToast(final String msg) {
		Toast.makeText(FrameFragmentActivity.this, msg, Toast.LENGTH_LONG).show();
	}

	public void showLongToast(final int resId) {
		Toast.makeText(FrameFragmentActivity.this, getString(resId), Toast.LENGTH_LONG).show();
	}

	public void initActivity(Class cls) {
		// Opens cls with no extras through the left-hand navigation helper.
		startActivityLeft(new Intent(FrameFragmentActivity.this, cls));
	}

	public void showDialog() {
		// The isShowing check means a second showDialog while the dialog is open does nothing.
		if (!mLoadingDialog.isShowing()) {
			mLoadingDialog.show();
		}
	}

	public void dismissDialog() {
		// Dismissing a dialog that is not showing is skipped.
		if (mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	@Override
	public void onFailSession(String msg, int errorCode, int requestCode, Object method) {
		// Subclasses overriding this should call super so a failed request still closes the
		// loading dialog.
		dismissDialog();
	}

	@Override
	public void onLoadMore() {
	}
}
