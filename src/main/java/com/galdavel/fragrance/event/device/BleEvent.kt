package com.galdavel.fragrance.event.device

import android.content.Intent
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleVo

/**
 * A BleLeService broadcast relayed on EventBus: its action and EXTRA_DATA, which is the scanned
 * BleVo for ACTION_GATT_SCAN and the received frame for the others (null when the broadcast has none).
 */
class BleEvent(val action: String, intent: Intent) {
    val bleVo: BleVo? = if (action == BleConstant.ACTION_GATT_SCAN) intent.getSerializableExtra(BleConstant.EXTRA_DATA) as BleVo? else null
    val bytes: ByteArray? = if (action == BleConstant.ACTION_GATT_SCAN) null else intent.getByteArrayExtra(BleConstant.EXTRA_DATA)
}
