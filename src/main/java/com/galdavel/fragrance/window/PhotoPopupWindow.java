/*
 * A full-screen bottom popup for choosing a photo from the camera or the gallery. The constructor
 * determines who handles the two choices. With a custom listener, album and camera taps go to that
 * listener. Otherwise this class starts the capture or the pick, through the fragment if one was
 * given or through the context. The file created for a camera shot is kept so the caller can read
 * it back with getPath or getFile.
 */
package com.galdavel.fragrance.window;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ellelio.image.util.ImageUtils;
import com.ellelio.utils.file.FileNameUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.app.FragranceApplication;

import java.io.File;

/**
 * 获取图片窗口
 */
public class PhotoPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private int size;
    private boolean isMultiple = true;//默认为多张图片

    /**
     * When non-null, this listener replaces this class's handling of album and camera taps.
     */
    private View.OnClickListener onClickListener;
    private FragranceApplication application;

    private File file;
    /**
     * When set, capture and pick are launched through this fragment, so the fragment rather than
     * the activity receives the result.
     */
    private Fragment fragment;

    public PhotoPopupWindow(Context context) {
        this.mContext = context;
        application = FragranceApplication.getInstance();
        init();
    }

    public PhotoPopupWindow(Context context, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.onClickListener = onClickListener;
        init();
    }

    public PhotoPopupWindow(Fragment fragment) {
        this.mContext = fragment.getContext();
        this.fragment = fragment;
        application = FragranceApplication.getInstance();
        init();
    }


    private void init() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View view = LayoutInflater.from(mContext).inflate(R.layout.window_photo_popup, null);
        view.findViewById(R.id.view_phone).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        // view_phone and cancel are always handled here, so they only dismiss the popup.
        if (onClickListener == null) {
            view.findViewById(R.id.popup_photo_album).setOnClickListener(this);
            view.findViewById(R.id.taking_pictures).setOnClickListener(this);
        } else {
            view.findViewById(R.id.popup_photo_album).setOnClickListener(onClickListener);
            view.findViewById(R.id.taking_pictures).setOnClickListener(onClickListener);
        }
        this.setContentView(view);
        this.setAnimationStyle(R.style.AnimBottom);
    }

    public void showLocation(Activity a, int size) {
        this.size = size;
        showAtLocation(a.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showLocation(Activity a, boolean isMultiple) {
        this.isMultiple = isMultiple;
        showAtLocation(a.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showLocation(Activity a) {
        showAtLocation(a.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            //取消
            case R.id.cancel:
                break;
            //相机
            case R.id.taking_pictures:
                // A fresh file in the application's camera folder is created on each camera tap;
                // the photo is written to it.
                file = new File(FileNameUtils.createImageFilename(FragranceApplication.getInstance().getCameraFolder()));
                if (fragment == null) {
                    ImageUtils.takePhoto(file, mContext);//拍照
                } else {
                    ImageUtils.takePhoto(file, fragment);
                }
                break;
            //图库
            case R.id.popup_photo_album:
                if (fragment == null) {
                    ImageUtils.pickPhoto(mContext);//从图库选择
                } else {
                    ImageUtils.pickPhoto(fragment);
                }
                break;
        }
    }

    /**
     * file is null until the camera option has been handled by this class, so call this only after
     * that.
     */
    public String getPath() {
        return file.getAbsolutePath();
    }

    public File getFile() {
        return file;
    }
}
