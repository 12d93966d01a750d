/*
 * Shows each GroupVo as one row of the item_group layout, with the group's name and its count. The
 * adapter creates a Holder per row, and the Holder looks up its two text views in init(). Both
 * bind overloads call setContent with the item at that position, so a payload rebind redraws the
 * whole row.
 */
package com.galdavel.fragrance.adapter.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.ellelio.holder.SuperViewHolder;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.group.GroupVo;

import java.util.List;

/**
 * 群组 适配器
 */
public class GroupAdapter extends BaseRecyclerAdapter<GroupVo, GroupAdapter.Holder> {

    public GroupAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder initHolder(Context context, ViewGroup parent) {
        return new Holder(parent);
    }

    @Override
    public void onBindItemHolder(Holder holder, int position) {
        holder.setContent(dataList.get(position));
    }

    @Override
    public void onBindItemHolder(Holder holder, int position, List<Object> payloads) {
        holder.setContent(dataList.get(position));
    }

    /**
     * Keeps references to the row's views so setContent can fill them without another lookup;
     * init() must have run before setContent uses them.
     */
    class Holder extends SuperViewHolder {
        private TextView groupName;
        private TextView groupNumber;

        public Holder(ViewGroup parent) {
            super(LayoutInflater.from(mContext).inflate(R.layout.item_group, parent, false));
        }

        @Override
        public void init() {
            groupName = getView(R.id.group_name);
            groupNumber = getView(R.id.group_number);
        }

        public void setContent(GroupVo vo) {
            groupName.setText(vo.getName());
            // The count is turned into text first, since TextView.setText with an int argument
            // treats it as a string resource id.
            groupNumber.setText(String.valueOf(vo.getCount()));
        }

    }
}
