/*
 * Edits the essential oil name of one group. The current name comes from the serialized "groupVo"
 * argument. On confirm, a non-empty name is sent with the group's gid in a GroupUpdateOilNameReq.
 * If the server returns true, GroupUpdateNameEvent and GroupDeviceRefreshEvent are posted and the
 * host is asked to close the page. The host activity must implement OnFragmentValueListener, and
 * value 0 is used here to mean leave this fragment.
 */
package com.galdavel.fragrance.frament.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.group.GroupVo;
import com.galdavel.fragrance.event.group.GroupDeviceRefreshEvent;
import com.galdavel.fragrance.event.group.GroupUpdateNameEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.group.GroupUpdateOilNameReq;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 精油名称
 * </pre>
 */
public class EssentialOilNameFrament extends BaseFragment implements View.OnClickListener {

    private View containerView;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.edit_name)
    EditText editName;

    private GroupVo groupVo;
    private String oilName;
    private OnFragmentValueListener fragmentValueListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so binding and init run once per fragment instance and a
        // later onCreateView returns the same view with its edited text intact.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_essential_oil_name, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        titleBar.setLeftClick(this);
        titleBar.setImageRight(R.mipmap.ic_title_confirm, this);
        // The fragment must be created with arguments holding a GroupVo under "groupVo". Without
        // arguments, getArguments() returns null and this line throws.
        groupVo = (GroupVo) getArguments().getSerializable("groupVo");
        editName.setText(groupVo.getOilName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnFragmentValueListener fails here with a
        // ClassCastException at attach time.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.title_right_image:
                // The name is kept in a field because onParseSuccess publishes this exact value
                // after the server confirms it.
                oilName = editName.getText().toString();
                if (TextUtils.isEmpty(oilName)) {
                    showShortTost(R.string.essential_oil_null_prompt);
                    return;
                }
                // The progress dialog opened here is only dismissed in onParseSuccess.
                showDialog();
                new GroupUpdateOilNameReq(this, this, this, groupVo.getGid(), oilName);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object data, int requestId, Object bakData) {
        super.onParseSuccess(data, requestId, bakData);
        dismissDialog();
        // The response payload is cast to boolean. On false, the dialog is gone but the page stays
        // open with no message.
        if ((boolean) ((BeanVo) data).getData()) {
            EventBus.getDefault().post(new GroupUpdateNameEvent("", oilName));
            EventBus.getDefault().post(new GroupDeviceRefreshEvent());
            fragmentValueListener.OnFragmentValue(0, null);
        }
    }

}
