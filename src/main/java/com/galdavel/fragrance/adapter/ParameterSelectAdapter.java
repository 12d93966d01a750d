/*
 * Shows a list of strings as one text row each through the base holder adapter. getRawView
 * inflates the row layout, initHolder wraps that view in a Holder which looks up its text view
 * once, and initView hands each item string to that holder. The adapter keeps no state of its own
 * beyond what the base class holds.
 */
package com.galdavel.fragrance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelio.adapter.BaseHolderAdapter;
import com.galdavel.fragrance.R;

public class ParameterSelectAdapter extends BaseHolderAdapter<String, ParameterSelectAdapter.Holder> {
    public ParameterSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getRawView(Context mContext, ViewGroup parent) {
        // Passing false leaves the row unattached so the list can attach it itself, while the
        // parent still supplies the layout parameters.
        return LayoutInflater.from(mContext).inflate(R.layout.item_select_parameter, parent, false);
    }

    @Override
    public Holder initHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void initView(Holder holder, int position, View convertView, ViewGroup parent, String item) {
        holder.setContent(item);
    }

    /**
     * Caches the row's text view so that each bind sets text without searching the view tree
     * again.
     */
    class Holder {
        private TextView parameterText;

        public Holder(View view) {
            parameterText = (TextView) view.findViewById(R.id.parameter_text);
        }

        public void setContent(String content) {
            parameterText.setText(content);
        }
    }
}
