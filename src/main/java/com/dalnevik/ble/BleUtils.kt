package com.dalnevik.ble

import android.bluetooth.le.ScanResult
import android.util.SparseArray
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.TimeZone

/**
 * Frames: 55 AA LEN CMD DATA… CHK 5A, LEN = DATA size + 1, CHK = −(sum of the bytes before it) mod 256;
 * integers are little-endian. Replies answer CMD with CMD|0x80, result at byte 4.
 */
object BleUtils {

    /**
     * 厂商代号 (two ASCII chars, e.g. "AM" = company id 0x4D41) whose manufacturer data holds the
     * ASCII type code; "" when no id matches.
     */
    fun getTypeCode(result: ScanResult, ids: List<String>): String {
        for (id in ids) {
            if (id.length < 2) continue
            val data = result.scanRecord?.getManufacturerSpecificData(id[0].code or (id[1].code shl 8)) ?: continue
            return String(data, Charsets.US_ASCII).trim()
        }
        return ""
    }

    fun isNameFilter(name: String, filters: List<String>): Boolean {
        return filters.any { it.isNotEmpty() && name.contains(it) }
    }

    fun bytesToHex(bytes: ByteArray?): String {
        return bytes?.joinToString("") { String.format("%02X", it) } ?: ""
    }

    fun copyBytes(bytes: ByteArray, start: Int, length: Int): ByteArray {
        return bytes.copyOfRange(start, start + length)
    }

    /** Two bytes, little-endian, signed. */
    fun bytesToShort(bytes: ByteArray): Int {
        return ((bytes[0].toInt() and 0xFF) or (bytes[1].toInt() shl 8)).toShort().toInt()
    }

    fun bytesToInt(bytes: ByteArray): Int {
        return (bytes[0].toInt() and 0xFF) or ((bytes[1].toInt() and 0xFF) shl 8) or
                ((bytes[2].toInt() and 0xFF) shl 16) or ((bytes[3].toInt() and 0xFF) shl 24)
    }

    fun shortToBytes(value: Int): ByteArray {
        return byteArrayOf(value.toByte(), (value shr 8).toByte())
    }

    fun intToBytes(value: Int): ByteArray {
        return byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte())
    }

    fun getBytes(cmd: Byte): ByteArray {
        return getBytes(ByteArray(0), cmd)
    }

    fun getBytes(data: ByteArray, cmd: Byte): ByteArray {
        val bytes = ByteArray(data.size + 6)
        bytes[0] = 0x55
        bytes[1] = 0xAA.toByte()
        bytes[2] = (data.size + 1).toByte()
        bytes[3] = cmd
        System.arraycopy(data, 0, bytes, 4, data.size)
        bytes[bytes.size - 2] = checksum(bytes, bytes.size - 2)
        bytes[bytes.size - 1] = 0x5A
        return bytes
    }

    /** −(sum of the first length bytes) mod 256 */
    private fun checksum(bytes: ByteArray, length: Int): Byte {
        var sum = 0
        for (i in 0 until length) sum += bytes[i]
        return (-sum).toByte()
    }

    /** Frame without data, e.g. the 0xA0/0xA1 acknowledgements */
    fun writeFunction(service: BleLeService, cmd: Byte) {
        service.writeByte(getBytes(cmd))
    }

    fun writeDelayFunction(service: BleLeService, cmd: Byte, delay: Long) {
        service.writeDelayByte(getBytes(cmd), delay)
    }

    /**
     * Reads the DATA of a 0x20 identity or 0xD1 SN/MAC frame as entries [key][len][len bytes UTF-8]:
     * key 1 = SN, key 2 = MAC.
     */
    fun getResolveSecretSparse(bytes: ByteArray): SparseArray<String> {
        val sparse = SparseArray<String>()
        val end = 3 + (bytes[2].toInt() and 0xFF)
        var i = 4
        while (i + 1 < end) {
            val length = bytes[i + 1].toInt() and 0xFF
            sparse.put(bytes[i].toInt(), String(bytes, i + 2, length, Charsets.UTF_8))
            i += 2 + length
        }
        return sparse
    }

    /** YA handshake 0x51, answered by the 0xD1 SN/MAC reply */
    fun sendHandshakeYA(service: BleLeService) {
        service.writeByte(getBytes(0x51))
    }

    /** SS handshake 0x50, answered by the 0x20 identity frame */
    fun sendHandshakeSS(service: BleLeService, delay: Long = 0) {
        service.writeDelayByte(getBytes(0x50), delay)
    }

    /** 0x01 授权 [len][nid][len][masterSecret], answered by 0x81; spaced from the 0xA0 acknowledgement */
    fun setAuthCode(service: BleLeService, nid: Long, masterSecret: String) {
        service.writeDelayByte(getBytes(keyValue(nid.toString(), masterSecret), 0x01))
    }

    /** 0x02 登录 [len][uid][len][masterSecret], answered by 0x82 */
    fun login(service: BleLeService, uid: Long, masterSecret: String) {
        service.writeByte(getBytes(keyValue(uid.toString(), masterSecret), 0x02))
    }

    /** 0x06 local Unix time (UTC shifted by the zone's raw offset), answered by 0x86 */
    fun syncTime(service: BleLeService) {
        val time = (System.currentTimeMillis() + TimeZone.getDefault().rawOffset) / 1000
        service.writeByte(getBytes(intToBytes(time.toInt()), 0x06))
    }

    /** 0x09 device name, UTF-8 (at most 24 bytes) */
    fun setName(service: BleLeService, name: String) {
        service.writeByte(getBytes(name.toByteArray(Charsets.UTF_8), 0x09))
    }

    /** 0x07 operation [cmd][value][0], e.g. cmd 0x12 switch with value 1 on / 0 off */
    fun operation(service: BleLeService, cmd: Byte, value: Byte) {
        service.writeByte(getBytes(byteArrayOf(cmd, value, 0), 0x07))
    }

    /** 0x46 Wi-Fi [len][ssid][len][password][len][domain], answered by 0xC6 */
    fun connectWifiYA(service: BleLeService?, ssid: String, password: String, domain: String) {
        val out = ByteArrayOutputStream()
        for (s in arrayOf(ssid, password, domain)) {
            val b = s.toByteArray()
            out.write(b.size)
            out.write(b)
        }
        service?.writeByte(getBytes(out.toByteArray(), 0x46))
    }

    /** [int16 len][key][int16 len][value] */
    private fun keyValue(key: String, value: String): ByteArray {
        val k = key.toByteArray()
        val v = value.toByteArray()
        return ByteBuffer.allocate(4 + k.size + v.size).put(shortToBytes(k.size)).put(k)
            .put(shortToBytes(v.size)).put(v).array()
    }
}
