/*
 * Gathers a timer's nickname, a weekday choice and open and close hours and minutes from five
 * wheels in a bottom popup. On confirm it hands the listener a mode flag, the name, and two
 * space-separated schedule strings. The one-argument showLocation resets every wheel and sets
 * create mode. The overload that takes a timer sets update mode and fills in the title and
 * nickname from it. Confirm needs a non-empty nickname before it dismisses and reports. Any other
 * click, including one on the root view, only dismisses.
 */
package com.galdavel.fragrance.window;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelio.utils.TextUtils;
import com.ellelio.utils.time.TimeUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.view.wheel.WheelView;
import com.galdavel.fragrance.view.wheel.adapter.ArrayWheelAdapter;
import com.galdavel.fragrance.view.wheel.adapter.NumericWheelAdapter;

import java.util.Arrays;

public class SelectTimeWindow extends PopupWindow implements View.OnClickListener {

    private TextView selectTitle;
    private WheelView wheelWeek, openHour, openMinute, closeHour, closeMinute;
    private EditText timerNickname;

    private Context context;
    private OnSelectTimeListener timeListener;

    /**
     * Index 0 means every day, and indices 1 to 7 run from Monday to Sunday. onClick writes the
     * index straight into the weekday field.
     */
    private String[] weeks = {"Every day", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    /**
     * These hold the values built by the last confirm. They are package-private and are
     * overwritten on each confirm.
     */
    String name;
    String start;
    String end;
    private int type; // 0: Create.    1: Update.

    public SelectTimeWindow(Context context, OnSelectTimeListener timeListener) {
        this.context = context;
        this.timeListener = timeListener;
        init();
    }

    private void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each call sets the whole soft-input mode, so ADJUST_RESIZE replaces the value set on the
        // line before.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A PopupWindow must be focusable for the nickname EditText to receive keyboard input.
        setFocusable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.window_select_time, null);
        selectTitle = (TextView) view.findViewById(R.id.select_title);
        wheelWeek = (WheelView) view.findViewById(R.id.wheel_week);
        openHour = (WheelView) view.findViewById(R.id.wheel_open_hour);
        openMinute = (WheelView) view.findViewById(R.id.wheel_open_minute);
        closeHour = (WheelView) view.findViewById(R.id.wheel_close_hour);
        closeMinute = (WheelView) view.findViewById(R.id.wheel_close_minute);
        timerNickname = (EditText) view.findViewById(R.id.timer_nickname);

        view.findViewById(R.id.confirm).setOnClickListener(this);
        // A click on the root view falls into the default branch of onClick and dismisses the
        // popup.
        view.setOnClickListener(this);
        initWheel();
        setContentView(view);
        setAnimationStyle(R.style.AnimBottom);
    }

    private void initWheel(){
        // Non-cyclic wheels stop at their first and last values and do not wrap around.
        wheelWeek.setCyclic(false);
        openHour.setCyclic(false);
        openMinute.setCyclic(false);
        closeHour.setCyclic(false);
        closeMinute.setCyclic(false);
        wheelWeek.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(weeks)));
        // The hour and minute ranges start at 0, so a wheel's current item index equals the value
        // it shows.
        openHour.setAdapter(new NumericWheelAdapter(0, 23));
        openMinute.setAdapter(new NumericWheelAdapter(0, 59));
        closeHour.setAdapter(new NumericWheelAdapter(0, 23));
        closeMinute.setAdapter(new NumericWheelAdapter(0, 59));
    }

    public void showLocation(Activity activity){
        // Create mode: every wheel returns to index 0, which is every day at 0:00 for both open
        // and close.
        type = 0;
        wheelWeek.setCurrentItem(0);
        openHour.setCurrentItem(0);
        openMinute.setCurrentItem(0);
        closeHour.setCurrentItem(0);
        closeMinute.setCurrentItem(0);
        selectTitle.setText("Create a timer");
        timerNickname.setVisibility(View.VISIBLE);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The wheels are not moved here, so they keep whatever positions they last held.
     */
    public void showLocation(Activity activity, FragranceTimeVo timeVo){
        type = 1;
        selectTitle.setText(timeVo.getName());
        timerNickname.setText(timeVo.getName());
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // For example, 8:30 gives (8*3600 + 30*60) * 1000 = 30600000 ms, which goes to
                // getUtcTime, and the result is divided by 1000.
                long time = TimeUtils.getUtcTime((openHour.getCurrentItem() * 3600 + openMinute.getCurrentItem() * 60) * 1000) / 1000;
                name = timerNickname.getText().toString();
                // With an empty nickname, a toast is shown and the popup stays open with its
                // selections intact.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(context, "Please enter your nickname", Toast.LENGTH_SHORT).show();
                    return;
                }

                dismiss();
                // Fields are minute, hour, three asterisks, then the weekday. For example, 8:30 on
                // Monday gives "30 8 * * * 1", and 8:30 every day gives "30 8 * * * *".
                start = openMinute.getCurrentItem() + " " + openHour.getCurrentItem() + " * * * " + (wheelWeek.getCurrentItem() == 0 ? "*" : String.valueOf(wheelWeek.getCurrentItem()));
                // The close string uses the same weekday wheel as the open string, so both always
                // share one day field.
                end = closeMinute.getCurrentItem() + " " + closeHour.getCurrentItem() + " * * * " + (wheelWeek.getCurrentItem() == 0 ? "*" : String.valueOf(wheelWeek.getCurrentItem()));
                // The type is whatever the most recent showLocation call set: 0 for create, 1 for
                // update.
                timeListener.onSelectTime(type, name, start, end);
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * Receives the mode flag, the nickname and the open and close schedule strings built in
     * onClick.
     */
    public interface OnSelectTimeListener {
        void onSelectTime(int type, String name, String start, String end);
    }
}
