/*
 * Checks BleUtils' frame builder, its little-endian integer conversions, byte slicing and the
 * reading of a reply's key-length-value entries.
 */
package com.dalnevik.ble

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // needs no part of the app
class BleUtilsTest {

    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun frameHasHeaderLengthChecksumAndTail() {
        // The length byte counts the payload and the command, 2 + 1 = 3, and the checksum makes
        // every byte up to it sum to zero mod 256: 0x100 - 0x08 = 0xF8.
        val frame = BleUtils.getBytes(bytes(0x01, 0xFF), 0x06)
        // 55+AA+03+06+01+FF = 0x208, so the checksum is 0xF8
        assertArrayEquals(bytes(0x55, 0xAA, 0x03, 0x06, 0x01, 0xFF, 0xF8, 0x5A), frame)
        // With no payload the length is 1, and 55+AA+01+A0 = 0x1A0 gives the checksum 0x100 - 0xA0
        // = 0x60.
        assertArrayEquals(bytes(0x55, 0xAA, 0x01, 0xA0, 0x60, 0x5A), BleUtils.getBytes(0xA0.toByte()))
    }

    @Test
    fun integersRoundTripLittleEndian() {
        assertArrayEquals(bytes(0x34, 0x12), BleUtils.shortToBytes(0x1234))
        assertEquals(-2, BleUtils.bytesToShort(BleUtils.shortToBytes(-2)))
        // Values past the short range wrap, so 40000 reads back as -25536.
        assertEquals(40000.toShort().toInt(), BleUtils.bytesToShort(BleUtils.shortToBytes(40000)))
        assertArrayEquals(bytes(0x78, 0x56, 0x34, 0x12), BleUtils.intToBytes(0x12345678))
        assertEquals(-123456789, BleUtils.bytesToInt(BleUtils.intToBytes(-123456789)))
        // Copies 2 bytes starting at index 2.
        assertArrayEquals(bytes(3, 4), BleUtils.copyBytes(bytes(1, 2, 3, 4, 5), 2, 2))
    }

    @Test
    fun snAndMacAreReadFromReply() {
        // Each entry is a key, a length and that many bytes: key 1 with 4 bytes, then key 2 with
        // 12.
        val data = bytes(1, 4) + "A001".toByteArray() + bytes(2, 12) + "AABBCCDDEEFF".toByteArray()
        // The sparse array is keyed by each entry's key, with its bytes as text.
        val sparse = BleUtils.getResolveSecretSparse(BleUtils.getBytes(data, 0xD1.toByte()))
        assertEquals("A001", sparse[1])
        assertEquals("AABBCCDDEEFF", sparse[2])
        assertEquals(2, sparse.size())
    }
}
