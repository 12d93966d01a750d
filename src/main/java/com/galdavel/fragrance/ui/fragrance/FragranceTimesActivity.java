/*
 * Lets the user create or edit a timer for one fragrance device, with a name, a week mode, start
 * and stop times and run and suspend values. The static starter passes the device nid, a mode
 * flag, an optional existing timer and the device type. init reads these extras, sets the seek bar
 * limits from the type and, when editing, puts the stored values back into the widgets. On confirm
 * the name and time range are checked and copied into the timer object. With type 0 it is saved
 * through an add or update request and the server response posts an ItemClickEvent before closing;
 * any other type posts the event at once.
 */
package com.galdavel.fragrance.ui.fragrance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.ellelio.utils.IntentUtils;
import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTypeVo;
import com.galdavel.fragrance.event.ItemClickEvent;
import com.galdavel.fragrance.event.jpush.JpushMessageEvent;
import com.galdavel.fragrance.request.fragrance.FragranceTimerReq;
import com.galdavel.fragrance.request.fragrance.UpdateTimerReq;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.view.seek.BubbleSeekBar;
import com.galdavel.fragrance.view.title.TitleBar;
import com.galdavel.fragrance.view.wheel.WheelView;
import com.galdavel.fragrance.view.wheel.adapter.ArrayWheelAdapter;
import com.galdavel.fragrance.view.wheel.adapter.NumericWheelAdapter;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***********************************************
 * 类描述：添加定时
 **********************************************/
public class FragranceTimesActivity extends BaseActivity implements View.OnClickListener {

    private EditText nickname;
    private TitleBar titleBar;
    private View fragranceTimesView;
    private BubbleSeekBar seekbarRun;
    private BubbleSeekBar seekbarSuspend;

    private FragranceTimeVo fragranceTimeVo;//添加,修改的数据
    private long nid;//当前设备的NID
    private String[] weeks;

    private WheelView wheelWeek;
    private WheelView openHour;
    private WheelView openMinute;
    private WheelView closeHour;
    private WheelView closeMinute;
    private String name;
    /**
     * start and stop are minutes since midnight, for example 08:30 gives 8 * 60 + 30 = 510.
     */
    private int start;
    private int stop;

    private FragranceTypeVo typeVo;//设备类型
    /**
     * 0 means the timer is saved to the server here; any other value only returns it to the caller
     * through EventBus.
     */
    private int type;

    /**
     * Chooses the ItemClickEvent code sent after a server success: 2 after an add, 3 after an
     * update.
     */
    private boolean isAdd = false;

    /**
     * The extra keys must match the ones read in init; timeVo may be null, which makes the screen
     * create a new timer.
     */
    public static void startFragranceTimesActivity(Context context, int type, long nid, FragranceTimeVo timeVo, FragranceTypeVo typeVo) {
        Intent intent = new Intent(context, FragranceTimesActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("nid", nid);
        intent.putExtra("timeVo", timeVo);
        intent.putExtra("typeVo", typeVo);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragrance_times);
        init();
    }

    private void init() {
        // Paired with unregister in onDestroy so the bus holds no reference to a finished
        // activity.
        EventBus.getDefault().register(this);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        nickname = (EditText) findViewById(R.id.timer_nickname);
        fragranceTimesView = findViewById(R.id.fragrance_times_view);
        // Bubble display is delayed until the first layout pass through this listener.
        fragranceTimesView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        seekbarRun = (BubbleSeekBar) findViewById(R.id.seekbar_run);
        seekbarSuspend = (BubbleSeekBar) findViewById(R.id.seekbar_suspend);

        wheelWeek = (WheelView) findViewById(R.id.wheel_week);
        openHour = (WheelView) findViewById(R.id.wheel_open_hour);
        openMinute = (WheelView) findViewById(R.id.wheel_open_minute);
        closeHour = (WheelView) findViewById(R.id.wheel_close_hour);
        closeMinute = (WheelView) findViewById(R.id.wheel_close_minute);

        titleBar.setLeftClick(this);
        titleBar.setImageRight(R.mipmap.ic_title_confirm, this);

        // Must be loaded before initWheel, which builds the week adapter from this array.
        weeks = getResources().getStringArray(R.array.timing_week);

        // Runs before the extras are applied, so an edited timer's mode replaces the default week
        // item set inside initWheel.
        initWheel();

        nid = getIntent().getLongExtra("nid", 0);
        type = getIntent().getIntExtra("type", 0);
        fragranceTimeVo = (FragranceTimeVo) getIntent().getSerializableExtra("timeVo");
        typeVo = (FragranceTypeVo) getIntent().getSerializableExtra("typeVo");

        // Without a device type the seek bars keep their own default ranges.
        if (typeVo != null) {
            seekbarRun.setMaxMin(typeVo.getMaxRun(), typeVo.getMinRun());
            seekbarSuspend.setMaxMin(typeVo.getMaxSuspend(), typeVo.getMinSuspend());
        }

        if (fragranceTimeVo != null) {
            titleBar.setCenterText(fragranceTimeVo.getName());
            nickname.setText(fragranceTimeVo.getName());
            seekbarRun.setProgress(fragranceTimeVo.getRun());
            seekbarSuspend.setProgress(fragranceTimeVo.getSuspend());

            // mode is an index into the timing_week array shown by the week wheel.
            wheelWeek.setCurrentItem(fragranceTimeVo.getMode());
            // Splits stored minutes back into wheel items, for example 510 gives hour 8 and minute
            // 30.
            openHour.setCurrentItem(fragranceTimeVo.getStart() / 60);
            openMinute.setCurrentItem(fragranceTimeVo.getStart() % 60);
            closeHour.setCurrentItem(fragranceTimeVo.getStop() / 60);
            closeMinute.setCurrentItem(fragranceTimeVo.getStop() % 60);
        }
    }

    /*
   滚轮的主体view显示出来后，需要一段时间在气泡才能显示出来
   */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removes itself first so the delayed bubble display is scheduled only once, not on
            // every later layout pass.
            fragranceTimesView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            seekbarRun.postDelayed(new Runnable() {
                @Override
                public void run() {
                    seekbarRun.setAlwaysShowBubble(true);
                    seekbarSuspend.setAlwaysShowBubble(true);
                }
            }, 300);
        }
    };

    /**
     * Hour wheels run 0 to 23 and minute wheels 0 to 59, so each item index equals its value,
     * which the minute arithmetic in onClick and init relies on.
     */
    private void initWheel() {
        wheelWeek.setCyclic(false);
        openHour.setCyclic(false);
        openMinute.setCyclic(false);
        closeHour.setCyclic(false);
        closeMinute.setCyclic(false);

        wheelWeek.setAdapter(new ArrayWheelAdapter<String>(Arrays.asList(weeks)));
        openHour.setAdapter(new NumericWheelAdapter(0, 23));
        openMinute.setAdapter(new NumericWheelAdapter(0, 59));
        closeHour.setAdapter(new NumericWheelAdapter(0, 23));
        closeMinute.setAdapter(new NumericWheelAdapter(0, 59));

        // A new timer starts on week index 7; init overrides this when an existing timer is
        // edited.
        wheelWeek.setCurrentItem(7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Bubbles are hidden before finishing, as on every exit path of this screen.
            case R.id.image_bank:
                seekbarRun.hideBubble();
                seekbarSuspend.hideBubble();
                finishRight();
                break;
            case R.id.title_right_image:
                name = nickname.getText().toString();
                // An empty name shows a prompt and nothing is saved.
                if (TextUtils.isEmpty(name)) {
                    showShortTost(R.string.timer_nickname_prompt);
                    return;
                }
                // Converts both times to minutes, for example 08:30 to 22:00 gives start 510 and
                // stop 1320; equal times pass the check below, but start after stop is rejected.
                start = openHour.getCurrentItem() * 60 + openMinute.getCurrentItem();
                stop = closeHour.getCurrentItem() * 60 + closeMinute.getCurrentItem();
                if (start > stop) {
                    showShortTost(R.string.timer_select_prompt);
                    return;
                }

                // uid, nid and state are set only for a new timer; when editing, the values
                // received from the caller are kept.
                if (fragranceTimeVo == null) {
                    fragranceTimeVo = new FragranceTimeVo();
                    fragranceTimeVo.setUid(getApp().getUid());
                    fragranceTimeVo.setNid(nid);
                    fragranceTimeVo.setState(400);
                }
                fragranceTimeVo.setName(name);
                fragranceTimeVo.setStart(start);
                fragranceTimeVo.setStop(stop);
                fragranceTimeVo.setRun(seekbarRun.getProgress());
                fragranceTimeVo.setMode(wheelWeek.getCurrentItem());
                fragranceTimeVo.setSuspend(seekbarSuspend.getProgress());

                // A positive timerId means the timer already exists on the server, so it is
                // updated; otherwise it is added.
                if (type == 0) {
                    showDialog();
                    if (fragranceTimeVo.getTimerId() > 0) {
                        new UpdateTimerReq(this, this, fragranceTimeVo);//更新定时
                    } else {
                        new FragranceTimerReq(this, this, fragranceTimeVo);//上报定时
                    }

                } else {
                    // Code 0 hands the filled timer back without any request or loading dialog.
                    EventBus.getDefault().post(new ItemClickEvent(0, fragranceTimeVo));
                    finishRight();
                }
                break;
        }
    }

    @Override
    public void onParseSuccess(Object bean, int requestId, Object extra) {
        super.onParseSuccess(bean, requestId, extra);
        // The loading dialog from onClick is closed for both request kinds before the result is
        // checked.
        dismissDialog();
        switch (requestId) {
            case FragranceTimerReq.HASH_CODE: //添加定时
                BeanVo<String> beanVo = (BeanVo<String>) bean;
                // The add response carries the new timer id as a string, which is parsed into the
                // timer before it is broadcast.
                if (!TextUtils.isEmpty(beanVo.getData())) {
                    isAdd = true;
                    fragranceTimeVo.setTimerId(Integer.valueOf(beanVo.getData()));
                    seekbarRun.hideBubble();
                    seekbarSuspend.hideBubble();
                    EventBus.getDefault().post(new ItemClickEvent(isAdd ? 2 : 3, fragranceTimeVo));
                    showLongToast(R.string.success_setup);
                    finishRight();
                } else {
                    showLongToast(R.string.setup_failed);
                }
                break;
            case UpdateTimerReq.HASH_CODE: //更新定时
                // An update response always sends code 3, whatever an earlier add set.
                isAdd = false;
                BeanVo<Boolean> beanBoolean = (BeanVo<Boolean>) bean;
                if (beanBoolean.getData()) {
                    seekbarRun.hideBubble();
                    seekbarSuspend.hideBubble();
                    EventBus.getDefault().post(new ItemClickEvent(isAdd ? 2 : 3, fragranceTimeVo));
                    finishRight();
                } else {
                    showLongToast(R.string.setup_failed);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same exit path as the title bar's back image.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            seekbarRun.hideBubble();
            seekbarSuspend.hideBubble();
            finishRight();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFailSession(String actionException, int requestId, int bizType, Object tag) {
        super.onFailSession(actionException, requestId, bizType, tag);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the register in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onJpushMessageEvent(JpushMessageEvent event) {
    }
}
