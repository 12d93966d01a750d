/*
 * Shows the details of one warning push. The starter puts the push payload, a JSON string, into
 * the "jpushData" extra. init parses it with Gson into a WarningVo and fills in the icon, the
 * alarm name, the threshold line, the reason and the resolution. Nothing is loaded from the
 * network, so everything shown comes from that extra.
 */
package com.galdavel.fragrance.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelio.utils.IntentUtils;
import com.ellelio.utils.TextUtils;
import com.google.gson.Gson;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.notice.WarningVo;
import com.galdavel.fragrance.ui.base.BaseActivity;

/**
 * 故障
 */
public class WarningDetailsActivity extends BaseActivity{

    private TextView faultName, faultContent, phenomenonText, solutionText;

    private ImageView fragranceIcon;

    private String jpushData;

    public static void startWarningDetailsActivity(Context context,String jpushData){
        Intent intent = new Intent(context, WarningDetailsActivity.class);
        intent.putExtra("jpushData",jpushData);
        IntentUtils.getIntentUtils().startActivityLeft(context,intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_details);
        init();
    }


    private void init(){
        faultName = (TextView)findViewById(R.id.fault_name);
        faultContent = (TextView)findViewById(R.id.fault_content);
        phenomenonText = (TextView)findViewById(R.id.phenomenon_text);
        solutionText = (TextView)findViewById(R.id.solution_text);
        fragranceIcon = (ImageView)findViewById(R.id.fragrance_icon);

        jpushData = getIntent().getStringExtra("jpushData");
        // The extra must hold JSON whose fields match WarningVo. Fields missing from the JSON stay
        // at their Java defaults.
        WarningVo vo = new Gson().fromJson(jpushData, WarningVo.class);

        // getNoticeImage picks the icon from the payload's cType value.
        fragranceIcon.setImageResource(getNoticeImage(vo.getcType()));
        faultName.setText(vo.getAlarmName());
        // For example, a downThreshold of 20 shows the text "Below 20%".
        faultContent.setText("Below "+vo.getDownThreshold() + "%");
        phenomenonText.setText(vo.getAlarmReason());
        solutionText.setText(vo.getAlarmResolve());

    }

    /**
     * 获取消息的icon
     */
    public int getNoticeImage(String type){
        // "disconnected" gives the network icon and "lowLiquid" gives the liquid icon. Any other
        // value also falls back to the network icon.
        if(TextUtils.isEqual(type,"disconnected"))
            return R.mipmap.ic_notice_network;
        else if(TextUtils.isEqual(type,"lowLiquid"))
            return R.mipmap.ic_notice_liquid;
        return R.mipmap.ic_notice_network;
    }
}
