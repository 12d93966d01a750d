/*
 * Shows received push messages as a timeline grouped by day, and folds each new push into the list
 * by its type. serJpush puts the newest push of a type first and carries over a running count.
 * Each bound row compares its push time with its neighbours in dataList to decide whether to show
 * a day header and the connecting lines. The row text comes from the JSON payload, read according
 * to getType. The label and icon come from getPushType, and a tap opens a screen chosen again by
 * getType.
 */
package com.galdavel.fragrance.adapter.messgae;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.ellelio.holder.SuperViewHolder;
import com.ellelio.utils.DensityUtil;
import com.ellelio.utils.TextUtils;
import com.ellelio.utils.time.TimeUtils;
import com.google.gson.Gson;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.jpush.Jpush;
import com.galdavel.fragrance.entity.notice.SystemVo;
import com.galdavel.fragrance.entity.notice.WarningVo;
import com.galdavel.fragrance.ui.equipment.EquipmentDetailsActivity;
import com.galdavel.fragrance.ui.notice.WarningDetailsActivity;
import com.galdavel.fragrance.utils.Utils;

import java.util.List;

/**
 * 推送消息
 */
public class MessageAdapter extends BaseRecyclerAdapter<Jpush, MessageAdapter.Holder> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder initHolder(Context context, ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindItemHolder(Holder holder, int position) {
        holder.setContent(position, dataList.get(position));
    }

    @Override
    public void onBindItemHolder(Holder holder, int position, List<Object> payloads) {
        holder.setContent(position, dataList.get(position));
    }

    /**
     * Looks for the first item with the same type. If one is found, the new push takes that item's
     * count plus one and replaces it at the top; otherwise the new push goes in at the top with
     * count 1. Example: a "warning" with count 2 at index 3 is removed, and the new warning goes
     * to index 0 with count 3.
     */
    public void serJpush(Jpush jpush) {
        Jpush oldJpush = null;
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.isEqual(jpush.getType(), dataList.get(i).getType())) {
                oldJpush = dataList.get(i);
                break;
            }
        }
        if (oldJpush != null) {
            jpush.setCount(oldJpush.getCount() + 1);
            remove(oldJpush);
            addData(0, jpush);
        } else {
            jpush.setCount(1L);
            addData(0, jpush);
        }
    }

    class Holder extends SuperViewHolder implements View.OnClickListener {
        private TextView messageMonth;
        private TextView messageTime;
        private TextView messageContent;
        private View topLine;
        private View bottomLine;
        private ImageView deviceBack;
        private TextView deviceName;
        private View messageView;
        private AbsoluteSizeSpan sizeSpan;

        public Holder(View itemView) {
            super(itemView);
        }


        @Override
        public void init() {
            messageMonth = getView(R.id.message_month);
            messageTime = getView(R.id.message_time);
            messageContent = getView(R.id.message_content);
            topLine = getView(R.id.top_line);
            bottomLine = getView(R.id.bottom_line);
            deviceBack = getView(R.id.image_device_back);
            deviceName = getView(R.id.device_name);
            messageView = getView(R.id.message_view);
            messageView.setOnClickListener(this);
            // The span is built once per holder and reused by every initMonth call on it.
            if (sizeSpan == null) {
                sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(context, "14dip"));
            }
        }

        public void setContent(int position, Jpush jpush) {
            messageView.setTag(jpush);
            // The top line and the header are reset first because holders are recycled and may
            // still show the state of an earlier row.
            topLine.setVisibility(View.VISIBLE);
            messageMonth.setVisibility(View.GONE);
            // A row starts a new day when it is first or when the item before it falls on another
            // day; the line above is then hidden and the date header is shown.
            if (position == 0 || !TimeUtils.isTheSameDay(jpush.getPushTime(), dataList.get(position - 1).getPushTime())) {
                topLine.setVisibility(View.INVISIBLE);
                initMonth(jpush.getPushTime());
            }
            // The line below is drawn only when a next item exists and falls on the same day.
            // Example: pushes at 09:00 and 15:00 on one day, then one on the next day. The 09:00
            // row gets a header and a bottom line. The 15:00 row gets a top line but no bottom
            // line. The next-day row gets a header.
            bottomLine.setVisibility(position != getItemCount() - 1 && TimeUtils.isTheSameDay(jpush.getPushTime(), dataList.get(position + 1).getPushTime()) ? View.VISIBLE : View.INVISIBLE);
            messageTime.setText(TimeUtils.formatDate("HH:mm", jpush.getPushTime()));
            initData(jpush);
            initName(jpush.getPushType());
            initImage(jpush.getPushType());
        }

        private void initMonth(long time) {
            messageMonth.setVisibility(View.VISIBLE);
            String month = TimeUtils.formatDate("ddM", time) + Utils.getString(R.string.day_month);
            SpannableString spannableString = new SpannableString(month);
            // "ddM" always puts a two-digit day first, so the span from index 2 sets the month and
            // the day_month suffix to 14dip while the day keeps the view's text size.
            spannableString.setSpan(sizeSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            messageMonth.setText(spannableString);
        }

        public void initData(Jpush jpush) {
            String data = "";
            // ctrl and notify payloads are read as SystemVo for their message, and warning
            // payloads as WarningVo for the alarm name; any other type leaves the text empty.
            if (TextUtils.isEqual(jpush.getType(), "ctrl") || TextUtils.isEqual(jpush.getType(), "notify")) {
                SystemVo vo = new Gson().fromJson(jpush.getJpushData(), SystemVo.class);
                data = vo.getMessage();
            } else if (TextUtils.isEqual(jpush.getType(), "warning")) {
                WarningVo vo = new Gson().fromJson(jpush.getJpushData(), WarningVo.class);
                data = vo.getAlarmName();
            }
            messageContent.setText(data);
        }

        /**
         * Maps the push type to a label string; an unknown type leaves the label empty.
         */
        public void initName(String type) {
            String name = "";
            if (TextUtils.isEqual(type, "timer")) {
                name = context.getString(R.string.timer);
            } else if (TextUtils.isEqual(type, "open")) {
                name = context.getString(R.string.open);
            } else if (TextUtils.isEqual(type, "thickness")) {
                name = context.getString(R.string.concentration);
            } else if (TextUtils.isEqual(type, "close")) {
                name = context.getString(R.string.close);
            } else if (TextUtils.isEqual(type, "auth")) {
                name = context.getString(R.string.authorized);
            } else if (TextUtils.isEqual(type, "disconnected")) {
                name = context.getString(R.string.disconnected);
            } else if (TextUtils.isEqual(type, "lowLiquid")) {
                name = context.getString(R.string.low_liquid);
            } else if (TextUtils.isEqual(type, "staff")) {
                name = context.getString(R.string.employee_account);
            } else if (TextUtils.isEqual(type, "simExpire")) {
                name = context.getString(R.string.payment_notice);
            }
            deviceName.setText(name);
        }

        public void initImage(String type) {
            // The timer icon is the default, so an unknown type also shows it.
            int resId = R.mipmap.ic_notice_timer;
            if (TextUtils.isEqual(type, "timer")) {
                resId = R.mipmap.ic_notice_timer;
            } else if (TextUtils.isEqual(type, "open")) {
                resId = R.mipmap.ic_notice_boot;
            } else if (TextUtils.isEqual(type, "thickness")) {
                resId = R.mipmap.ic_notice_consistence;
            } else if (TextUtils.isEqual(type, "close")) {
                resId = R.mipmap.ic_notice_shutdown;
            } else if (TextUtils.isEqual(type, "auth")) {
                resId = R.mipmap.ic_notice_authorized;
            } else if (TextUtils.isEqual(type, "disconnected")) {
                resId = R.mipmap.ic_notice_network;
            } else if (TextUtils.isEqual(type, "lowLiquid")) {
                resId = R.mipmap.ic_notice_liquid;
            } else if (TextUtils.isEqual(type, "staff")) {
                resId = R.mipmap.ic_notice_staff;
            } else if (TextUtils.isEqual(type, "simExpire")) {
                resId = R.mipmap.ic_me_pay;
            }
            deviceBack.setImageResource(resId);
        }

        @Override
        public void onClick(View v) {
            Jpush tag = (Jpush) v.getTag();
            // ctrl opens the device details for the payload's nid, and auth does nothing. Every
            // other type, notify and warning included, passes the raw JSON to the warning details
            // screen.
            if (v.getId() == R.id.message_view) {
                if (TextUtils.isEqual("ctrl", tag.getType())) {
                    SystemVo vo = new Gson().fromJson(tag.getJpushData(), SystemVo.class);
                    EquipmentDetailsActivity.startEquipmentDetailsActivity(context, vo.getNid());
                } else if (!TextUtils.isEqual("auth", tag.getType())) {
                    WarningDetailsActivity.startWarningDetailsActivity(context, tag.getJpushData());
                }
            }
        }
    }
}
