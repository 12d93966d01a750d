/*
 * Asks the server whether an upgrade exists for the installed version code. It then shows either
 * the "update available" or the "up to date" image and text. The answer is kept in isUpdate, which
 * also decides what a tap on the image does. When isUpdate is true, a tap opens the download page.
 * Otherwise the tap sends the same check again. isUpdate starts false, so a tap before the first
 * reply simply repeats the check.
 */
package com.galdavel.fragrance.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelio.utils.VersionUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.assist.WhetherUpgradeReq;
import com.galdavel.fragrance.ui.base.BaseActivity;

/**
 * 软件更新
 */
public class SoftwareUpdateActivity extends BaseActivity implements View.OnClickListener{

    private ImageView updateImage;

    private TextView updateText;

    private boolean isUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_update);
        init();
    }

    private void init(){
        updateImage = (ImageView)findViewById(R.id.update_image);
        updateText = (TextView)findViewById(R.id.update_text);
        updateImage.setOnClickListener(this);
        new WhetherUpgradeReq(this,this, VersionUtil.getVersionCode(this));
    }

    @Override
    public void onParseSuccess(Object netEntity, int action, Object obj) {
        super.onParseSuccess(netEntity, action, obj);
        BeanVo vo = (BeanVo)netEntity;
        // The reply data is cast to Boolean and unboxed. It must be a Boolean, because a null
        // value throws NullPointerException on unboxing.
        isUpdate = (Boolean)vo.getData();
        updateImage.setImageResource(isUpdate ? R.mipmap.ic_have_updates : R.mipmap.ic_no_update);
        updateText.setText(getString(isUpdate ? R.string.software_update_upgrade : R.string.software_update_newest));
    }

    @Override
    public void onClick(View view) {
        if(isUpdate){
            // ACTION_VIEW with an http Uri hands the page to whatever app handles web links,
            // usually a browser. This activity stays on the back stack.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-download.example/download.html"));
            startActivity(intent);
        }else {
            // No update was known, so the tap re-runs the version check. The new reply redraws the
            // image and text through onParseSuccess.
            new WhetherUpgradeReq(this,this, VersionUtil.getVersionCode(this));
        }

    }
}
