/*
 * Shows one device's details and routes the user to its sub-screens. onAttach copies the device
 * object and nid from the hosting EquipmentDetailsActivity. When nid is positive, init asks the
 * server for the device, and each successful load writes the result back to the activity and
 * redraws the title, header and list through initData. List taps, header clicks and dialog choices
 * become OnFragmentValue codes for the activity. Background change, delete and push-driven on/off
 * updates are handled here. The fragment stays registered on EventBus from its first view creation
 * until onDestroy.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellelio.image.util.ImageUtils;
import com.ellelio.utils.TextUtils;
import com.ellelio.utils.file.FileNameUtils;
import com.ellelio.view.pull.interfaces.OnItemClickListener;
import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.equipment.EquipmentDetailsAdapter;
import com.galdavel.fragrance.dialog.DeviceMoreDialog;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.fragrance.FragranceVo;
import com.galdavel.fragrance.entity.jpush.AckVo;
import com.galdavel.fragrance.event.fragrance.FragranceRefreshEvent;
import com.galdavel.fragrance.event.fragrance.SummerTimeEvent;
import com.galdavel.fragrance.event.jpush.JpushMessageEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.header.equipmen.EquipmentDetailsHeader;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.fragrance.AmosFragranceReq;
import com.galdavel.fragrance.request.fragrance.FragranceAvatorReq;
import com.galdavel.fragrance.request.fragrance.FragranceDeleteReq;
import com.galdavel.fragrance.ui.equipment.EquipmentDetailsActivity;
import com.galdavel.fragrance.ui.map.GaodeMapActivity;
import com.galdavel.fragrance.ui.map.GoogleMapActivity;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.view.title.TitleBar;
import com.galdavel.fragrance.window.PhotoPopupWindow;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.galdavel.fragrance.request.fragrance.QueryBySnReq;

/**
 * 设备详情
 */
public class FragranceDetailsFrament extends BaseFragment implements OnItemClickListener, View.OnClickListener, ErrorDialog.OnErrorListener {
    /**
     * Inflated once and reused by later onCreateView calls, so init and its EventBus registration
     * run once per fragment instance.
     */
    private View containerView;
    private TitleBar titleBar;
    private FooterRecyclerView recyclerView;
    private EquipmentDetailsAdapter detailsAdapter;
    private EquipmentDetailsHeader detailsHeader;
    private PhotoPopupWindow photoPopupWindow;
    /**
     * Taken from the host activity in onAttach and replaced on both sides after each successful
     * device load, so changes made through its setters are shared with anything else holding the
     * same object.
     */
    private EquipmentVo equipmentVo;
    private EquipmentDetailsActivity detailsActivity;
    /**
     * Crop target created in the 8193 or 8194 branch and read back in the 8195 branch, so the
     * upload depends on the crop having been started by this same fragment instance.
     */
    private File file;
    /**
     * Copied from the activity in onAttach; a value above zero makes init request the device from
     * the server.
     */
    private long nid;
    private OnFragmentValueListener fragmentValueListener;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_equipment_details, container, false);
            init();
        }
        return containerView;
    }

    /**
     * 自定义初始化
     */
    private void init() {
        // Registered here rather than per view, which matches the single unregister in onDestroy.
        EventBus.getDefault().register(this);
        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        recyclerView = (FooterRecyclerView) containerView.findViewById(R.id.recycler_view);
        detailsAdapter = new EquipmentDetailsAdapter(getContext());
        recyclerView.setFooterAdapter(detailsAdapter);
        recyclerView.getAdapter().setOnItemClickListener(this);

        detailsHeader = new EquipmentDetailsHeader(getContext());
        detailsHeader.getEquipmentBack().setOnClickListener(this);
        recyclerView.getAdapter().addHeaderView(detailsHeader);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setDivider(R.color.equipment_details_line);
        // Its getFile is later used as the source image for the camera crop in onActivityResult.
        photoPopupWindow = new PhotoPopupWindow(this);
        // With no positive nid no request is sent, and the screen is only filled in onResume if
        // the activity already supplied equipmentVo.
        if (nid > 0) {
            showDialog();
            new AmosFragranceReq(this, this, nid);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //设置设置
        if (equipmentVo.getOwner() != null && equipmentVo.getOwner().getUid() == getApp().getUid())
            titleBar.setImageRight(R.mipmap.ic_group_add, this);
        // The settings icon above is added only when the device has an owner whose uid equals the
        // app's uid; a null owner leaves it off. Each call redraws title, header and list from the
        // current equipmentVo, so repeating it is harmless.
        titleBar.setCenterText(equipmentVo.getNickname());
        detailsHeader.setContent(equipmentVo);
        // onItemClick gives meaning to row positions 0, 1 to 4 and 6 of this list.
        detailsAdapter.setDataList(FragranceVo.getFragranceVos(equipmentVo));
    }

    @Override
    public void onResume() {
        super.onResume();
        // equipmentVo is null until the activity supplies it or a load finishes; in the latter
        // case the load callback fills the screen instead.
        if (equipmentVo != null) {
            initData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other activity. onAttach runs before
        // onCreateView, so init already sees nid.
        detailsActivity = (EquipmentDetailsActivity) context;
        fragmentValueListener = detailsActivity;
        equipmentVo = detailsActivity.equipmentVo;
        nid = detailsActivity.nid;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 6 opens a map screen for the device, chosen by Utils.isCN. Position 0 sends
        // code 5, the same code the name click sends. Other positions below 5, such as 1 to 4, are
        // forwarded unchanged. Position 5 and anything above 6 do nothing.
        if (position == 6) {
            if (Utils.isCN(getContext())) {
                GaodeMapActivity.startGaodeMapActivity(getContext(), equipmentVo);
            } else {
                GoogleMapActivity.startGoogleMapActivity(getContext(), equipmentVo);
            }
        } else if (position == 0) {
            fragmentValueListener.OnFragmentValue(5, null);
        } else if (position < 5) {
            fragmentValueListener.OnFragmentValue(position, null);
        }
    }

    @Override
    public void onParseSuccess(Object response, int requestId, Object extra) {
        super.onParseSuccess(response, requestId, extra);
        switch (requestId) {
            // The nid load and the serial-number query both deliver a BeanVo<EquipmentVo> and
            // share this branch.
            case AmosFragranceReq.HASH_CODE:
            case QueryBySnReq.HASH_CODE:
                // 设备详情
                dismissDialog();
                equipmentVo = ((BeanVo<EquipmentVo>) response).getData();
                // Written back so the activity, and fragments that attach later and read it in
                // onAttach, see the loaded device.
                detailsActivity.equipmentVo = equipmentVo;
                initData();
                break;
            case FragranceAvatorReq.HASH_CODE:
                // 更换背景
                dismissDialog();
                BeanVo<String> avatorVo = (BeanVo<String>) response;
                // An empty URL keeps the old background and leaves equipmentVo unchanged.
                if (!TextUtils.isEmpty(avatorVo.getData())) {
                    equipmentVo.setAvator(avatorVo.getData());
                    detailsHeader.setBack(avatorVo.getData());
                }
                break;
            case FragranceDeleteReq.HASH_CODE:
                // 删除设备
                dismissDialog();
                BeanVo<Boolean> beanVo = (BeanVo<Boolean>) response;
                // Only a true result closes the screen and posts FragranceRefreshEvent so other
                // subscribers learn of the deletion; false just dismisses the dialog.
                if (beanVo.getData()) {
                    finishRight();
                    EventBus.getDefault().post(new FragranceRefreshEvent());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragrance_name:
                //点击设备名称
                fragmentValueListener.OnFragmentValue(5, null);
                break;
            case R.id.title_right_image:
                //设置
                new DeviceMoreDialog(getContext(), equipmentVo.getNetMode(), this).show();
                break;
            case R.id.equipment_back:
                //更换背景
                photoPopupWindow.showLocation(getActivity());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, photo or crop returns here, so a cancelled crop leaves file set but
        // uploads nothing.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 8193:
                // 选择图片后裁剪
                file = new File(FileNameUtils.createImageFilename(getApp().getCameraFolder()));
                // Each crop writes to a fresh file named under the app camera folder, and the
                // finished crop is handled by the 8195 branch.
                ImageUtils.cutPhoto(data.getData(), 200, file, this);
                break;
            case 8194:
                // 拍照后裁剪
                file = new File(FileNameUtils.createImageFilename(getApp().getCameraFolder()));
                // The camera case crops the photo file held by photoPopupWindow instead of
                // data.getData().
                ImageUtils.cutPhoto(Uri.fromFile(photoPopupWindow.getFile()), 200, file, this);
                break;
            case 8195:
                // 裁剪完成后上传
                showDialog();
                // Sends the cropped file's path; the new background URL comes back in
                // onParseSuccess under FragranceAvatorReq.
                new FragranceAvatorReq(this, this, equipmentVo.getNid(), file.getAbsolutePath());
                break;
        }
    }

    @Override
    public void onError(int which) {
        // Indexes 1, 2 and 4 forward the device to the activity as codes 6, 7 and 8, index 3 asks
        // for confirmation first, and any other index is ignored.
        switch (which) {
            case 0:
                // 删除设备
                showDialog();
                new FragranceDeleteReq(this, this, equipmentVo.getNid());
                break;
            case 1:
                fragmentValueListener.OnFragmentValue(6, equipmentVo);
                break;
            case 2:
                fragmentValueListener.OnFragmentValue(7, equipmentVo);
                break;
            case 3:
                // 删除
                ErrorDialog.showDialog(getContext(), getString(R.string.confirm_deletion), getString(R.string.cancel), getString(R.string.confirm), 0, this);
                break;
            case 4:
                fragmentValueListener.OnFragmentValue(8, equipmentVo);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onJpushMessageEvent(JpushMessageEvent messageEvent) {
        // Only pushes of type "ctrl" are handled; their payload is parsed from JSON into AckVo
        // with Gson.
        if (android.text.TextUtils.equals(messageEvent.getJpush().getType(), "ctrl")) {
            AckVo vo = new Gson().fromJson(messageEvent.getJpush().getJpushData(), new TypeToken<AckVo>() {
            }.getType());
            // Pushes for another device, or pushes that arrive before any device is loaded, are
            // dropped.
            if (equipmentVo == null || vo.getNid() != equipmentVo.getNid())
                return;
            if (android.text.TextUtils.equals(vo.getcType(), "close"))
                equipmentVo.setStatus(false);
            else if (android.text.TextUtils.equals(vo.getcType(), "open"))
                equipmentVo.setStatus(true);
            // Runs for every matching push, so a cType other than close or open still refreshes
            // the adapter with an unchanged status. With POSTING mode this runs on whichever
            // thread posted the event.
            detailsAdapter.setEquipment(equipmentVo);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSummerTimeEvent(SummerTimeEvent messageEvent) {
        // Only the stored flag changes; no view is redrawn here.
        if (equipmentVo != null)
            equipmentVo.setSummerTime(messageEvent.isSummer());
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onDestroyView matches the once-per-instance
        // registration in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
