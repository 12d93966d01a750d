/*
 * Builds the menu rows shown as labelled icons: each OperationVo holds a title, a drawable, an
 * optional display value in data, and anim and count flags. The companion factories read a string
 * array and pair entry i with a mipmap named by that index. For the device menu they also fill
 * data from a DeviceVo's current fields. Rows from getMeOperations carry no data.
 */
package com.galdavel.fragrance.bean.basic

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.utils.Utils

class OperationVo {
    var title: String
    var draw: Drawable? = null
    var anim: Boolean = false
    var count: Int = 0
    var data: String = ""


    /**
     * Resolves the resource id to a drawable at once; data stays empty.
     */
    constructor(title: String, draw: Int) {
        this.title = title
        this.draw = AppUtils.getDrawable(draw)
    }

    constructor(title: String, draw: Drawable) {
        this.title = title
        this.draw = draw
    }

    constructor(title: String, draw: Int, data: String) {
        this.title = title
        this.draw = AppUtils.getDrawable(draw)
        this.data = data
    }

    companion object {
        /**
         * Icons are matched by position, so ic_me_0 goes with the first array entry; reordering
         * the array without renaming the icons pairs them wrongly.
         */
        fun getMeOperations(context: Context): MutableList<OperationVo> {
            val list = mutableListOf<OperationVo>()
            val array: Array<String> = AppUtils.getArray(context, R.array.me_array)!!
            array.indices.forEach {
                val main = context.resources.getIdentifier(
                    "ic_me_$it",
                    "mipmap", context.packageName
                )
                list.add(OperationVo(array[it], main))
            }
            return list
        }

        /**
         * Fills data by fixed position, so the array needs at least seven entries in this order:
         * name, two on/off states, liquid level, oil, run time and address. With a null device
         * every row keeps empty data.
         */
        fun getDeviceOperations(context: Context, deviceVo: DeviceVo?): List<OperationVo> {
            val list = mutableListOf<OperationVo>()
            val array: Array<String> = AppUtils.getArray(context, R.array.device_operation_array)!!
            array.indices.forEach {
                val main = context.resources.getIdentifier(
                    "ic_device_$it",
                    "mipmap", context.packageName
                )
                list.add(OperationVo(array[it], main))
            }
            deviceVo?.apply {
                list[0].data = nickname
                list[1].data =
                    AppUtils.getString(context, if (status) R.string.start else R.string.stop)
                list[2].data =
                    AppUtils.getString(context, if (status) R.string.start else R.string.stop)
                list[3].data = "$liquidLevel%"
                list[4].data =
                    if (TextUtils.isEmpty(oilName)) AppUtils.getString(context, R.string.not_set) else oilName
                list[5].data = Utils.getRunTime(runTime)
                list[6].data =
                    if (TextUtils.isEmpty(address)) AppUtils.getString(context, R.string.enter) else address
            }
            return list
        }
    }

}
