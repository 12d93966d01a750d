/*
 * A RecyclerView adapter for a region list grouped by letter. sort orders incoming regions by
 * their letter string and then appends them. Each row shows a letter header only where the letter
 * changes from the row above. indexOf returns the first row for a letter, for jumping to a group.
 * Rows show the Chinese or the English region name, chosen once when the adapter is created.
 */
package com.galdavel.fragrance.adapter.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.ellelio.holder.SuperViewHolder;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.user.RegionVo;
import com.galdavel.fragrance.utils.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserRegionAdapter extends BaseRecyclerAdapter<RegionVo, UserRegionAdapter.Holder> {
    /**
     * Read once in the constructor, so a later locale change does not switch existing rows to the
     * other language.
     */
    private boolean isCN = false;

    public UserRegionAdapter(Context mContext) {
        super(mContext);

        isCN = Utils.isCN(mContext);
    }

    @Override
    public Holder initHolder(Context mContext, ViewGroup parent) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_user_region, parent, false));
    }

    @Override
    public void onBindItemHolder(Holder holder, int position) {
        holder.setContent(position);
    }

    @Override
    public void onBindItemHolder(Holder holder, int position, List<Object> payloads) {

    }

    /**
     * Lowercases the query and returns the first exact match. With letters [a, a, b], indexOf("B")
     * gives 2. A letter that is not found also gives 0, the same as a match at the first row.
     */
    public int indexOf(String letter) {
        letter = letter.toLowerCase();

        int position = 0;
        for (RegionVo regionVo : dataList) {
            if (TextUtils.equals(letter, regionVo.getLetter())) {
                return position;
            }

            position++;
        }

        return 0;
    }

    /**
     * Sorts the caller's list in place, then appends it, so items already in the adapter are not
     * re-sorted with the new ones. The comparator calls charAt(0), which throws if any letter is
     * an empty string. For "ab" against "b", 'a' minus 'b' is -1, so "ab" comes first.
     */
    public void sort(List<RegionVo> dataList) {
        Collections.sort(dataList, new Comparator<RegionVo>() {
            // 先按首字母排序，首字母相同时按完整字母串排序
            @Override
            public int compare(RegionVo o1, RegionVo o2) {
                int result = o1.getLetter().charAt(0) - o2.getLetter().charAt(0);
                if (result == 0) {
                    result = o1.getLetter().compareTo(o2.getLetter());
                }

                return result;
            }
        });

        addAll(dataList);
    }

    class Holder extends SuperViewHolder {
        private TextView textLetter;
        private TextView textRegion;

        public Holder(View itemView) {
            super(itemView);
            // init is called explicitly here so the views exist before setContent runs.
            init();
        }

        @Override
        public void init() {
            textLetter = (TextView) getView(R.id.text_letter);
            textRegion = (TextView) getView(R.id.text_region);
        }

        public void setContent(int position) {
            RegionVo regionVo = dataList.get(position);

            // Reset on each bind because a recycled holder may still show a header from an earlier
            // row.
            textLetter.setVisibility(View.GONE);

            // With letters [a, a, b], rows 0 and 2 show headers. This relies on sort having made
            // each letter's rows contiguous.
            if (position == 0 || (!TextUtils.equals(regionVo.getLetter(), dataList.get(position - 1).getLetter()))) {
                textLetter.setVisibility(View.VISIBLE);
                textLetter.setText(regionVo.getLetter());
            }

            textRegion.setText(isCN ? regionVo.getRegionCn() : regionVo.getRegionEn());
        }
    }
}
