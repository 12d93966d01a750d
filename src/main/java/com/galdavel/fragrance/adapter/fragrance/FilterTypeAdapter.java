/*
 * Lists fragrance types as radio buttons where at most one type is selected, and tapping the
 * selected type again clears the choice. Each Holder tags its button with the bound
 * FragranceTypeVo so the click handler knows which item was tapped. A click updates the shared
 * select field and redraws every row.
 */
package com.galdavel.fragrance.adapter.fragrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.ellelio.adapter.BaseHolderAdapter;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.fragrance.FragranceTypeVo;

public class FilterTypeAdapter extends BaseHolderAdapter<FragranceTypeVo, FilterTypeAdapter.Holder> {
    private FragranceTypeVo select;

    public FilterTypeAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Returns -1 when nothing is selected, otherwise the chosen type's tid.
     */
    public long getTid() {
        return select == null ? -1 : select.getTid();
    }

    @Override
    public View getRawView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_filter_type, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void initView(Holder holder, int position, View reuseView, ViewGroup parent, FragranceTypeVo vo) {
        holder.setContent(vo);
    }

    class Holder implements View.OnClickListener {
        private RadioButton radioButton;

        public Holder(View view) {
            radioButton = view.findViewById(R.id.raido_type);
            radioButton.setOnClickListener(this);
        }

        public void setContent(FragranceTypeVo vo) {
            radioButton.setTag(vo);
            radioButton.setText(vo.getTypeName());
            // The checked state comes from select, compared by tid, not from the button itself, so
            // reused views show the right state.
            radioButton.setChecked(select != null && select.getTid() == vo.getTid());
        }


        @Override
        public void onClick(View v) {
            FragranceTypeVo vo = (FragranceTypeVo) v.getTag();
            if (select != null && select.getTid() == vo.getTid()) {
                select = null;
            } else {
                select = vo;
            }
            // A full refresh unchecks the previously selected row.
            notifyDataSetChanged();
        }
    }
}
