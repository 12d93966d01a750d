/*
 * Shows a full-screen popup, sliding in at the bottom, that lists the given strings. Tapping a row
 * dismisses the popup and reports that row's index and text to the listener. The cancel view and
 * the view_phone view only dismiss it. The list is kept as a field so that the clicked position
 * can be turned back into its string. The static helper builds and shows the popup in one call,
 * and needs the context to be an Activity.
 */
package com.galdavel.fragrance.window;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ellelio.utils.DensityUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.ParameterSelectAdapter;

import java.util.List;

public class SelectParameterWindow extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Context mContext;
    private List<String> list;
    private OnSelectParameterListener listener;
    private ListView parameterList;
    private ParameterSelectAdapter selectAdapter;

    private LinearLayout.LayoutParams params;
    private int height;

    public interface OnSelectParameterListener {
        void onSelectParameter(int type, String name);
    }

    public SelectParameterWindow(Context context, List<String> list, OnSelectParameterListener listener) {
        mContext = context;
        this.list = list;
        this.listener = listener;
        init();
    }

    private void init(){
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.window_select_parameter, null);
        parameterList = (ListView) view.findViewById(R.id.parameter_list);

        // Neither of these two views calls the listener; they only close the popup.
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.view_phone).setOnClickListener(this);
        parameterList.setOnItemClickListener(this);
        selectAdapter = new ParameterSelectAdapter(mContext);
        parameterList.setAdapter(selectAdapter);
        // The adapter gets the same entries as the list field, so a row position in onItemClick
        // indexes the matching string.
        selectAdapter.addData(list);
        // The list height is one 50dip row per entry, measured in pixels. For example, three
        // entries give three times the pixel value of 50dip, and an empty list gives height zero.
        height = list.size() * DensityUtil.dip2px(mContext, "50dip");
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        parameterList.setLayoutParams(params);
        setContentView(view);
        setAnimationStyle(R.style.AnimBottom);
    }

    public void showLocation(Activity activity){
        // The popup is anchored to the activity's decor view with bottom gravity and no offset, so
        // it sits at the bottom of the whole window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        // The popup is dismissed before the callback runs. The row position is passed as the
        // listener's type argument.
        listener.onSelectParameter(position, list.get(position));
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public static void showSelectParameterWindow(Context context, List<String> list, OnSelectParameterListener listener){
        SelectParameterWindow selectParameterWindow = new SelectParameterWindow(context, list, listener);
        // The cast throws ClassCastException if the context is not an Activity.
        selectParameterWindow.showLocation((Activity) context);
    }
}
