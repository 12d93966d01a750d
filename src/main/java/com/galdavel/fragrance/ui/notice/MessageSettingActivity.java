/*
 * Shows one push setting as a checkbox and changes it through the server. On start it fetches the
 * push list, and an entry of type 1 unchecks the box. A tap sends either a set request or a delete
 * request for type 1. onParseSuccess tells the three replies apart by their action hash code. The
 * box changes only when the server confirms: a successful delete checks it and a successful set
 * unchecks it.
 */
package com.galdavel.fragrance.ui.notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.notice.PushListVo;
import com.galdavel.fragrance.request.notice.PushMessageDeleteReq;
import com.galdavel.fragrance.request.notice.PushMessageListReq;
import com.galdavel.fragrance.request.notice.PushMessageSetReq;
import com.galdavel.fragrance.ui.base.BaseActivity;

import java.util.List;

/**
 * 消息提醒 设置
 */
public class MessageSettingActivity extends BaseActivity implements View.OnClickListener {

    private CheckBox checkNetwork;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        init();
    }

    private void init() {
        checkNetwork = (CheckBox) findViewById(R.id.check_network);
        checkNetwork.setOnClickListener(this);
        //获取推送状态
        new PushMessageListReq(this, this);
    }

    @Override
    public void onParseSuccess(Object netEntity, int action, Object obj) {
        super.onParseSuccess(netEntity, action, obj);
        switch (action) {
            case PushMessageListReq.HASH_CODE:
                BeanListVo beanListVo = (BeanListVo) netEntity;
                List<PushListVo> list = (List<PushListVo>) beanListVo.getData();
                for (PushListVo vo : list) {
                    // Any entry of type 1 in the list leaves the box unchecked. With no such
                    // entry, the box keeps the state it had in the layout.
                    if (vo.getType() == 1)
                        checkNetwork.setChecked(false);
                }
                break;
            case PushMessageDeleteReq.HASH_CODE:
                BeanVo beanVo1 = (BeanVo) netEntity;
                // The data is unboxed from Object to boolean. A false or null reply leaves the box
                // unchanged, and a null reply also throws on unboxing.
                if ((boolean) beanVo1.getData())
                    checkNetwork.setChecked(true);
                break;
            case PushMessageSetReq.HASH_CODE:
                BeanVo beanVo = (BeanVo) netEntity;
                if ((boolean) beanVo.getData())
                    checkNetwork.setChecked(false);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_network:
                // A CheckBox toggles itself before its click listener runs. This flip restores the
                // state from before the tap, so the box changes only after the server reply.
                checkNetwork.setChecked(!checkNetwork.isChecked());
                // isChecked is now the state from before the tap. A checked box sends
                // PushMessageSetReq, whose success unchecks it. An unchecked box sends
                // PushMessageDeleteReq, whose success checks it.
                if (checkNetwork.isChecked())
                    //开启推送
                    new PushMessageSetReq(this, this, 1);
                else
                    //关闭推送
                    new PushMessageDeleteReq(this, this, 1);
                break;
        }
    }
}
