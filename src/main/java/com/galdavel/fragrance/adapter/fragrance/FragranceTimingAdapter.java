/*
 * Binds FragranceTimeVo timers to FragranceTimingItem rows, which build their own views and render
 * each timer. It can also find a timer's row by its timer id.
 */
package com.galdavel.fragrance.adapter.fragrance;

import android.content.Context;
import android.view.ViewGroup;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.item.fragrance.FragranceTimingItem;

import java.util.List;

public class FragranceTimingAdapter extends BaseRecyclerAdapter<FragranceTimeVo, FragranceTimingItem> {
    public FragranceTimingAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public FragranceTimingItem initHolder(Context context, ViewGroup parent) {
        return new FragranceTimingItem(context, parent);
    }

    @Override
    public void onBindItemHolder(FragranceTimingItem holder, int position) {
        holder.setContent(dataList.get(position));
    }

    @Override
    public void onBindItemHolder(FragranceTimingItem holder, int position, List<Object> payloads) {
    }

    /**
     * Linear scan comparing timerId. Returns the first match, or 0 when no timer matches or the
     * list is empty, so a timer that is not found maps to the first row.
     */
    public int getPosition(FragranceTimeVo vo) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getTimerId() == vo.getTimerId()) {
                return i;
            }
        }
        return 0;
    }
}
