/*
 * Represents a device timer and converts it to and from the 14-byte record used over the Bluetooth
 * link. getTimers parses a reply holding a count followed by consecutive records. set writes one
 * record with the same field order, and delete sends only a timer id. Both writes need the context
 * to be a BleActivity with a non-null service, and otherwise do nothing.
 */
package com.galdavel.fragrance.bean.device

import android.content.Context
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.dalnevik.ble.BleUtils
import java.io.Serializable
import java.nio.ByteBuffer

class TimerVo() : Serializable{
    var timerId: Long = 0
    var gtimerId: Long = 0
    var gid: Long = 0
    var nid: Long = 0
    var uid: Long = 0
    /**
     * Defaults are 480 and 1320; set sends them as two-byte values.
     */
    var start: Int = 8 * 60
    var stop: Int = 22 * 60
    var name: String = ""
    var run: Int = 0
    var suspend: Int = 0
    var mode: Int = 12
    var state: Int = 400

    constructor(run: Int, suspend: Int) : this() {
        this.run = run
        this.suspend = suspend
    }

    override fun toString(): String {
        return "TimerVo(timerId=$timerId, gtimerId=$gtimerId, gid=$gid, nid=$nid, uid=$uid, start=$start, stop=$stop, name='$name', run=$run, suspend=$suspend, mode=$mode, state=$state)"
    }


    companion object {
        /**
         * Reads a count from bytes 4-5, then records from offset 6, 14 bytes each: mode, start,
         * stop, run and suspend as shorts, then a four-byte timerId. For the third timer, at index
         * 2, the record starts at byte 34 and timerId at byte 44. Names are 1-based positions, not
         * values from the device.
         */
        fun getTimers(bytes: ByteArray): MutableList<TimerVo> {
            val size = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 4, 2))
            val timers = mutableListOf<TimerVo>()
            for (index in 0 until size) {
                val i = 6
                val start = index * 14 + i
                val timer = TimerVo()
                timer.name = (index + 1).toString()
                timer.mode = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, start, 2)).toInt()
                timer.start =
                    BleUtils.bytesToShort(BleUtils.copyBytes(bytes, start + 2, 2)).toInt()
                timer.stop =
                    BleUtils.bytesToShort(BleUtils.copyBytes(bytes, start + 4, 2)).toInt()
                timer.run =
                    BleUtils.bytesToShort(BleUtils.copyBytes(bytes, start + 6, 2)).toInt()
                timer.suspend =
                    BleUtils.bytesToShort(BleUtils.copyBytes(bytes, start + 8, 2)).toInt()
                timer.timerId =
                    BleUtils.bytesToInt(BleUtils.copyBytes(bytes, start + 10, 4)).toLong()
                timers.add(timer)
            }
            return timers
        }


        /**
         * Packs the fields in the order getTimers reads them. timerId is cut to Int, so ids beyond
         * the Int range lose their high bits.
         */
        fun set(context: Context, timer: TimerVo) {
            if (context !is BleActivity) {
                return
            }
            val buffer = ByteBuffer.allocate(14)
            buffer.put(BleUtils.shortToBytes(timer.mode))
            buffer.put(BleUtils.shortToBytes(timer.start))
            buffer.put(BleUtils.shortToBytes(timer.stop))
            buffer.put(BleUtils.shortToBytes(timer.run))
            buffer.put(BleUtils.shortToBytes(timer.suspend))
            buffer.put(BleUtils.intToBytes(timer.timerId.toInt()))
            val service = context.getService()
            if (service != null) {
                // timer set command
                service.writeByte(BleUtils.getBytes(buffer.array(), 20.toByte()))
            }
        }

        /**
         * Sends the four-byte id alone, with no record body.
         */
        fun delete(context: Context, timerId: Int) {
            if (context !is BleActivity) {
                return
            }
            val buffer = BleUtils.intToBytes(timerId)
            val service = context.getService()
            if (service != null) {
                // timer delete command
                service.writeByte(BleUtils.getBytes(buffer, 5.toByte()))
            }
        }
    }

}
