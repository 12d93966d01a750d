/*
 * Shows MeVo entries as menu rows, each with an icon above its text and a number badge. Both bind
 * overloads redraw the whole row from the item at that position.
 */
package com.galdavel.fragrance.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.ellelio.holder.SuperViewHolder;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.me.MeVo;
import com.galdavel.fragrance.utils.ViewUtils;

import java.util.List;

public class MeAdapter extends BaseRecyclerAdapter<MeVo, MeAdapter.Holder> {

    public MeAdapter(Context context) {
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

    class Holder extends SuperViewHolder {

        TextView meItem;
        TextView numberText;

        public Holder(ViewGroup parent) {
            super(LayoutInflater.from(mContext).inflate(R.layout.item_me, parent, false));
        }

        @Override
        public void init() {
            meItem = getView(R.id.me_item);
            numberText = getView(R.id.number_text);
        }

        public void setContent(MeVo vo) {
            // The item is kept as the text view's tag, so code that gets this view can recover the
            // bound MeVo.
            meItem.setTag(vo);
            // vo.getImage() is passed to ViewUtils.getDrawable with the context, and the result
            // goes in the top slot, which puts the icon above the label.
            meItem.setCompoundDrawables(null, ViewUtils.getDrawable(mContext, vo.getImage()), null, null);
            meItem.setText(vo.getText());
            // The badge is shown only for numbers above zero, so 0 or a negative number hides it;
            // its text is still set below even when hidden.
            numberText.setVisibility(vo.getNumber() > 0 ? View.VISIBLE : View.GONE);
            numberText.setText(String.valueOf(vo.getNumber()));
        }
    }
}
