/*
 * Shows the settings screen for one group, passed in as a serialized GroupVo, and turns each tap
 * into either a numbered code for the host activity or one of two server calls. Renaming goes from
 * the dialog to onNewGroupName, then GroupNameSetReq, then onParseSuccess. Deleting goes from a
 * confirmation dialog to onError, then DeleteGroupReq, then onParseSuccess. The name field carries
 * the typed name from the dialog callback to the success handler. EventBus events are posted after
 * either call succeeds so that subscribers can refresh.
 */
package com.galdavel.fragrance.frament.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.dialog.NewGroupDialog;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.group.GroupVo;
import com.galdavel.fragrance.event.group.GroupDeviceRefreshEvent;
import com.galdavel.fragrance.event.group.GroupUpdateNameEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.group.DeleteGroupReq;
import com.galdavel.fragrance.request.group.GroupNameSetReq;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class GroupSettingFrament extends BaseFragment implements View.OnClickListener, NewGroupDialog.OnNewNewGroupNameListener, ErrorDialog.OnErrorListener {
    /**
     * Inflated once and then reused, so asking for the view again returns the same views and
     * bindings without inflating or calling init again.
     */
    private View containerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private OnFragmentValueListener fragmentValueListener;
    private GroupVo groupVo;
    /**
     * Name typed in the rename dialog, stored before the request so the success handler can put it
     * in GroupUpdateNameEvent.
     */
    private String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_group_setting, container, false);
            // Binding has to come before init, which uses titleBar.
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        titleBar.setImageLeftClick(this);
        // The fragment must be created with arguments holding a GroupVo under the key "groupVo";
        // with no arguments getArguments() returns null and this line throws.
        groupVo = (GroupVo) getArguments().getSerializable("groupVo");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentValueListener, or this cast throws ClassCastException
        // when the fragment attaches.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    /**
     * The eight ids listed here are wired through the binding class. R.id.image_bank is not among
     * them and reaches onClick through the listener given to titleBar in init.
     */
    @OnClick({R.id.update_name, R.id.add_device_view, R.id.remove_device_view,
            R.id.batch_timing_view, R.id.volume_authorization_view,
            R.id.setting_essential_oil, R.id.btn_delete_group, R.id.volume_transfer})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_bank:
                // Code 0 is sent here for the title bar's left image, and the sibling fragments
                // send it after they finish. Codes 2 to 7 below name the sub-screen to open, and
                // the host decides what each one does.
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.update_name://修改名称
                // The dialog is prefilled with the current name, and the entered name comes back
                // through onNewGroupName.
                new NewGroupDialog(getContext(), this,
                        groupVo.getName(),
                        getString(R.string.group_name_update_title)).show();
                break;
            case R.id.add_device_view:
                fragmentValueListener.OnFragmentValue(2, null);
                break;
            case R.id.remove_device_view:
                fragmentValueListener.OnFragmentValue(3, null);
                break;
            case R.id.batch_timing_view:
                fragmentValueListener.OnFragmentValue(4, null);
                break;
            case R.id.volume_authorization_view:
                fragmentValueListener.OnFragmentValue(5, null);
                break;
            case R.id.setting_essential_oil:
                fragmentValueListener.OnFragmentValue(6, null);
                break;
            case R.id.btn_delete_group:
                // Deletion waits for this confirmation dialog to call onError on this fragment.
                ErrorDialog.showDialog(getContext(), getString(R.string.confirm_deletion_prompt),
                        getString(R.string.cancel), getString(R.string.confirm), 0, this);
                break;
            case R.id.volume_transfer:
                fragmentValueListener.OnFragmentValue(7, null);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object data, int requestCode, Object extra) {
        super.onParseSuccess(data, requestCode, extra);
        // Both handled requests answer with a BeanVo whose data is a Boolean success flag. On
        // false, the loading dialog is dismissed and nothing else changes.
        BeanVo beanVo = (BeanVo) data;
        dismissDialog();
        switch (requestCode) {
            case GroupNameSetReq.HASH_CODE://设置组名
                if ((Boolean) beanVo.getData()) {
                    EventBus.getDefault().post(new GroupUpdateNameEvent(name));
                    EventBus.getDefault().post(new GroupDeviceRefreshEvent());
                }
                break;
            case DeleteGroupReq.HASH_CODE://删除组
                if ((Boolean) beanVo.getData()) {
                    showLongToast(R.string.done);
                    EventBus.getDefault().post(new GroupDeviceRefreshEvent());
                    // Closes this screen after a successful delete.
                    finishRight();
                }
                break;
        }
    }

    @Override
    public void onNewGroupName(String name) {
        this.name = name;
        showDialog();
        // The request object is not kept; its reply is matched in onParseSuccess by
        // GroupNameSetReq.HASH_CODE.
        new GroupNameSetReq(this, this, this, groupVo.getGid(), name);
    }

    @Override
    public void onError(int code) {
        showDialog();
        new DeleteGroupReq(this, this, this, groupVo.getGid());
    }
}
