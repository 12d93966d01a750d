/*
 * Lists nearby Bluetooth devices by name. initHolder inflates the search row layout and wraps it
 * in a Holder. The Holder's init finds the text view and sets its left and right icons. Both bind
 * overloads then write the name of the device at that position into the row.
 */
package com.galdavel.fragrance.adapter.equipment.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.ellelio.holder.SuperViewHolder;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.utils.ViewUtils;

import java.util.List;

/**
 * @Description: 显示附近可以连接的蓝牙设备
 */

public class BluetoothNearbyAdapter extends BaseRecyclerAdapter<BluetoothDevice, BluetoothNearbyAdapter.Holder> {

    public BluetoothNearbyAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder initHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bluetooth_search,
                parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindItemHolder(Holder holder, int position) {
        holder.setContent(dataList.get(position));
    }

    @Override
    public void onBindItemHolder(Holder holder, int position, List<Object> payloads) {
        // The payload overload does the same full rebind as the plain one.
        holder.setContent(dataList.get(position));
    }

    class Holder extends SuperViewHolder {
        TextView bluetoothDevice;

        public Holder(View view) {
            super(view);
        }

        @Override
        public void init() {
            bluetoothDevice = (TextView) getView(R.id.bluetooth_device);
            // The icons are the same for every row, so they are set here once per holder instead
            // of on each bind. setCompoundDrawables draws a drawable only if its bounds have
            // already been set.
            bluetoothDevice.setCompoundDrawables(ViewUtils.getDrawable(BluetoothNearbyAdapter.this.mContext, R.mipmap.ic_bluetooth_nearby), null,
                    ViewUtils.getDrawable(BluetoothNearbyAdapter.this.mContext, R.mipmap.ic_bluetooth_turn), null);
        }

        public void setContent(BluetoothDevice itemVo) {
            // getName can return null when the device has no name available, and the row then
            // shows empty text.
            bluetoothDevice.setText(itemVo.getName());
        }
    }
}
