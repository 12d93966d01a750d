/*
 * Renders a list of payment records, one row per PaymentRecordVo. The pay status labels are read
 * once from a string array when the adapter is built. On every bind, each Holder looks up its
 * record in dataList by position and formats the post time, the activation and expiry dates and
 * the SIM ICCIDs into labelled text.
 */
package com.galdavel.fragrance.adapter.fragrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.ellelio.holder.SuperViewHolder;
import com.ellelio.utils.time.TimeUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.fragrance.pay.PaymentRecordVo;
import com.galdavel.fragrance.utils.Utils;

import java.util.List;

public class PaymentRecordAdapter extends BaseRecyclerAdapter<PaymentRecordVo, PaymentRecordAdapter.Holder> {
    /**
     * Status labels are indexed directly by PaymentRecordVo.getStatus(), so every status must lie
     * between 0 and the array length minus one.
     */
    private String[] status;

    public PaymentRecordAdapter(Context mContext) {
        super(mContext);
        status = mContext.getResources().getStringArray(R.array.pay_status);
    }

    @Override
    public Holder initHolder(Context context, ViewGroup parent) {
        return new Holder(parent);
    }

    @Override
    public void onBindItemHolder(Holder holder, int position) {
        holder.setContent(position);
    }

    @Override
    public void onBindItemHolder(Holder holder, int position, List<Object> payloads) {
        // Both bind paths redraw the full row; payloads carry no partial update.
        holder.setContent(position);
    }

    class Holder extends SuperViewHolder {
        private TextView createTime;
        private TextView deviceName;
        private TextView simCard;
        private TextView activaTime;
        private TextView expireDate;
        private TextView payStatus;

        /**
         * Inflates with the adapter's mContext and attachToRoot false, so parent only supplies
         * layout parameters and the RecyclerView attaches the row itself.
         */
        public Holder(ViewGroup parent) {
            super(LayoutInflater.from(mContext).inflate(R.layout.item_payment_record, parent, false));
        }

        @Override
        public void init() {
            createTime = getView(R.id.create_time);
            deviceName = getView(R.id.device_name);
            simCard = getView(R.id.sim_card);
            activaTime = getView(R.id.activa_time);
            expireDate = getView(R.id.expire_date);
            payStatus = getView(R.id.pay_status);
        }

        public void setContent(int position) {
            PaymentRecordVo vo = dataList.get(position);
            createTime.setText(TimeUtils.getTime(vo.getPosttime()));
            deviceName.setText(vo.getZoneName());
            simCard.setText(mContext.getString(R.string.sim_card) + vo.getIccids());
            // Activation and expiry show only the day, as yyyy-MM-dd, each after its label.
            activaTime.setText(Utils.getString(R.string.activa_time) + TimeUtils.formatDate("yyyy-MM-dd", vo.getActiveDate()));
            expireDate.setText(Utils.getString(R.string.expire_date) + TimeUtils.formatDate("yyyy-MM-dd", vo.getExpiryDate()));
            payStatus.setText(status[vo.getStatus()]);
        }
    }
}
