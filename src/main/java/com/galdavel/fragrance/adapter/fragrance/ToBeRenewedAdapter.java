/*
 * Lists SIM services due for renewal, grouped by day, with an optional batch mode for
 * multi-selection. setBatch shows or hides the checkbox on every row, and selects keeps the
 * adapter positions the user has ticked, which callers read through getSelects. Each row's status
 * comes from its renewal flag and the days left before expiry. Tapping a row opens
 * ServiceRenewalActivity for that item's nid when a renewal is not already in process.
 */
package com.galdavel.fragrance.adapter.fragrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.ellelio.holder.SuperViewHolder;
import com.ellelio.utils.time.TimeUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.fragrance.pay.ToBeSimVo;
import com.galdavel.fragrance.ui.fragrance.ServiceRenewalActivity;
import com.galdavel.fragrance.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ToBeRenewedAdapter extends BaseRecyclerAdapter<ToBeSimVo, ToBeRenewedAdapter.Holder> {
    private boolean isBatch = false;
    /**
     * Holds adapter positions, not items; getSelects returns this same list, not a copy.
     */
    private List<Integer> selects = new ArrayList<>();

    public ToBeRenewedAdapter(Context mContext) {
        super(mContext);
    }

    public void setBatch(boolean batch) {
        isBatch = batch;
        // Redraw so each row's checkbox visibility follows the new mode.
        notifyDataSetChanged();
    }

    public List<Integer> getSelects() {
        return selects;
    }

    @Override
    public Holder initHolder(Context context, ViewGroup parent) {
        return new Holder(parent);
    }

    @Override
    public void onBindItemHolder(Holder holder, int position, List<Object> payloads) {
        holder.setContent(position);
    }

    @Override
    public void onBindItemHolder(Holder holder, int position) {
        holder.setContent(position);
    }

    class Holder extends SuperViewHolder implements View.OnClickListener {
        private View itemBack;
        private TextView createTime;
        private TextView deviceName;
        private TextView simCard;
        private TextView activaTime;
        private TextView expireDate;
        private TextView payStatus;
        CheckBox checkSelect;

        public Holder(ViewGroup parent) {
            // Uses the same row layout as payment records, and also looks up its item_back and
            // check_select views.
            super(LayoutInflater.from(mContext).inflate(R.layout.item_payment_record, parent, false));
        }

        @Override
        public void init() {
            itemBack = getView(R.id.item_back);
            createTime = getView(R.id.create_time);
            deviceName = getView(R.id.device_name);
            simCard = getView(R.id.sim_card);
            activaTime = getView(R.id.activa_time);
            expireDate = getView(R.id.expire_date);
            payStatus = getView(R.id.pay_status);
            checkSelect = getView(R.id.check_select);
            checkSelect.setOnClickListener(this);
            itemBack.setOnClickListener(this);
        }

        public void setContent(int position) {
            // Both clickable views carry the position, so onClick can find the item.
            checkSelect.setTag(position);
            itemBack.setTag(position);
            ToBeSimVo vo = dataList.get(position);
            // A day header appears on the first item and wherever the day changes from the
            // previous item; position 0 short-circuits before dataList.get(-1).
            if (position == 0 || !TimeUtils.isTheSameDay(vo.getPosttime(), dataList.get(position - 1).getPosttime())) {
                createTime.setVisibility(View.VISIBLE);
                String date = TimeUtils.formatDate("dd M", vo.getPosttime()) + Utils.getString(R.string.day_month);
                createTime.setText(date);
            } else {
                createTime.setVisibility(View.GONE);
            }

            deviceName.setText(vo.getDeviceName());
            simCard.setText(mContext.getString(R.string.sim_card) + vo.getIccid());
            activaTime.setText(Utils.getString(R.string.activa_time) + vo.getActivateTime());
            expireDate.setText(Utils.getString(R.string.expire_date) + vo.getExpiryDate());
            // INVISIBLE rather than GONE keeps the checkbox's space, so rows don't shift when
            // batch mode toggles.
            checkSelect.setVisibility(isBatch ? View.VISIBLE : View.INVISIBLE);
            // Renewal status 1 marks a renewal in process: the row gets the back_to_be_renewed
            // background and its checkbox is disabled.
            if (vo.getRenewalStatus() == 1) {
                payStatus.setText(R.string.processing);
                itemBack.setBackgroundResource(R.drawable.back_to_be_renewed);
                checkSelect.setEnabled(false);
            } else {
                long time = TimeUtils.parseDate("yyyy-MM-dd HH:mm:ss", vo.getExpiryDate());
                // Whole days left, truncated toward zero: 36 hours ahead gives 1, 20 hours ahead
                // gives 0, and a past date gives zero or a negative count.
                long diffendDates = (time - System.currentTimeMillis()) / (24 * 60 * 60 * 1000);
                // Zero or fewer days shows expired, 1 to 59 days the less_than_30_days text, and
                // 60 or more no status.
                if (diffendDates <= 0) {
                    payStatus.setText(mContext.getString(R.string.expired));
                } else if (diffendDates < 60) {
                    payStatus.setText(mContext.getString(R.string.less_than_30_days));
                } else {
                    payStatus.setText("");
                }
                // Reset the background and enabled state, because a recycled holder may have shown
                // an in-process row.
                itemBack.setBackgroundResource(R.drawable.back_white);
                checkSelect.setEnabled(true);
            }
            // The checked state is rebuilt from selects on each bind, so it survives view
            // recycling.
            checkSelect.setChecked(selects.contains(position));
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            int id = v.getId();
            if (id == R.id.check_select) {
                if (selects.contains(position)) {
                    // Boxed so List.remove(Object) drops the value; remove(int) would drop the
                    // element at that index instead.
                    selects.remove(Integer.valueOf(position));
                } else {
                    selects.add(position);
                }
                notifyDataSetChanged();
            } else if (id == R.id.item_back) {
                ToBeSimVo vo = dataList.get(position);
                // Only status 0 opens the renewal screen; in-process rows and any other status
                // ignore the tap.
                if (vo.getRenewalStatus() == 0) {
                    // ！！！！！！！！！！！！！！！！！！！！！！！跳转
                    ServiceRenewalActivity.startServiceRenewalActivity(mContext, vo.getNid());
                }
            }
        }
    }
}
