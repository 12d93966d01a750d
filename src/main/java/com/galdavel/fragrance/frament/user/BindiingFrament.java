/*
 * Binds a phone number or an email address to the account, depending on the PLATFORM argument (0
 * for phone, anything else for email). The user first requests a verification code with CodeReq,
 * which on success starts a 60-second countdown on the send button. The user then submits the code
 * with BindAccountReq; a true result tells the host activity to switch to value 0 and posts
 * BindiingEvent. Views come from ButterKnife, and region changes arrive as UserRegionEvent.
 * onDestroy unregisters from EventBus and stops both the timer and any pending handler messages.
 */
package com.galdavel.fragrance.frament.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.user.RegionVo;
import com.galdavel.fragrance.event.user.BindiingEvent;
import com.galdavel.fragrance.event.user.UserRegionEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.assist.CodeReq;
import com.galdavel.fragrance.request.user.BindAccountReq;
import com.galdavel.fragrance.ui.user.RegionAreaActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindiingFrament extends BaseFragment implements View.OnClickListener {
    private View containerView;

    @BindView(R.id.btn_send_vertical)
    Button btnSendVertical;
    @BindView(R.id.region_area_view)
    View regionAreaView;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.edit_vertical)
    EditText editVertical;
    @BindView(R.id.text_region)
    TextView textRegion;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private Timer timer;
    private RegionVo regionVo;

    /**
     * number holds the seconds left in the countdown; the timer thread writes it and the handler
     * reads it. platform mirrors the PLATFORM argument.
     */
    private int number = 0, platform;

    /**
     * isCn is not assigned in this class, so it keeps its default false and region labels use the
     * English name.
     */
    private boolean isCn;

    private OnFragmentValueListener fragmentValueListener;

    /**
     * The last account and verification code read from the inputs, overwritten on each button
     * press.
     */
    String account, vertical;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_binding, container, false);
            // Binding must come before init, because init uses the injected titleBar and edit
            // fields.
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    private void init() {
        EventBus.getDefault().register(this);
        titleBar.setLeftClick(this);

        // Always starts with a fixed region with area "86"; unlike AddStaffFrament, it does not
        // read the account's stored region.
        regionVo = new RegionVo("\u4e2d\u56fd", "China", "86");

        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());


        // getArguments must be non-null here; a fragment created without arguments throws
        // NullPointerException at this line.
        platform = getArguments().getInt("PLATFORM", 0);

        titleBar.setCenterText(getString(platform == 0 ? R.string.phone_binding : R.string.email_binding));

        if (platform == 0) {
            editEmail.setVisibility(View.GONE);
            regionAreaView.setVisibility(View.VISIBLE);
            editPhone.setVisibility(View.VISIBLE);
        } else {
            regionAreaView.setVisibility(View.GONE);
            editPhone.setVisibility(View.GONE);
            editEmail.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_send_vertical, R.id.btn_binding, R.id.region_area_view})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_binding:
                if (platform == 0) {
                    account = editPhone.getText().toString();
                    // Phone mode checks only isNumberic, with no area-specific mobile check.
                    if (!TextUtils.isNumberic(account)) {
                        showShortTost(R.string.login_phone_prompt);
                        return;
                    }
                } else {
                    account = editEmail.getText().toString();
                    if (!TextUtils.isEmail(account)) {
                        showShortTost(R.string.login_phone_prompt);
                        return;
                    }
                }
                vertical = editVertical.getText().toString();
                if (TextUtils.isEmpty(vertical)) {
                    showShortTost(getString(R.string.signup_verification_prompt));
                    return;
                }
                showDialog();
                // platform tells the bind request which kind of account the code and account
                // belong to.
                new BindAccountReq(this, this, account, platform, vertical);
                break;
            case R.id.btn_send_vertical:
                if (platform == 0) {
                    account = editPhone.getText().toString();
                    if (!TextUtils.isNumberic(account)) {
                        showShortTost(R.string.login_phone_prompt);
                        return;
                    }
                } else {
                    account = editEmail.getText().toString();
                    if (!TextUtils.isEmail(account)) {
                        showShortTost(R.string.login_phone_prompt);
                        return;
                    }
                }
                // The dialog stays up until onParseSuccess handles the CodeReq result.
                showDialog();
                // 发送验证码
                new CodeReq(this, this, account, regionVo.getArea(), platform);
                break;
            case R.id.image_bank:
                // The title bar's back click reports value 0 to the host activity, the same value
                // sent after a successful binding.
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.region_area_view:
                intentActivity(RegionAreaActivity.class);
                break;
        }
    }

    /**
     * Worked timing: number starts at 60 and the first tick runs at once, so the button shows 59
     * and is disabled, then 58, 57 and so on, one per second. The tick that reaches 0 sends
     * message 1, which cancels the timer and restores the resend label about 60 seconds after the
     * code was sent.
     */
    private void initCodeTime() {
        number = 60;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                number--;
                if (number == 0) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(0);

                }
            }
        }, 0, 1000);
    }

    /**
     * A Handler built without a Looper argument uses the looper of the thread that creates the
     * fragment. Ticks from the timer's background thread are therefore moved to that thread before
     * they touch the button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Only the first tick disables the button; later ticks just update the text.
                    if (number == 59) {
                        btnSendVertical.setClickable(false);
                    }
                    btnSendVertical.setText(String.valueOf(number));
                    break;
                case 1:
                    // timer is non-null here, because message 1 is sent only from the task that
                    // initCodeTime scheduled.
                    timer.cancel();
                    btnSendVertical.setClickable(true);
                    btnSendVertical.setText(getString(R.string.resend));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onParseSuccess(Object obj, int taskId, Object bundle) {
        super.onParseSuccess(obj, taskId, bundle);
        BeanVo beanVo = (BeanVo) obj;

        // Both requests report through this one method and are told apart by their HASH_CODE task
        // ids.
        switch (taskId) {
            // verification code request
            case CodeReq.HASH_CODE:
                dismissDialog();
                // On a false result no countdown starts, so the send button stays clickable.
                if ((boolean) beanVo.getData()) {
                    initCodeTime();
                }
                break;
            // binding request
            case BindAccountReq.HASH_CODE:
                dismissDialog();
                if ((boolean) beanVo.getData()) {
                    fragmentValueListener.OnFragmentValue(0, null);
                    EventBus.getDefault().post(new BindiingEvent());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(UserRegionEvent regionEvent) {
        regionVo = regionEvent.getRegionVo();
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        // Removing queued messages keeps a tick the timer has already sent from reaching the
        // button after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
