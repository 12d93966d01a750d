/*
 * A full-screen bottom popup of filter checkboxes in three groups: network state, power state, and
 * connection type. Within each group, checking one box unchecks the others, so at most one is set.
 * Tapping the dismiss area or the confirm button closes the window. Only confirm converts the
 * checked boxes into integer codes and passes them to the OnEquipmentFilterListener. That listener
 * is supplied in the constructor and must not be null.
 */
package com.galdavel.fragrance.window;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanListVo;

/**
 * 设备列表条件筛选窗口
 */
public class EquipmetFilterWindow extends PopupWindow implements View.OnClickListener, OnParseObserver<Object>, OnFailSessionObserver, CompoundButton.OnCheckedChangeListener {
    private Context context;
    //回调事件
    private OnEquipmentFilterListener filterListener;
    //网络状态、开关状态、联网方式，-1为不限
    private int networ, power,netMode;

    private CheckBox cbOnline, cbOffline, cbOpen, cbClose, cbWifi, cb2G, cbBluetooth;

    public EquipmetFilterWindow(Context context, OnEquipmentFilterListener filterListener) {
        this.context = context;
        this.filterListener = filterListener;

        init();
    }

    private void init() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The window has no parent view yet, so the layout is inflated with a null root and set as
        // content.
        View view = LayoutInflater.from(context).inflate(R.layout.window_equipment_filter, null);
        view.findViewById(R.id.window_dismiss_view).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);

        cbOnline = (CheckBox) view.findViewById(R.id.cb_online);
        cbOffline = (CheckBox) view.findViewById(R.id.cb_offline);
        cbOpen = (CheckBox) view.findViewById(R.id.cb_open);
        cbClose = (CheckBox) view.findViewById(R.id.cb_close);
        cbWifi = (CheckBox) view.findViewById(R.id.cb_wifi);
        cb2G = (CheckBox) view.findViewById(R.id.cb_2g);
        cbBluetooth = (CheckBox) view.findViewById(R.id.cb_bluetooth);

        cbOnline.setOnCheckedChangeListener(this);
        cbOffline.setOnCheckedChangeListener(this);
        cbOpen.setOnCheckedChangeListener(this);
        cbClose.setOnCheckedChangeListener(this);
        cbWifi.setOnCheckedChangeListener(this);
        cb2G.setOnCheckedChangeListener(this);
        cbBluetooth.setOnCheckedChangeListener(this);

        this.setContentView(view);
        this.setAnimationStyle(R.style.AnimBottom);
    }

    public void showLocation(Activity a) {
        showAtLocation(a.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every registered click closes the window, whichever view was
        // tapped.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_confirm:


                // Online gives 1, offline 0, neither -1; power follows the same pattern with open
                // and close.
                if(cbOnline.isChecked()){
                    networ = 1;
                }else if(cbOffline.isChecked()){
                    networ = 0;
                }else {
                    networ = -1;
                }

                if(cbOpen.isChecked()){
                    power = 1;
                }else if(cbClose.isChecked()){
                    power = 0;
                }else{
                    power = -1;
                }

                // Wi-Fi gives 2, Bluetooth 6, 2G 1, none -1. The if-chain order would decide ties,
                // but onCheckedChanged keeps at most one box checked.
                if(cbWifi.isChecked()){
                    netMode = 2;
                }else if(cbBluetooth.isChecked()){
                    netMode = 6;
                }else if(cb2G.isChecked()){
                    netMode = 1;
                }else{
                    netMode = -1;
                }

                // The first argument is always -1 here.
                filterListener.onEquipmentFilter(-1, networ, power,netMode);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object object, int request, Object error) {
        BeanListVo backVo = (BeanListVo) object;
    }

    @Override
    public void onFailSession(String message, int request, int startPage, Object obj) {
    }

    /**
     * 设备筛选事件回调
     */
    public interface OnEquipmentFilterListener {
        /**
         * networkStatus, runStatus and netMode each use -1 for no restriction.
         */
        void onEquipmentFilter(long startTime, int networkStatus, int runStatus,int netMode);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_online:
                if(isChecked){
                    // setChecked(false) fires this listener again with isChecked false, which does
                    // nothing, so the unchecking does not cascade.
                    cbOffline.setChecked(false);
                }
                break;
            case R.id.cb_offline:
                if(isChecked){
                    cbOnline.setChecked(false);
                }
                break;
            case R.id.cb_open:
                if(isChecked){
                    cbClose.setChecked(false);
                }
                break;
            case R.id.cb_close:
                if(isChecked){
                    cbOpen.setChecked(false);
                }
                break;
            case R.id.cb_wifi:
                if(isChecked){
                    // Connection type is a three-way group, so checking one box clears both
                    // others.
                    cb2G.setChecked(false);
                    cbBluetooth.setChecked(false);
                }
                break;
            case R.id.cb_bluetooth:
                if(isChecked){
                    cbWifi.setChecked(false);
                    cb2G.setChecked(false);
                }
                break;
            case R.id.cb_2g:
                if(isChecked){
                    cbWifi.setChecked(false);
                    cbBluetooth.setChecked(false);
                }
                break;
        }
    }
}
