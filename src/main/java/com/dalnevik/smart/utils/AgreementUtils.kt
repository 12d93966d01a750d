package com.dalnevik.smart.utils

object AgreementUtils {

    /** 55 AA LEN CMD payload… CHK 5A, LEN = payload size + 1, CHK = −(sum of the bytes before it) mod 256 */
    fun getByte(payload: ByteArray, cmd: Int): ByteArray {
        val bytes = ByteArray(payload.size + 6)
        bytes[0] = 0x55
        bytes[1] = 0xAA.toByte()
        bytes[2] = (payload.size + 1).toByte()
        bytes[3] = cmd.toByte()
        System.arraycopy(payload, 0, bytes, 4, payload.size)
        var sum = 0
        for (i in 0 until bytes.size - 2) sum += bytes[i]
        bytes[bytes.size - 2] = (-sum).toByte()
        bytes[bytes.size - 1] = 0x5A
        return bytes
    }
}
