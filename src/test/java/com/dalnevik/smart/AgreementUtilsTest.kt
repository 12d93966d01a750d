package com.dalnevik.smart

import com.dalnevik.smart.utils.AgreementUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class AgreementUtilsTest {

    @Test
    fun frameHasHeaderLengthChecksumAndTail() {
        // 55+AA+01+01 = 0x101, so the checksum is 0xFF
        assertArrayEquals(byteArrayOf(0x55, 0xAA.toByte(), 0x01, 0x01, 0xFF.toByte(), 0x5A), AgreementUtils.getByte(ByteArray(0), 0x01))
        // 55+AA+03+15+02+7F = 0x198, so the checksum is 0x68
        assertArrayEquals(byteArrayOf(0x55, 0xAA.toByte(), 0x03, 0x15, 0x02, 0x7F, 0x68, 0x5A), AgreementUtils.getByte(byteArrayOf(0x02, 0x7F), 0x15))
    }
}
