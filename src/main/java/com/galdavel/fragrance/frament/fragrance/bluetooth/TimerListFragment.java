/*
 * Lists the timers stored on the device and lets the user add, edit or delete them, up to four.
 * init registers for EventBus and device read broadcasts once, then asks the device for its
 * timers. A 0x88 reply replaces the list, and the 0x84 and 0x85 acknowledgements trigger a fresh
 * request so the list follows the device. Edit and delete taps from the adapter arrive as
 * ItemClickEvent; add and edit are passed to the activity as value 3. Both registrations are
 * undone in onDestroy rather than onDestroyView, because init runs once per instance.
 */
package com.galdavel.fragrance.frament.fragrance.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.ellelio.view.pull.util.WrapContentLinearLayoutManager;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.fragrance.FragranceTimingAdapter;
import com.galdavel.fragrance.bluetooth.BUtil;
import com.galdavel.fragrance.bluetooth.BluetoothLeService;
import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.event.ItemClickEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.ui.equipment.BluetoothActivity;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.utils.ViewUtils;
import com.galdavel.fragrance.view.fragrance.EquipmentDetailsView;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙设备定时列表
 */
public class TimerListFragment extends BaseFragment implements View.OnClickListener {
    private BluetoothActivity activity;
    private OnFragmentValueListener fragmentValueListener;
    private View containerView;
    /*设备信息头*/
    private EquipmentDetailsView equipmentHeader;
    private TitleBar titleBar;
    private SwipeRefreshLayout swipeRefresh;
    private FooterRecyclerView recyclerView;
    private FragranceTimingAdapter timingAdapter;
    private byte[] buffer = new byte[]{};
    /*删除的时间*/
    private FragranceTimeVo deleteTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init runs only when the view is first inflated, so the registrations inside it happen
        // once per fragment instance.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.activity_title_list, container, false);
            init();
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BluetoothActivity) context;
        fragmentValueListener = activity;
    }

    private void init() {
        EventBus.getDefault().register(this);
        activity.registerReceiver(mGattUpdateReceiver, BluetoothLeService.mackReadIntentFilter());
        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        swipeRefresh = (SwipeRefreshLayout) containerView.findViewById(R.id.swipe_rerefresh);
        recyclerView = (FooterRecyclerView) containerView.findViewById(R.id.recycler_view);
        containerView.findViewById(R.id.list_back).setBackgroundColor(ViewUtils.getColor(getContext(), R.color.white));
        titleBar.setLeftClick(this);
        titleBar.setCenterText(getString(R.string.timer));
        titleBar.setTextRight(getString(R.string.add), this);
        swipeRefresh.setEnabled(false);
        timingAdapter = new FragranceTimingAdapter(getContext());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        recyclerView.setFooterAdapter(timingAdapter);
        equipmentHeader = new EquipmentDetailsView(getContext());
        // The equipment header sits at the top of the list as a header view, showing whether any
        // timer is set.
        recyclerView.getAdapter().addHeaderView(equipmentHeader);
        recyclerView.setDivider(R.color.equipment_details_line);
        equipmentHeader.setTitleVisible();

        // First request for the timer list; the reply is handled as a 0x88 frame in the receiver.
        BUtil.getTimer(activity.getService());
    }

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final byte[] by = intent.getByteArrayExtra("com.dalnevik.bluetooth.le.EXTRA_DATA");
            // Frames shorter than 4 bytes carry no opcode and are ignored; byte 3 is compared as a
            // signed value.
            if (by == null || by.length < 4)
                return;
            String putIpc = BUtil.byteToHex(by);
            System.out.println("收到数据:" + putIpc);
            switch (by[3]) {
                case -124://0x84
                    // 0x84 closes the activity's dialog and 0x85 closes this fragment's dialog.
                    // Both re-request the list so it shows the device's current timers.
                    activity.dismissDialog();
                    BUtil.getTimer(activity.getService());
                    break;
                case -123://0x85
                    dismissDialog();
                    BUtil.getTimer(activity.getService());
                    break;
                case -120://0x88
                    List<FragranceTimeVo> timeVoList = FragranceTimeVo.getTimerVo(by);
                    // The header shows "start" when at least one timer came back and "stop"
                    // otherwise, before the adapter's rows are replaced.
                    equipmentHeader.setContent(R.mipmap.ic_fragrance_timing, Utils.getString(R.string.switch_status), getString(timeVoList != null && timeVoList.size() > 0 ? R.string.start : R.string.stop));
                    timingAdapter.clear();
                    timingAdapter.addAll(timeVoList);
                    swipeRefresh.setRefreshing(false);
                    System.out.println(timeVoList.toString());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(-1, null);
                break;
            case R.id.title_right_text:/*添加定时*/
                // The device list is capped at four, so a fifth add only shows a prompt. Otherwise
                // value 3 with null opens the editor for a new timer.
                if (timingAdapter.getDataList().size() >= 4) {
                    showShortTost(R.string.timer_prompt);
                } else {
                    fragmentValueListener.OnFragmentValue(3, null);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onItemClickEvent(ItemClickEvent event) {
        if (event.getObject() instanceof FragranceTimeVo) {
            FragranceTimeVo timeVo = (FragranceTimeVo) event.getObject();
            switch (event.getType()) {
                case 0://编辑
                    // Editing sends the same value 3 as adding, but with the tapped timer, so the
                    // editor knows which one to change.
                    fragmentValueListener.OnFragmentValue(3, timeVo);
                    break;
                case 1://删除
                    if (activity.getService() != null) {
                        showDialog();
                        // Sends a frame with length 10, the timer id as bytes and code 5. The
                        // progress dialog stays up until an acknowledgement reaches the receiver,
                        // which also reloads the list.
                        activity.getService().writeByte(BUtil.getByte(10, BUtil.intBytes(timeVo.getTimerId()), (byte) 5));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the one-time registrations made in init; doing this in onDestroyView would leave
        // them missing when the cached view is reused.
        EventBus.getDefault().unregister(this);
        activity.unregisterReceiver(mGattUpdateReceiver);
        super.onDestroy();
    }
}
