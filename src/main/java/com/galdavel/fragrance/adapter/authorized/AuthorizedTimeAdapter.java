/*
 * Lists authorization durations as radio buttons and keeps one selected index for the whole list.
 * Each Holder tags its button with the row position. A click stores that tag as the adapter's
 * selection, redraws all rows so that only the matching button stays checked, and reports the
 * index to an optional listener. getTime later turns the stored index into a duration value.
 */
package com.galdavel.fragrance.adapter.authorized;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ellelio.adapter.BaseHolderAdapter;
import com.galdavel.fragrance.R;

/**
 * 选择授权时间
 */
public class AuthorizedTimeAdapter extends BaseHolderAdapter<String,AuthorizedTimeAdapter.Holder>{
    /**
     * Selected index; it starts at 0, so the first row shows as checked until another is picked.
     */
    private int position;
    /**
     * Stays null when the one-argument constructor is used, which is why onClick checks it before
     * calling.
     */
    OnPostionListner onPostionListner;

    public AuthorizedTimeAdapter(Context context) {
        super(context);

    }

    public AuthorizedTimeAdapter(Context context,OnPostionListner onPostionListner) {
        super(context);
        this.onPostionListner = onPostionListner;
    }

    @Override
    public View getRawView(Context mContext, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_authorized_time,parent,false);
    }

    @Override
    public Holder initHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup parent, String item) {
          holder.setContent(item,position);
    }

    class Holder implements View.OnClickListener{
        RadioButton radioButton;
        public Holder(View view) {
            radioButton = (RadioButton)view.findViewById(R.id.raido_time);
            radioButton.setOnClickListener(this);
        }

        public void setContent(String title,int position ){
            // The tag carries the current row position to onClick, because a recycled holder is
            // rebound to different positions.
            radioButton.setTag(position);
            radioButton.setText(title);
            // The checked state is worked out from the shared selection rather than kept per
            // button, so recycled rows never show two checked buttons.
            radioButton.setChecked(AuthorizedTimeAdapter.this.position == position);
        }

        @Override
        public void onClick(View v) {
            // notifyDataSetChanged rebinds every row, which clears the previously checked button.
            AuthorizedTimeAdapter.this.position=(int)v.getTag();
            notifyDataSetChanged();
            if (onPostionListner!=null){
                // Holder has no position field, so this reads the adapter's selection that was
                // just updated.
                onPostionListner.onPosition(position);
            }
        }
    }
    public interface OnPostionListner{
        void onPosition(int position);
    }
    /**
     * Maps the selected index to a duration value; index 0, or any index outside 1 to 5, keeps the
     * default of 1. For example, index 3 gives 30 * 24 = 720, and index 5 gives 30 * 24 * 12 * 100
     * = 864000.
     */
    public long getTime(){
        long authorizedTime = 1L;
        switch (position){
            case 1:
                authorizedTime = 1 * 12L;
                break;
            case 2:
                authorizedTime =24 * 1L;
                break;
            case 3:
                authorizedTime=30 * 24L;
                break;
            case 4:
                authorizedTime=30 * 24 * 12L;
                break;
            case 5:
                authorizedTime=30 * 24 * 12 * 100L;
                break;
        }
        return authorizedTime;
    }
}
