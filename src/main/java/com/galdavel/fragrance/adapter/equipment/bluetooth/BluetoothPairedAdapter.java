/*
 * Lists paired devices as equipment entries. It reuses the nearby-search row layout, but init only
 * looks up the text view and sets no icons. Both bind overloads show the user name of the entry at
 * that position.
 */
package com.galdavel.fragrance.adapter.equipment.bluetooth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.ellelio.holder.SuperViewHolder;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;

import java.util.List;

/**
 * @Description: 显示已配对的蓝牙设备
 */

public class BluetoothPairedAdapter extends BaseRecyclerAdapter<EquipmentVo, BluetoothPairedAdapter.Holder> {

    private boolean isNearby = false;

    public BluetoothPairedAdapter(Context context) {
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
        // Payload binds repeat the full bind, so any change notice refreshes the shown name.
        holder.setContent(dataList.get(position));
    }

    class Holder extends SuperViewHolder {
        TextView bluetoothDevice;

        public Holder(View view) {
            super(view);
        }

        @Override
        public void init() {
            // Unlike the nearby list, no icons are set on this text view.
            bluetoothDevice = (TextView) getView(R.id.bluetooth_device);
        }

        public void setContent(EquipmentVo vo) {
            // The row shows the user name held by the equipment entry, not a name read from a
            // Bluetooth device.
            bluetoothDevice.setText(vo.getUserName());
        }
    }
}
