/*
 * Lets the user give a nickname to the device identified by nid. The id arrives as an intent extra
 * and the name is typed into an EditText. Tapping the title bar's right image shows a dialog and
 * sends a FragranceNickNameReq. Its reply comes back through onParseSuccess, which dismisses the
 * dialog and posts a FragranceRefreshEvent on EventBus when the server returns true. The screen
 * closes either way.
 */
package com.galdavel.fragrance.ui.smart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.ellelio.utils.IntentUtils;
import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.event.fragrance.FragranceRefreshEvent;
import com.galdavel.fragrance.request.fragrance.FragranceNickNameReq;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class FragranceDataActivity extends BaseActivity implements View.OnClickListener {

    private EditText editNickName;

    /**
     * Read from the "nid" extra in init; it is 0 when the extra is missing, and 0 is then sent as
     * the device id.
     */
    private long nid;

    private String name;

    private TitleBar titleBar;

    public static void startFragranceDataActivity(Context context, long nid) {
        Intent intent = new Intent(context, FragranceDataActivity.class);
        intent.putExtra("nid", nid);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frament_nick_name);
        init();
    }

    private void init() {
        titleBar = findViewById(R.id.title_bar);
        editNickName = findViewById(R.id.edit_nick_name);
        // Only the right image is wired to this listener, and onClick reacts to title_right_image
        // alone.
        titleBar.setImageRightClick(this);
        nid = getIntent().getLongExtra("nid", 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_image:
                name = editNickName.getText().toString();
                // Empty input returns before the dialog appears, so no request is made.
                if (TextUtils.isEmpty(name)) {
                    showShortTost("Please enter your nickname");
                    return;
                }
                showDialog();
                // The request object is not kept; constructing it is the only call made here, and
                // this activity is passed twice.
                new FragranceNickNameReq(this, this, nid, name);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object response, int requestType, Object objectRequest) {
        super.onParseSuccess(response, requestType, objectRequest);
        dismissDialog();
        BeanVo beanVo = (BeanVo) response;
        // The data is unboxed to a primitive boolean, so the reply must carry a Boolean; null data
        // would throw here.
        boolean b = (boolean) beanVo.getData();
        if (b) {
            EventBus.getDefault().post(new FragranceRefreshEvent());
        }
        // Closes after both a true and a false reply.
        finishRight();
    }
}
