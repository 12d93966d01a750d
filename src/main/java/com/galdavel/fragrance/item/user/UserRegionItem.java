/*
 * Row holder for the region list: the constructor inflates the row layout, and init looks up the
 * letter and region text views.
 */
package com.galdavel.fragrance.item.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelio.holder.SuperViewHolder;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.user.RegionVo;

public class UserRegionItem extends SuperViewHolder {

    private TextView textLetter;
    private TextView textRegion;
    private boolean isCN = false;

    /**
     * init runs inside the constructor, so both text views are already looked up before any
     * setContent call.
     */
    public UserRegionItem(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_user_region, parent, false));
        init();
    }

    @Override
    public void init() {
        textLetter = (TextView) getView(R.id.text_letter);
        textRegion = (TextView) getView(R.id.text_region);

    }

    public void setContent(RegionVo region) {
    }
}
