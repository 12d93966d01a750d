/*
 * Shows alarm notices as a timeline grouped by day. The adapter binds each AlarmVo to a Holder by
 * position. The Holder compares the item's posttime with its neighbours in the shared dataList to
 * find where a day starts and ends: the first item of a day gets a date header and no top
 * connector, and the last gets no bottom connector. The date header is localized once per Holder,
 * and the acId picks the label and icon shown on the right.
 */
package com.galdavel.fragrance.adapter.fragrance;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.ellelio.holder.SuperViewHolder;
import com.ellelio.utils.DensityUtil;
import com.ellelio.utils.time.TimeUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.notice.AlarmVo;
import com.galdavel.fragrance.utils.Utils;

import java.util.List;

public class AlarmAdapter extends BaseRecyclerAdapter<AlarmVo, AlarmAdapter.Holder> {
    public AlarmAdapter(Context mContext) {
        super(mContext);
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
        // Both bind overloads redraw the whole row, so payloads make no difference to what is
        // shown.
        holder.setContent(position, dataList.get(position));
    }

    class Holder extends SuperViewHolder {
        private TextView messageMonth;
        private TextView messageTime;
        private TextView messageContent;
        private View topLine;
        private View bottomLine;
        private ImageView deviceBack;
        private TextView deviceName;
        private View messageView;
        private AbsoluteSizeSpan sizeSpan;
        private boolean isCn = false;
        /**
         * English month names, read by a 0-based month index; loaded only when the locale is not
         * Chinese, and initMonth reads it only in that branch.
         */
        private String[] months;

        public Holder(View itemView) {
            super(itemView);
            isCn = Utils.isCN(mContext);
            if (!isCn) {
                months = Utils.getArray(mContext, R.array.months);
            }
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
            // One span per Holder, reused for every date label it formats.
            if (sizeSpan == null) {
                sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(context, "14dip"));
            }
        }

        public void setContent(int position, AlarmVo vo) {
            // Start from the mid-day defaults, because a recycled holder keeps the previous row's
            // visibility settings.
            topLine.setVisibility(View.VISIBLE);
            messageMonth.setVisibility(View.GONE);
            // The position == 0 test short-circuits, so dataList.get(-1) is never reached; a new
            // day starts at the first item or wherever the previous item's day differs.
            if (position == 0 || !TimeUtils.isTheSameDay(vo.getPosttime(), dataList.get(position - 1).getPosttime())) {
                topLine.setVisibility(View.INVISIBLE);
                initMonth(vo.getPosttime());
            }
            // Mirror check: the last item, or one followed by a different day, ends its group.
            // E.g. three alarms on one day: the first hides its top line, the third hides its
            // bottom line, and the second shows both.
            bottomLine.setVisibility((position == getItemCount() - 1 || !TimeUtils.isTheSameDay(vo.getPosttime(), dataList.get(position + 1).getPosttime())) ? View.INVISIBLE : View.VISIBLE);
            messageTime.setText(TimeUtils.formatDate("HH:mm", vo.getPosttime()));
            messageContent.setText("[" + vo.getNickname() + "]" + vo.getAlarmName());
            // acId is narrowed to int before initName and initImage match it against 999 and 1014.
            initName((int) vo.getAcId());
            initImage((int) vo.getAcId());
        }

        private void initMonth(long posttime) {
            messageMonth.setVisibility(View.VISIBLE);
            String date;
            if (isCn) {
                date = TimeUtils.formatDate("dd M", posttime) + Utils.getString(R.string.day_month);
            } else {
                // The month number is 1-based, so March formats as "3" and reads months[2].
                int i = Integer.valueOf(TimeUtils.formatDate("M", posttime)) - 1;
                date = TimeUtils.formatDate("dd ", posttime) + months[i];
            }
            SpannableString spannableString = new SpannableString(date);
            // The span starts at index 2, after the two-digit day from "dd", so in "05 March" the
            // "05" keeps the view's size while " March" is drawn at 14dip.
            spannableString.setSpan(sizeSpan, 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            messageMonth.setText(spannableString);
        }

        /**
         * 999 shows the disconnected text, 1014 the employee account text, and any other id an
         * empty name.
         */
        public void initName(int i) {
            String name = "";
            if (i == 999) {
                name = context.getString(R.string.disconnected);
            } else if (i == 1014) {
                name = context.getString(R.string.employee_account);
            }
            deviceName.setText(name);
        }

        /**
         * Timer icon by default; 999 switches to the network icon and 1014 to the liquid icon, the
         * same cases initName checks.
         */
        public void initImage(int i) {
            int img = R.mipmap.ic_notice_timer;
            if (i == 999) {
                img = R.mipmap.ic_notice_network;
            } else if (i == 1014) {
                img = R.mipmap.ic_notice_liquid;
            }
            deviceBack.setImageResource(img);
        }
    }
}
