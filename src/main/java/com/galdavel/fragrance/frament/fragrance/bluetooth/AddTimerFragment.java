/*
 * Lets the user build or edit a timer schedule (week mode, start and stop time, run and suspend
 * values) and sends it to the connected device. onAttach must run first so the host
 * BluetoothActivity is known; onCreateView then inflates once and init fills the wheels and seek
 * bars, preloading them from a FragranceTimeVo passed under "timeVo". Confirm converts the wheels
 * to minutes since midnight, validates them, stores everything in the shared FragranceTimeVo,
 * packs it into a byte frame written through the activity's service, and reports -1 to the
 * activity; back reports -1 without sending.
 */
package com.galdavel.fragrance.frament.fragrance.bluetooth;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.bluetooth.BUtil;
import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.ui.equipment.BluetoothActivity;
import com.galdavel.fragrance.view.seek.BubbleSeekBar;
import com.galdavel.fragrance.view.title.TitleBar;
import com.galdavel.fragrance.view.wheel.WheelView;
import com.galdavel.fragrance.view.wheel.adapter.ArrayWheelAdapter;
import com.galdavel.fragrance.view.wheel.adapter.NumericWheelAdapter;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * @className Fragrance 蓝牙-添加-定时
 */
public class AddTimerFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Root of the timer layout; the one-shot layout listener below unregisters itself from this
     * view's tree observer.
     */
    @BindView(R.id.fragrance_times_view)
    View fragranceTimesView;
    @BindView(R.id.timer_nickname)
    EditText nickname;
    @BindView(R.id.seekbar_run)
    BubbleSeekBar seekbarRun;
    @BindView(R.id.seekbar_suspend)
    BubbleSeekBar seekbarSuspend;
    @BindView(R.id.wheel_week)
    WheelView wheelWeek;
    @BindView(R.id.wheel_open_hour)
    WheelView openHour;
    @BindView(R.id.wheel_open_minute)
    WheelView openMinute;
    @BindView(R.id.wheel_close_hour)
    WheelView closeHour;
    @BindView(R.id.wheel_close_minute)
    WheelView closeMinute;

    @BindView(R.id.textView)
    TextView textView;
    private long nid;


    /**
     * Null when adding a new timer; set from the "timeVo" argument when editing, or created on the
     * first valid confirm and reused by later confirms.
     */
    private FragranceTimeVo fragranceTimeVo;
    private String[] weeks;


    private BluetoothActivity activity;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Cached root view, so a recreated view hierarchy reuses the already bound and initialised
     * layout instead of inflating and binding again.
     */
    private View containerView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.activity_fragrance_times, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BluetoothActivity; the same object serves
        // as both the command sender and the value listener.
        activity = (BluetoothActivity) context;
        fragmentValueListener = activity;
    }

    private void init() {

        nickname.setVisibility(View.GONE);

        titleBar.setLeftClick(this);
        titleBar.setImageRight(R.mipmap.ic_title_confirm, this);
        // Must be loaded before initWheel, whose week adapter wraps this array.
        weeks = getResources().getStringArray(R.array.timing_week);
        initWheel();
        // Both bars are limited to 5..300, which matches the default of 5 used for a new timer.
        seekbarRun.setMaxMin(5, 300);
        seekbarSuspend.setMaxMin(5, 300);
        titleBar.setCenterText(getString(R.string.add_times));

        Bundle bundle = getArguments();
        if (bundle != null)
            fragranceTimeVo = (FragranceTimeVo) bundle.getSerializable("timeVo");
        if (fragranceTimeVo != null) {
            nickname.setText(fragranceTimeVo.getName());

            seekbarRun.setProgress((float) fragranceTimeVo.getRun());
            seekbarSuspend.setProgress((float) fragranceTimeVo.getSuspend());
            wheelWeek.setCurrentItem(fragranceTimeVo.getMode());
            // Times are stored as minutes since midnight, so 605 splits into hour item 10 and
            // minute item 5, matching the 0-based wheel adapters.
            openHour.setCurrentItem(fragranceTimeVo.getStart() / 60);
            openMinute.setCurrentItem(fragranceTimeVo.getStart() % 60);
            closeHour.setCurrentItem(fragranceTimeVo.getStop() / 60);
            closeMinute.setCurrentItem(fragranceTimeVo.getStop() % 60);
        } else {
            seekbarRun.setProgress((float) 5);
            seekbarSuspend.setProgress((float) 5);
        }
    }

    /**
     * 初始化轮盘
     */
    private void initWheel() {
        wheelWeek.setCyclic(false);
        openHour.setCyclic(false);
        openMinute.setCyclic(false);
        closeHour.setCyclic(false);
        closeMinute.setCyclic(false);
        wheelWeek.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(weeks)));
        openHour.setAdapter(new NumericWheelAdapter(0, 23));
        openMinute.setAdapter(new NumericWheelAdapter(0, 59));
        closeHour.setAdapter(new NumericWheelAdapter(0, 23));
        closeMinute.setAdapter(new NumericWheelAdapter(0, 59));

        // Default week selection; init replaces it with the stored mode when editing.
        wheelWeek.setCurrentItem(7);
    }

    /**
     * Last confirmed start and stop in minutes since midnight, e.g. 08:30 gives 8*60+30 = 510.
     */
    private int start, stop;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                // Bubbles are hidden in both branches before -1 is reported to the activity.
                seekbarRun.hideBubble();
                seekbarSuspend.hideBubble();
                fragmentValueListener.OnFragmentValue(-1, null);
                break;
            case R.id.title_right_image:
                start = openHour.getCurrentItem() * 60 + openMinute.getCurrentItem();
                stop = closeHour.getCurrentItem() * 60 + closeMinute.getCurrentItem();
                // Rejects a start or stop of 00:00 (value 0) and a start later than stop; equal
                // times pass, and 510 to 1320 is accepted.
                if (start <= 0 || stop <= 0 || start > stop) {
                    showShortTost(R.string.timer_select_prompt);
                    return;
                }
                activity.showDialog();
                if (fragranceTimeVo == null) {
                    fragranceTimeVo = new FragranceTimeVo();
                    // Math.random() is in [0,1), so the id falls between 10000000 and 99999999.
                    fragranceTimeVo.setTimerId((int) ((Math.random() * 9 + 1) * 10000000));
                    fragranceTimeVo.setUid(getApp().getUid());
                    fragranceTimeVo.setNid(nid);
                    fragranceTimeVo.setState(400);
                }
                fragranceTimeVo.setStart(start);
                fragranceTimeVo.setStop(stop);
                fragranceTimeVo.setRun(seekbarRun.getProgress());
                fragranceTimeVo.setMode(wheelWeek.getCurrentItem());
                fragranceTimeVo.setSuspend(seekbarSuspend.getProgress());
                // mode, start, stop, run, suspend as shorts followed by the timer id
                ByteBuffer buffer = ByteBuffer.allocate(14);
                // Five two-byte shorts and a four-byte int fill the 14 bytes exactly; any extra
                // byte would throw BufferOverflowException.
                buffer.put(BUtil.shortByte(fragranceTimeVo.getMode()));
                buffer.put(BUtil.shortByte(fragranceTimeVo.getStart()));
                buffer.put(BUtil.shortByte(fragranceTimeVo.getStop()));
                buffer.put(BUtil.shortByte(fragranceTimeVo.getRun()));
                buffer.put(BUtil.shortByte(fragranceTimeVo.getSuspend()));
                buffer.put(BUtil.intBytes(fragranceTimeVo.getTimerId()));

                seekbarRun.hideBubble();
                seekbarSuspend.hideBubble();
                // The length given is the 14-byte payload plus 6, i.e. 20, together with command
                // byte 4.
                activity.getService().writeByte(BUtil.getByte(buffer.array().length + 6, buffer.array(), (byte) 4));
                fragmentValueListener.OnFragmentValue(-1, null);
                break;
        }
    }

    /**
     * Runs once: it removes itself on the first global layout, then waits 300 ms before making
     * both seek bar bubbles permanently visible.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            fragranceTimesView.getViewTreeObserver().removeOnGlobalLayoutListener(
                    onGlobalLayoutListener);
            seekbarRun.postDelayed(new Runnable() {
                @Override
                public void run() {
                    seekbarRun.setAlwaysShowBubble(true);
                    seekbarSuspend.setAlwaysShowBubble(true);
                }
            }, 300);
        }
    };
}
