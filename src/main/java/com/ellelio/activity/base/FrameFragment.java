/*
 * Base fragment whose onCreate fetches a shared IntentUtils, builds a LoadingDialog on the host
 * activity and registers the fragment in ActivityContext, which onDestroy undoes. Lifecycle
 * callbacks only log through LogUtil. Navigation and finish helpers pass the host activity to
 * IntentUtils, toast helpers skip when no activity is attached, and the photo helpers start
 * gallery or camera intents with fixed request codes. A failed network session hides the loading
 * dialog, while parse success and load-more are empty hooks for subclasses. intentUtils and
 * mLoadingDialog stay null until onCreate, so the helpers need onCreate to have run first.
 */
package com.ellelio.activity.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ellelio.dialog.LoadingDialog;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.ellelio.utils.ActivityContext;
import com.ellelio.utils.IntentUtils;
import com.ellelio.utils.LogUtil;
import com.ellelio.view.pull.interfaces.OnLoadMoreListener;

import java.io.File;

/**
 **最基础的Fragment
 */

public class FrameFragment extends Fragment implements OnFailSessionObserver, OnParseObserver<Object>,OnLoadMoreListener{

	/**
	 * 日志数据
	 */
	protected final String TAG = getClass().getSimpleName();
	/**
	 * Created once in onCreate against the host activity; showDialog and dismissDialog dereference
	 * it, so they must not be called before onCreate.
	 */
	protected LoadingDialog mLoadingDialog;

	protected IntentUtils intentUtils;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.e(TAG,TAG+"==>>onCreate");
		// The null checks keep instances that already exist rather than replacing them.
		if(null == intentUtils){
			intentUtils = IntentUtils.getIntentUtils();
		}
		if(null == mLoadingDialog){
			mLoadingDialog = new LoadingDialog(getActivity());
		}
		// Paired with ActivityContext.remove in onDestroy, so the registration lasts from creation
		// to destruction of the fragment.
		ActivityContext.put(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtil.e(TAG,TAG+"==>>onActivityCreated");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Adds nothing to the Fragment default, which gives no view, so subclasses that show
		// content override this.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.e(TAG,TAG+"==>>onResume");
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.e(TAG,TAG+"==>>onStart");
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.e(TAG,TAG+"==>>onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.e(TAG,TAG+"==>>onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ActivityContext.remove(this);
		LogUtil.e(TAG,TAG+"==>>onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtil.e(TAG,TAG+"==>>onDestroyView");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogUtil.e(TAG,TAG+"==>>onDetach");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil.e(TAG,TAG+"==>>onSaveInstanceState");
	}

	public void startActivityLeft(Intent intent) {
		// Each navigation and finish helper below passes the current host activity and, where
		// given, the intent and request code unchanged to the IntentUtils method of the same name.
		intentUtils.startActivityLeft(getActivity(), intent);
	}

	public void startActivityForResultLeft(Intent intent, int requestCode) {
		intentUtils.startActivityForResultLeft(getActivity(), intent, requestCode);
	}

	public void startActivityRight(Intent intent) {
		intentUtils.startActivityRight(getActivity(), intent);
	}

	public void startActivityForResultRight(Intent intent, int requestCode) {
		intentUtils.startActivityForResultRight(getActivity(), intent, requestCode);
	}

	protected void startActivityTop(Intent intent) {
		intentUtils.startActivityTop(getActivity(), intent);
	}

	public void startActivityForResultTop(Intent intent, int requestCode) {
		intentUtils.startActivityForResultTop(getActivity(), intent, requestCode);
	}

	protected void startActivityBottom(Intent intent) {
		intentUtils.startActivityBottom(getActivity(), intent);
	}

	public void startActivityShortBottom(Intent intent) {
		intentUtils.startActivityShortBottom(getActivity(), intent);
	}

	public void startActivityForResultBottom(Intent intent, int requestCode) {
		intentUtils.startActivityForResultBottom(getActivity(), intent, requestCode);
	}

	public void finishLeft() {
		intentUtils.finishLeft(getActivity());
	}

	public void finishRight() {
		intentUtils.finishRight(getActivity());
	}

	public void finishTop() {
		intentUtils.finishTop(getActivity());
	}

	public void finishBottom() {
		intentUtils.finishBottom(getActivity());
	}

	public void finishShortBottom() {
		intentUtils.finishShortBottom(getActivity());
	}

	public void showShortTost(final String msg) {
		// getActivity returns null while the fragment is not attached, and then no toast is shown.
		if (null != getActivity()) {
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		}
	}

	public void showShortTost(final int resId) {
		if (null != getActivity()) {
			// getString is reached only after the attach check, since resolving the resource needs
			// the host activity.
			Toast.makeText(getActivity(), getString(resId), Toast.LENGTH_SHORT).show();
		}
	}

	public void showLongToast(final String msg) {
		if (null != getActivity()) {
			Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
		}
	}

	public void showLongToast(final int resId) {
		if (null != getActivity()) {
			Toast.makeText(getActivity(), getString(resId), Toast.LENGTH_LONG).show();
		}
	}

	public void intentActivity(Class cls) {
		// Opens cls with no extras through the left-hand navigation helper.
		startActivityLeft(new Intent(getActivity(), cls));
	}

	@Override
	public void onParseSuccess(Object object, int type, Object method) {
	}

	@Override
	public void onFailSession(String msg, int errorCode, int requestCode, Object method) {
		// A failed request closes the loading dialog; subclasses overriding this should call super
		// to keep that behaviour.
		dismissDialog();
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * 请求码
	 */
	public final int REQUEST_PICK_PHOTO = 0x2001;
	/**
	 * Distinct request codes let onActivityResult tell a gallery pick from a camera capture.
	 */
	public final int REQUEST_TAKE_PHOTO = 0x2002;

	/**
	 * 从图库中选择图片
	 */
	public void pickPhoto() {
		//在相册里面选择图片
		Intent intent = new Intent(Intent.ACTION_PICK);
		// Restricts the pick to images in the shared external media store.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// Started from the fragment, so the result arrives in this fragment's onActivityResult
		// with REQUEST_PICK_PHOTO.
		startActivityForResult(intent, REQUEST_PICK_PHOTO);
	}

	/**
	 * 使用照相机拍照获取图片
	 */
	public void takePhoto(File file) {
		Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT asks the camera app to write the full image into the given file, so the
		// caller reads that file after the result comes back.
		intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(file));
		LogUtil.i(TAG,file.getAbsolutePath());
		// The result comes back to this fragment's onActivityResult with REQUEST_TAKE_PHOTO.
		startActivityForResult(intentFromCapture, REQUEST_TAKE_PHOTO);
	}

	protected void showDialog() {
		// The isShowing check makes repeat calls harmless: a second showDialog while shown does
		// nothing.
		if (!mLoadingDialog.isShowing()) {
			mLoadingDialog.show();
		}
	}

	protected void dismissDialog() {
		// Likewise, dismissing an already hidden dialog is skipped.
		if (mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}
}
