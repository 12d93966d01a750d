/*
 * Base activity for the app's screens. Every start and finish of an activity gets a slide
 * transition. Network callbacks land here: onParseSuccess is an empty hook for subclasses to
 * override. onFailSession closes the current dialog and then either shows the message as a short
 * toast or, for error id 1001, reads a "url" field from the message and shows a non-dismissable
 * upgrade dialog. Its button opens that url with ACTION_VIEW.
 */
package com.galdavel.fragrance.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ellelio.activity.base.FrameFragmentActivity;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.dialog.ErrorDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends FrameFragmentActivity implements OnParseObserver<Object>, OnFailSessionObserver {
    public static final int ACTIVITY_CODE = 32769;
    private ErrorDialog escalateDialog;
    private String url;

    /**
     * 获取全局
     *
     * @return FragranceApplication
     */
    protected FragranceApplication getApp() {
        return FragranceApplication.getInstance();
    }

    @Override
    public void onParseSuccess(Object bean, int apiType, Object o) {


    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition only affects the transition that was just requested, so it
        // must run after super.startActivity, never before.
        enterAnim();
    }

    @Override
    public void startActivityForResult(Intent intent, int activityCode) {
        super.startActivityForResult(intent, activityCode);
        enterAnim();
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int activityCode) {
        super.startActivityFromFragment(fragment, intent, activityCode);
        enterAnim();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the right-slide exit replaces the default close transition.
        exitAnim();
    }

    /**
     * 进入的动画
     */
    public void enterAnim() {
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 退出的动画
     */
    public void exitAnim() {
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onFailSession(String mag, int errorId, int apiType, Object o) {
        // Dismissed first so a loading dialog never stays on screen behind the toast or upgrade
        // dialog.
        dismissDialog();

        // For 1001 the message must be JSON with a "url" string. A JSONException is only printed,
        // so in that case neither a dialog nor a toast appears.
        if (errorId == 1001) {
            try {
                JSONObject jsObj = new JSONObject(mag);
                initEscalate(jsObj.getString("url"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showShortTost(mag);
        }
    }


    /**
     * 更新本地APP提示
     */
    public void initEscalate(String url) {
        this.url = url;
        // A new dialog is built only when none is showing, so repeated 1001 failures do not stack
        // dialogs. The click listener captures the url passed in when the dialog was built.
        if (escalateDialog == null || !escalateDialog.isShowing()) {
            escalateDialog = new ErrorDialog(this);
            escalateDialog.setCanceledOnTouchOutside(false);
            escalateDialog.setTitle("有新的版本需要升级");
            escalateDialog.setSure("升级");
            escalateDialog.show();
            escalateDialog.dialogSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Calls this class's startActivity override, so the left-slide enter
                    // transition also plays when the browser or store opens.
                    startActivity(intent);
                }
            });
        }
    }

    public boolean popBackStack() {
        // Returns true only when an entry existed and was popped; popBackStackImmediate runs the
        // pop synchronously before returning.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            return true;
        }
        return false;
    }
}
