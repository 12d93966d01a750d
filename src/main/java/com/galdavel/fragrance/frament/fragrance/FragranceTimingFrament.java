/*
 * Shows a device's fragrance timers in a list, with a header giving the timer switch status, and
 * loads that list with one request when the view is first built. onAttach takes the device object
 * and the back listener from the host EquipmentDetailsActivity, so it must run before onCreateView
 * calls init. Edit, delete, add and update actions arrive as ItemClickEvent on the EventBus. A
 * delete goes through a request, and the chosen timer waits in deleteTime until onParseSuccess
 * confirms it and removes it from both the adapter and the device's timer list.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.ellelio.view.pull.util.WrapContentLinearLayoutManager;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.fragrance.FragranceTimingAdapter;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.event.ItemClickEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.fragrance.DelteTimerReq;
import com.galdavel.fragrance.request.fragrance.TimerListReq;
import com.galdavel.fragrance.ui.equipment.EquipmentDetailsActivity;
import com.galdavel.fragrance.ui.fragrance.FragranceTimesActivity;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.view.fragrance.EquipmentDetailsView;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 香氛定时
 */

public class FragranceTimingFrament extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.list_back)
    View listBack;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.swipe_rerefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    FooterRecyclerView recyclerView;
    /**
     * Holds the timers shown; the size of its data list is what the add button checks against the
     * cap.
     */
    private FragranceTimingAdapter timingAdapter;
    //头部设备数据显示
    private EquipmentDetailsView equipmentHeader;
    /**
     * Set in onAttach by casting the context, so attaching this fragment to any other context
     * throws ClassCastException.
     */
    private EquipmentDetailsActivity detailsActivity;
    //  设备对象
    private EquipmentVo equipmentVo;
    // 待删除的定时器
    private FragranceTimeVo deleteTime;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Cached so that onCreateView inflates, binds and runs init only once per fragment instance;
     * later calls return the same view.
     */
    private View containerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.activity_title_list, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        // Registered once per instance because init runs only once; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        listBack.setBackgroundResource(R.color.group_back);
        titleBar.setLeftClick(this);
        titleBar.setCenterText(getString(R.string.timer));
        titleBar.setTextRight(getString(R.string.add), this);
        // Pull-to-refresh is turned off; the list is filled by the single request at the end of
        // init and then kept current through events.
        swipeRefresh.setEnabled(false);

        timingAdapter = new FragranceTimingAdapter(getContext());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        recyclerView.setFooterAdapter(timingAdapter);
        // The header's status text is set here: start when the device has at least one timer, stop
        // when its timer list is null or empty.
        equipmentHeader = new EquipmentDetailsView(getContext());
        // The header is added through the adapter the recycler view holds, so this comes after
        // setFooterAdapter.
        recyclerView.getAdapter().addHeaderView(equipmentHeader);
        recyclerView.setDivider(R.color.equipment_details_line);
        //左边为标题模式
        equipmentHeader.setTitleVisible();
        //设置头部信息显示
        equipmentHeader.setContent(R.mipmap.ic_fragrance_timing, Utils.getString(R.string.switch_status),
                getString(equipmentVo.getTimers() != null && equipmentVo.getTimers().size() > 0 ? R.string.start : R.string.stop));
        // The progress dialog opened here is closed in onParseSuccess.
        showDialog();
        // Only the constructor is called here; the response comes back to onParseSuccess under
        // TimerListReq.HASH_CODE.
        new TimerListReq(this, this, equipmentVo.getNid());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so equipmentVo is already set when init reads it.
        detailsActivity = (EquipmentDetailsActivity) context;
        fragmentValueListener = detailsActivity;
        equipmentVo = detailsActivity.equipmentVo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_text: {
                //定时器最多添加4个
                if (timingAdapter.getDataList().size() >= 4) {
                    showShortTost(R.string.timer_prompt);
                    return;
                }
                // A null timer opens the timer screen for a new entry; the edit case passes the
                // chosen timer instead.
                FragranceTimesActivity.startFragranceTimesActivity(getContext(), 0, equipmentVo.getNid(), null, equipmentVo.getType());
            }
            break;
            case R.id.image_bank:
                // Clicking the title bar's left image reports value 0 with no data to the host
                // activity.
                fragmentValueListener.OnFragmentValue(0, null);
                break;
        }
    }


    @Override
    public void onParseSuccess(Object o, int requestID, Object extra) {
        super.onParseSuccess(o, requestID, extra);
        dismissDialog();
        // The dialog is closed before the switch, so every request id, including unknown ones,
        // leaves no dialog open.
        switch (requestID) {
            // 获取列表数据
            case TimerListReq.HASH_CODE: {
                dismissDialog();
                BeanListVo<FragranceTimeVo> timeListVo = (BeanListVo<FragranceTimeVo>) o;
                // The loaded timers are appended to whatever the adapter already holds.
                timingAdapter.addAll(timeListVo.getData());
            }
            break;
            // 删除定时器
            case DelteTimerReq.HASH_CODE: {
                BeanVo<Boolean> beanVo = (BeanVo<Boolean>) o;
                if (beanVo.getData()) {
                    // deleteTime is the timer stored when the delete was sent; the same object is
                    // removed from both lists.
                    timingAdapter.remove(deleteTime);
                    equipmentVo.getTimers().remove(deleteTime);
                }
            }
            break;
        }
    }

    /**
     * 定时器item的点击事件
     *
     * @param itemClickEvent vo  FragranceTimeVo 事件ID：0点击编辑，1删除，2为添加 ，3更新数据
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onItemClickEvent(ItemClickEvent itemClickEvent) {
        // Events carrying any other object type are ignored. With POSTING this runs on the thread
        // that posted the event.
        if (itemClickEvent.getObject() instanceof FragranceTimeVo) {
            FragranceTimeVo timeVo = (FragranceTimeVo) itemClickEvent.getObject();
            switch (itemClickEvent.getType()) {
                case 0: // 点击编辑
                    FragranceTimesActivity.startFragranceTimesActivity(getContext(), 0, equipmentVo.getNid(), timeVo, equipmentVo.getType());
                    break;
                case 1: // 删除
                    showDialog();
                    // Only one pending deletion is remembered; it is read when the DelteTimerReq
                    // response arrives.
                    deleteTime = timeVo;
                    new DelteTimerReq(this, this, timeVo.getTimerId());
                    break;
                case 2: // 添加
                    // The new timer is appended to the adapter only; the device's own timer list
                    // is not touched here.
                    timingAdapter.add(timeVo);
                    break;
                case 3: // 更新数据
                    // The adapter index is used only on the adapter's own list. The equipment's
                    // timer list is updated where it holds a timer with the same id.
                    int index = timingAdapter.getPosition(timeVo);
                    // The adapter's list is copied and the copy is passed to setDataList. For
                    // example, with [A, B, C] and an updated B' at index 1, the new list is [A,
                    // B', C].
                    List<FragranceTimeVo> timers = new ArrayList<>(timingAdapter.getDataList());
                    timers.set(index, timeVo);
                    List<FragranceTimeVo> own = equipmentVo.getTimers();
                    // The loop stops at once when the device has no timer list. Otherwise it
                    // replaces every entry whose timerId matches, not just the first.
                    for (int i = 0; own != null && i < own.size(); i++) {
                        if (own.get(i).getTimerId() == timeVo.getTimerId()) {
                            own.set(i, timeVo);
                        }
                    }
                    timingAdapter.setDataList(timers);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than when the view is destroyed, which pairs with the
        // one registration done in init.
        EventBus.getDefault().unregister(this);
    }
}
