/*
 * Binds a timer record to a swipeable list row and reports row clicks over the default EventBus.
 * The constructor inflates the row layout, and init looks up the views, registers this holder as
 * click listener for the delete button and the row body, and loads the week labels. Either
 * setContent overload stores the record as the tag of both clickable views and fills in the name
 * and a summary line. onClick then posts that tag with an event code, closing the swipe menu first
 * when delete is pressed.
 */
package com.galdavel.fragrance.item.fragrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ellelio.holder.SuperViewHolder;
import com.ellelio.view.pull.SwipeMenuView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.entity.group.GroupTimerVo;
import com.galdavel.fragrance.event.ItemClickEvent;
import com.galdavel.fragrance.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class FragranceTimingItem extends SuperViewHolder implements View.OnClickListener {

    private TextView timingName;
    private TextView workContent;
    private Button btnDelete;
    private View fragranceTimerView;
    private SwipeMenuView swipeMenu;
    private String[] weeks;
    private String hour;
    private String concentration;

    public FragranceTimingItem(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_fragrance_timing, parent, false));
        init();
    }

    @Override
    public void init() {
        timingName = (TextView) getView(R.id.timing_name);
        workContent = (TextView) getView(R.id.work_content);
        btnDelete = (Button) getView(R.id.btn_delete);
        fragranceTimerView = getView(R.id.fragrance_timer_view);
        swipeMenu = (SwipeMenuView) getView(R.id.swipe_menu);
        btnDelete.setOnClickListener(this);
        fragranceTimerView.setOnClickListener(this);
        // setContent indexes weeks by the record's mode, so every mode value must lie within this
        // array's bounds or an ArrayIndexOutOfBoundsException is thrown.
        weeks = context.getResources().getStringArray(R.array.timing_week);
    }

    public void setContent(FragranceTimeVo contentList) {
        // The record rides on the view tag so onClick can post it without the holder keeping its
        // own reference; a click before setContent posts a null tag.
        btnDelete.setTag(contentList);
        timingName.setText(contentList.getName());
        fragranceTimerView.setTag(contentList);

        // The summary line shows the start and stop times from Utils.getTiming joined by a dash,
        // and run and suspend as "run/suspend", so run 30 with suspend 60 gives "30/60".
        hour = Utils.getTiming(contentList.getStart()) + '-' + Utils.getTiming(contentList.getStop());
        concentration = contentList.getRun() + "/" + contentList.getSuspend();
        workContent.setText(Utils.format(R.string.work_content, weeks[contentList.getMode()], hour, concentration));
    }

    /**
     * This works the same as the FragranceTimeVo overload, but the tags then hold a GroupTimerVo,
     * so event receivers get whichever type was bound last.
     */
    public void setContent(GroupTimerVo fragranceTime) {
        btnDelete.setTag(fragranceTime);
        timingName.setText(fragranceTime.getName());
        fragranceTimerView.setTag(fragranceTime);

        hour = Utils.getTiming(fragranceTime.getStart()) + '-' + Utils.getTiming(fragranceTime.getStop());
        concentration = fragranceTime.getRun() + "/" + fragranceTime.getSuspend();
        workContent.setText(Utils.format(R.string.work_content, weeks[fragranceTime.getMode()], hour, concentration));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                // Closing the swipe menu before posting leaves the row collapsed once the delete
                // event is handled.
                swipeMenu.smoothClose();
                // event type 1: delete this timer
                EventBus.getDefault().post(new ItemClickEvent(1, v.getTag()));
                break;
            case R.id.fragrance_timer_view:
                // event type 0: open this timer
                EventBus.getDefault().post(new ItemClickEvent(0, v.getTag()));
                break;
        }
    }
}
