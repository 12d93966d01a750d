/*
 * List row for one authorization record that shows the device nickname, who authorized whom, the
 * formatted time and a cancel button. Pressing cancel shows a loading dialog and builds a removal
 * request, with this holder as both the success and the failure observer. On success with a true
 * result, it posts an AuthorizationCancelEvent on the default EventBus that carries the record. On
 * failure, it toasts the error message. The record travels from setContent to onClick through the
 * button's tag, and onClick then keeps it in authorizationVo for the success callback.
 */
package com.galdavel.fragrance.item.authorized;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelio.dialog.LoadingDialog;
import com.ellelio.holder.SuperViewHolder;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.ellelio.utils.time.TimeUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.authorized.AuthorizedVo;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.event.authorized.AuthorizationCancelEvent;
import com.galdavel.fragrance.request.authorization.AuthorizationRemoveReq;

import org.greenrobot.eventbus.EventBus;

public class ItemAuthorizationRecord extends SuperViewHolder implements View.OnClickListener, OnFailSessionObserver, OnParseObserver<Object> {

    private TextView lockNumber;
    private TextView authorizeName;
    private TextView authorizeTime;
    private TextView btnCancelAuthorization;
    private LoadingDialog loadingDialog;
    /**
     * Set on each cancel click and read in onParseSuccess. A second click before the reply arrives
     * replaces the record that the event will carry.
     */
    private AuthorizedVo authorizationVo;

    public ItemAuthorizationRecord(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_authorization_record, parent, false));
        init();
    }

    @Override
    public void init() {
        lockNumber = getView(R.id.lock_number);
        authorizeName = getView(R.id.authorize_name);
        authorizeTime = getView(R.id.authorize_time);
        btnCancelAuthorization = getView(R.id.btn_cancel_authorization);
        btnCancelAuthorization.setOnClickListener(this);

        // One dialog per holder, shared by every row this holder is later bound to.
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * Must be called before setContent, because setContent picks its wording from this button's
     * visibility.
     */
    public void setAuthorizationGone() {
        btnCancelAuthorization.setVisibility(View.GONE);
    }

    public void setContent(AuthorizedVo authorizationVo) {
        lockNumber.setText(authorizationVo.getAmos().getNickname());
        // A hidden button gives the user's nickname followed by authorized_me. A visible button
        // gives authorized, a space, then oUser's nickname.
        if (btnCancelAuthorization.getVisibility() == View.GONE) {
            authorizeName.setText(authorizationVo.getUser().getNickname() + context.getString(R.string.authorized_me));
        } else {
            authorizeName.setText(context.getString(R.string.authorized) + " " + authorizationVo.getoUser().getNickname());
        }
        authorizeTime.setText(TimeUtils.getTime(authorizationVo.getAuthorizationTime()));

        // Because of the tag, a recycled holder cancels the record it is currently bound to, not
        // an earlier one.
        btnCancelAuthorization.setTag(authorizationVo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel_authorization:
                // Saved so onParseSuccess can put the same record into the event.
                authorizationVo = (AuthorizedVo) v.getTag();
                loadingDialog.show();
                // The request object is not kept. Its outcome comes back only through
                // onParseSuccess or onFailSession on this holder.
                new AuthorizationRemoveReq(this, this, authorizationVo.getoUser().getUid(), authorizationVo.getNid());
                break;
        }
    }

    @Override
    public void onParseSuccess(Object object, int requestCode, Object netRequest) {
        loadingDialog.dismiss();
        BeanVo beanVo = (BeanVo) object;
        // The response data is cast to Boolean. False closes the dialog without posting an event
        // or showing a message.
        if ((Boolean)beanVo.getData())
            EventBus.getDefault().post(new AuthorizationCancelEvent(authorizationVo));
    }

    @Override
    public void onFailSession(String errorMessage, int ecode, int requestCode, Object netRequest) {
        // The dialog is closed before the server's message is toasted, so the loading state never
        // outlives a failure.
        loadingDialog.dismiss();
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
