/*
 * Binds GroupTimerVo items into FragranceTimingItem rows, and finds an item's index by its
 * gtimerId.
 */
package com.galdavel.fragrance.adapter.group;

import android.content.Context;
import android.view.ViewGroup;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.galdavel.fragrance.entity.group.GroupTimerVo;
import com.galdavel.fragrance.item.fragrance.FragranceTimingItem;

import java.util.List;

/**
 * 群组 定时器 适配器
 */
public class GroupTimingAdapter extends BaseRecyclerAdapter<GroupTimerVo, FragranceTimingItem> {

    public GroupTimingAdapter(Context context) {
        super(context);
    }

    @Override
    public FragranceTimingItem initHolder(Context context, ViewGroup parent) {
        return new FragranceTimingItem(context, parent);
    }

    @Override
    public void onBindItemHolder(FragranceTimingItem holder, int position) {
        holder.setContent(dataList.get(position));
    }

    /**
     * Payload rebinds leave the row unchanged; only the two-argument overload fills it.
     */
    @Override
    public void onBindItemHolder(FragranceTimingItem holder, int position, List<Object> payloads) {

    }

    /**
     * Searches dataList front to back and returns the first index whose gtimerId matches. When
     * none matches it returns 0, so a result of 0 can mean either the first row or no match.
     */
    public int getPosition(GroupTimerVo vo) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getGtimerId() == vo.getGtimerId()) {
                return i;
            }
        }
        return 0;
    }
}
