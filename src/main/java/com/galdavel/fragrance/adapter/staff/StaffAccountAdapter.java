/*
 * A RecyclerView adapter that shows one row per staff account, with avatar, nickname and mobile,
 * and lets the user delete an account from its row. Tapping a row's delete button reads the
 * StaffUser stored on that button and opens a confirmation dialog. The dialog's onError callback
 * shows a loading dialog and sends a DeleteStaffReq. The request's success callback removes that
 * user from the list, and its failure callback shows the error text. The holder's user field links
 * the click to the later request callbacks, so onClick must run before onError.
 */
package com.galdavel.fragrance.adapter.staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.ellelio.dialog.LoadingDialog;
import com.ellelio.holder.SuperViewHolder;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.entity.user.StaffUser;
import com.galdavel.fragrance.request.staff.DeleteStaffReq;
import com.galdavel.fragrance.utils.ImageShowUtil;
import com.galdavel.fragrance.utils.Utils;

import java.util.List;

public class StaffAccountAdapter extends BaseRecyclerAdapter<StaffUser, StaffAccountAdapter.Holder> {
    public StaffAccountAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public Holder initHolder(Context mContext, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_staff_account, parent, false));
    }

    @Override
    public void onBindItemHolder(Holder holder, int position) {
        holder.setContent(dataList.get(position));
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    @Override
    public void onBindItemHolder(Holder holder, int position, List<Object> payloads) {
        holder.setContent(dataList.get(position));
    }

    /**
     * Each holder is its own click listener, dialog listener and request observer, so all
     * callbacks for one row's delete go back to this instance.
     */
    class Holder extends SuperViewHolder implements View.OnClickListener, OnParseObserver<Object>, OnFailSessionObserver, ErrorDialog.OnErrorListener {
        private ImageView staffAvatar;
        private TextView staffName;
        private TextView staffAccount;
        private Button btnStaffDelete;

        private StaffUser user;
        private LoadingDialog loadingDialog;

        public Holder(View itemView) {
            super(itemView);
            // Created once per holder and reused on every rebind of this row.
            loadingDialog = new LoadingDialog(itemView.getContext());
        }

        @Override
        public void init() {
            // setContent dereferences these views, so init must have run before the first bind.
            staffAvatar = (ImageView) getView(R.id.staff_avatar);
            staffName = (TextView) getView(R.id.staff_name);
            staffAccount = (TextView) getView(R.id.staff_account);
            btnStaffDelete = (Button) getView(R.id.btn_staff_delete);

            btnStaffDelete.setOnClickListener(this);
        }

        public void setContent(StaffUser user) {
            // The user is kept on the button's tag rather than in a field, so a click always reads
            // the user the row currently shows, even after the holder has been recycled.
            btnStaffDelete.setTag(user);

            ImageShowUtil.loadCirPicture(user.getAvatar(), staffAvatar);
            staffName.setText(user.getNickname());
            staffAccount.setText(user.getMobile());
        }

        @Override
        public void onClick(View v) {
            // Copied into the field because the request callbacks run later and need this same
            // user.
            user = (StaffUser) v.getTag();
            ErrorDialog.showDialog(mContext, Utils.getString(R.string.delete_employee_account), Utils.getString(R.string.cancel), Utils.getString(R.string.delete), 0, this);
        }

        @Override
        public void onFailSession(String error, int error_code, int command, Object extra) {
            loadingDialog.dismiss();
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onParseSuccess(Object result, int error_code, Object extra) {
            loadingDialog.dismiss();
            // Uses the user saved at click time, so the removed row is the one that was confirmed
            // even if this holder has since been rebound.
            remove(user);
        }

        // 确认删除后发起删除员工请求
        @Override
        public void onError(int what) {
            loadingDialog.show();
            // The lambdas reorder arguments: on success, t becomes the result and id becomes
            // error_code; on failure, id becomes command and info becomes the toast text.
            new DeleteStaffReq(null, (id, t, next, data) -> onParseSuccess(t, id, data), (id, code, info, data) -> onFailSession(info, code, id, data), user.getUid());
        }
    }
}
