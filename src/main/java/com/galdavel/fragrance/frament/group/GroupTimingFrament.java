/*
 * Lists a group's timers and lets the user add, edit or delete them. Adding is refused once four
 * or more timers are listed. init looks up the views by hand, registers on EventBus and starts the
 * first list request; onDestroy unregisters. Adding and editing open GroupTimesActivity with the
 * current list. Deleting edits the adapter's list in place and sends the whole remaining list as
 * JSON through GroupTimerSetReq. A successful set, or a GroupTimerRefreshEvent, reloads the list
 * through the stored GroupTimerListReq, and each list reply replaces the adapter's contents.
 */
package com.galdavel.fragrance.frament.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.ellelio.view.pull.util.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.group.GroupTimingAdapter;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.group.GroupTimerVo;
import com.galdavel.fragrance.entity.group.GroupVo;
import com.galdavel.fragrance.event.ItemClickEvent;
import com.galdavel.fragrance.event.group.GroupTimerRefreshEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.group.GroupTimerListReq;
import com.galdavel.fragrance.request.group.GroupTimerSetReq;
import com.galdavel.fragrance.ui.group.GroupTimesActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupTimingFrament extends BaseFragment implements View.OnClickListener {
    private View containerView;
    private TitleBar titleBar;
    private SwipeRefreshLayout swipeRefresh;
    private FooterRecyclerView recyclerView;
    private GroupTimingAdapter groupTimingAdapter;
    /**
     * Kept so the list can be reloaded with loadFirstPage after a change; the first load starts
     * from init.
     */
    private GroupTimerListReq groupTimerListReq;
    private GroupVo groupVo;
    private OnFragmentValueListener fragmentValueListener;
    private List<GroupTimerVo> groupTimerVos;
    private GroupTimerVo groupTimerVo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and init run once per fragment instance, so the EventBus registration in init
        // is not repeated when the view is requested again.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.activity_title_list, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        // Matched by the unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, and the containerView check above keeps that from happening.
        EventBus.getDefault().register(this);
        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        swipeRefresh = (SwipeRefreshLayout) containerView.findViewById(R.id.swipe_rerefresh);
        recyclerView = (FooterRecyclerView) containerView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        groupTimingAdapter = new GroupTimingAdapter(getContext());
        recyclerView.setFooterAdapter(groupTimingAdapter);
        titleBar.setLeftClick(this);
        titleBar.setCenterText(getString(R.string.timing_setting));
        titleBar.setTextRight(getString(R.string.add), this);
        groupVo = (GroupVo) getArguments().getSerializable("groupVo");
        // Pull to refresh is turned off. Loading shows the dialog instead, and reloads come from
        // events and successful saves.
        swipeRefresh.setEnabled(false);
        showDialog();
        groupTimerListReq = new GroupTimerListReq(this, this, groupVo.getGid());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentValueListener, or this cast throws when the fragment
        // attaches.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onParseSuccess(Object data, int requestCode, Object extra) {
        super.onParseSuccess(data, requestCode, extra);
        switch (requestCode) {
            case GroupTimerListReq.HASH_CODE://定时列表
                dismissDialog();
                BeanListVo listVo = (BeanListVo) data;
                // Clearing before addAll replaces the list, so a reload shows only the timers in
                // the latest reply.
                groupTimingAdapter.clear();
                groupTimingAdapter.addAll(listVo.getData());
                break;
            case GroupTimerSetReq.HASH_CODE://设置定时
                dismissDialog();
                BeanVo beanVo = (BeanVo) data;
                // The BeanVo data is a Boolean. Only true triggers a reload, and the dialog has
                // already been dismissed either way.
                if ((Boolean) beanVo.getData()) {
                    groupTimerListReq.loadFirstPage();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.title_right_text:
                // With three timers listed the activity opens; with four, a prompt is shown and
                // nothing opens.
                if (groupTimingAdapter.getDataList().size() >= 4) {
                    showShortTost(R.string.timer_prompt);
                    return;
                }
                // Passes -1 here, where editing passes the chosen item's position in the same
                // list.
                GroupTimesActivity.startGroupTimesActivit(getContext(), groupVo.getGid(),
                        groupTimingAdapter.getDataList(), -1);
                break;
        }
    }

    /**
     * POSTING runs this handler on whatever thread posted the event, with no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onItemClickEvent(ItemClickEvent event) {
        // Item click events whose object is not a GroupTimerVo are ignored. Type 0 edits the timer
        // and type 1 deletes it.
        if (event.getObject() instanceof GroupTimerVo) {
            groupTimerVo = (GroupTimerVo) event.getObject();
            switch (event.getType()) {
                case 0:
                    GroupTimesActivity.startGroupTimesActivit(getContext(), groupVo.getGid(),
                            groupTimingAdapter.getDataList(), groupTimingAdapter.getPosition(groupTimerVo));
                    break;
                case 1:
                    showDialog();
                    // The item is removed from the adapter's own list before the request, so the
                    // JSON below holds only the remaining timers. For example, with three timers,
                    // deleting the second sends an array of two. The whole list is sent, not just
                    // the removed entry.
                    groupTimingAdapter.getDataList().remove(groupTimingAdapter.getPosition(groupTimerVo));
                    new GroupTimerSetReq(this, this, groupVo.getGid(),
                            new Gson().toJson(groupTimingAdapter.getDataList()));
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGroupTimerRefreshEvent(GroupTimerRefreshEvent event) {
        // Reloads the list from the first page whenever this event is posted.
        groupTimerListReq.loadFirstPage();
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the single registration in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
