/*
 * Base fragment that receives two families of network callbacks and routes the
 * LoadObserver/ParseObserver/FailSessionObserver ones into the older onParseSuccess(Object, int,
 * Object) and onFailSession(String, int, int, Object), which subclasses override. Parse results
 * are converted by a Gson round trip into BeanListVo or BeanVo. Failures close the progress dialog
 * and either start the upgrade flow on the host BaseActivity or show a toast. It also wraps
 * activity start and finish calls so that each is followed by a slide transition.
 */
package com.galdavel.fragrance.frament.base;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ellelio.activity.base.FrameFragment;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.google.gson.Gson;
import com.vallato.framework.network.bean.BaseVo;
import com.vallato.framework.network.observer.FailSessionObserver;
import com.vallato.framework.network.observer.LoadObserver;
import com.vallato.framework.network.observer.ParseObserver;

import java.util.List;

import org.json.JSONObject;

public class BaseFragment extends FrameFragment  implements OnParseObserver<Object> , OnFailSessionObserver,
        LoadObserver, ParseObserver<Object>, FailSessionObserver {

    // The program's (Kotlin) requests report here; their answer is read again as the older BeanVo/BeanListVo.
    @Override
    public void onPreLoadObserver(String id) {
    }

    @Override
    public void onLoadFinishObserver(String id) {
    }

    @Override
    public void onParseSuccess(int id, Object t, boolean next, Object callBackData) {
        Gson gson = new Gson();
        // The response is serialized to JSON and read back: if its data field is a List, the
        // result becomes a BeanListVo, otherwise a BeanVo. The request id becomes the action. The
        // cast requires t to be a BaseVo.
        onParseSuccess(gson.fromJson(gson.toJson(t), ((BaseVo) t).getData() instanceof List ? BeanListVo.class : BeanVo.class), id, callBackData);
    }

    @Override
    public void onFailSession(int id, int failCode, String errorInfo, Object callBackData) {
        // The arguments are reordered: errorInfo becomes text, failCode becomes action and id
        // becomes status. So a failCode of 1001 reaches the upgrade branch below.
        onFailSession(errorInfo, failCode, id, callBackData);
    }

    protected FragranceApplication getApp() {
        return FragranceApplication.getInstance() ;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition only affects the transition that was just requested, so it
        // must come after the start call.
        enterAnim();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        enterAnim();
    }

    public void startActivityFromFragment(Fragment fragment , Intent intent , int requestCode) {

        getActivity().startActivityFromFragment(fragment , intent , requestCode);
        enterAnim();
    }

    public void finish() {
        getActivity().finish();
        // The exit transition is set after finish for the same reason.
        exitAnim();
    }

    @Override
    public void onParseSuccess(Object data, int action, Object object) {

    }

    public void enterAnim() {

        getActivity().overridePendingTransition(R.anim.push_left_in , R.anim.push_left_out);
    }

    public void exitAnim() {

        getActivity().overridePendingTransition(R.anim.push_right_in , R.anim.push_right_out);
    }

    @Override
    public void onFailSession(String text, int action, int status, Object object) {
        // The progress dialog is dismissed first for every failure.
        dismissDialog();
        // 1001: the response carries an upgrade url
        if (action == 1001) {

            try {
                // For 1001, the text must be JSON with a "url" key, and the host must be a
                // BaseActivity. Any parse or cast error is caught and printed, and in that case no
                // upgrade prompt appears.
                JSONObject jo = new JSONObject(text);
                ((BaseActivity) getActivity()).initEscalate(jo.getString("url"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Every other action shows the raw error text as a short toast.
            showShortTost(text);
        }
    }

    public void initActivity(Class clas) {

        startActivityLeft(new Intent(getContext(), clas));
    }
    /**
     * 退栈,如果没有 返回false
     */
    public boolean popBackStack() {
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Pops at once rather than scheduling the pop, so the back stack has already shrunk
            // when this returns true.
            getActivity().getSupportFragmentManager().popBackStackImmediate();
            return true;
        } else {
            return false;
        }
    }
}
