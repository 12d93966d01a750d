/*
 * Builds the byte frames sent to the device, and packs and unpacks the numbers inside them. Every
 * outgoing frame comes from getByte: 0x55 0xAA, a length byte equal to the payload size plus one,
 * the command, the payload, a checksum and a 0x5A tail. Numbers are packed least significant byte
 * first. login, getTimer and settingCode build their payloads with these helpers and pass the
 * finished frame to BluetoothLeService.writeByte.
 */
package com.galdavel.fragrance.bluetooth;

import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.ui.equipment.BluetoothActivity;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.TimeZone;

public class BUtil {
    /**
     * Sums the bytes as signed values and returns the amount that brings the total to a multiple
     * of 256 once it is cast to a byte. Example: 55 AA 01 08 sums to 85 - 86 + 1 + 8 = 8, which
     * gives 248 (0xF8).
     */
    public static int checksum(byte[] bytes, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += bytes[i];
        }
        return 256 - sum % 256;
    }

    /**
     * Builds a bare command. For example, command 8 gives 55 AA 01 08 F8 5A.
     */
    public static byte[] getByte(byte cmd) {
        return getByte(6, new byte[]{}, cmd);
    }

    /**
     * capacity must be data.length + 6. A smaller value overflows the buffer, and a larger one
     * leaves zero bytes after the tail. The length byte wraps once the payload passes 254 bytes.
     */
    public static byte[] getByte(int capacity, byte[] data, byte cmd) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(capacity);
        byteBuffer.put((byte) 0x55);
        byteBuffer.put((byte) 0xaa);
        byteBuffer.put((byte) (data.length + 1));
        byteBuffer.put(cmd);
        byteBuffer.put(data);
        int checksum = checksum(byteBuffer.array(), byteBuffer.array().length - 2);
        byteBuffer.put((byte) checksum);
        byteBuffer.put((byte) 0x5a);
        return byteBuffer.array();
    }

    /**
     * Writes two lowercase hex digits per byte with no separators, so {0x0A, 0xFF} gives 0aff.
     */
    public static String byteToHex(byte[] buf) {
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < buf.length; i++) {
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        return sb.toString().trim();
    }

    /**
     * 0x01020304 becomes 04 03 02 01, and byteToInt reverses it.
     */
    public static byte[] intBytes(int value) {
        byte[] byteNum = new byte[4];
        byteNum[0] = (byte) (value & 0xff);
        byteNum[1] = (byte) ((value >> 8) & 0xff);
        byteNum[2] = (byte) ((value >> 16) & 0xff);
        byteNum[3] = (byte) ((value >> 24) & 0xff);
        return byteNum;
    }

    /**
     * Keeps the low 16 bits, low byte first, so 300 (0x012C) becomes 2C 01.
     */
    public static byte[] shortByte(int value) {
        return short2byte((short) value);
    }

    private static byte[] short2byte(short s) {
        byte[] targets = new byte[2];
        for (int i = 0; i < targets.length; i++) {
            targets[i] = Integer.valueOf((s) & 0xff).byteValue();
            s >>= 8;
        }
        return targets;
    }

    public static byte[] longByte(long value) {
        byte[] b = new byte[8];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (value & 0xff);
            value >>= 8;
        }
        return b;
    }

    public static int byteToInt(byte[] bytes) {
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    /**
     * Walks from the last byte down, so bytes[0] lands in the low byte and 2C 01 gives 300. Bytes
     * beyond the second are shifted out, and an empty array gives 0.
     */
    public static short byteToShort(byte[] bytes) {
        short num = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            num = (short) (num << 8);
            num |= bytes[i] & 0xff;
        }
        return num;
    }

    //获取当前unix时间戳
    public static int getUnixTime() {
        // Converting from UTC to the default zone adds that zone's raw offset. In a UTC+8 zone the
        // result is 28,800 more than the epoch seconds, and daylight saving is ignored.
        Date unixDate = new Date();
        unixDate = changeTimeZone(unixDate, TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
        long timestamp = unixDate.getTime() / 1000;
        return (int) timestamp;
    }

    /**
     * A null date gives null.
     */
    public static Date changeTimeZone(Date date, TimeZone oldZone, TimeZone newZone) {
        Date dateTmp = null;
        if (date != null) {
            int timeOffset = oldZone.getRawOffset() - newZone.getRawOffset();
            System.out.println("date:" + date.getTime() + ", oldZone.getRawOffset():" + oldZone.getRawOffset() + ", newZone.getRawOffset()" + newZone.getRawOffset());
            dateTmp = new Date(date.getTime() - timeOffset);
        }
        return dateTmp;
    }
    public static byte[] copyByte(byte[] bytes, int start, int length) {
        byte[] copyByte = new byte[length];
        System.arraycopy(bytes, start, copyByte, 0, length);
        return copyByte;
    }

    /**
     * 01 02 gives 258 read big-endian and 513 read little-endian. An empty array gives 0.
     */
    public static int getInt(byte[] bArray, boolean bBigEnding) {
        if (null == bArray) {
            throw new IllegalArgumentException("byte array is null!");
        } else if (bArray.length > 4) {
            throw new IllegalArgumentException("byte array size > 4 !");
        } else {
            int iOutcome = 0;
            if (bBigEnding) {
                for (int i = 0; i < bArray.length; i++) {
                    iOutcome = iOutcome << 8;
                    iOutcome |= bArray[i] & 0xFF;
                }
            } else {
                for (int i = bArray.length - 1; i >= 0; i--) {
                    iOutcome = iOutcome << 8;
                    iOutcome |= bArray[i] & 0xFF;
                }
            }
            return iOutcome;
        }
    }

    //将十六进制字符串转为冒号分隔的mac地址
    public static String getMac(String mac) {
        // aabbccddeeff becomes AA:BB:CC:DD:EE:FF. An odd last character is dropped, and input
        // shorter than two characters makes substring throw.
        String strMac = "";
        int i = 0;
        while ((i < (mac.length() / 2))) {
            strMac += mac.substring(2 * i, 2 * i + 2) + ":";
            i++;
        }
        return strMac.substring(0, strMac.length() - 1).toUpperCase();
    }

    //蓝牙自动登录登录校验发送
    public static void login(BluetoothActivity activity, String str) {
        // The payload is uid length, uid, key length, key, with each length as two little-endian
        // bytes; it is sent as command 2. getBytes uses the default charset.
        byte[] keyByte = str.getBytes();
        byte[] uidByte = String.valueOf(FragranceApplication.getInstance().getUid()).getBytes();
        ByteBuffer content = ByteBuffer.allocate(4 + keyByte.length + uidByte.length);
        content.put(BUtil.shortByte(uidByte.length));
        content.put(uidByte);
        content.put(BUtil.shortByte(keyByte.length));
        content.put(keyByte);
        activity.getService().writeByte(BUtil.getByte(6 + content.array().length, content.array(), (byte) 2));
    }

    //蓝牙命令发送，获取时间
    public static void getTimer(BluetoothLeService service) {
        service.writeByte(BUtil.getByte(6, new byte[]{}, (byte) 8));
    }

    //写设置
    public static void settingCode(BluetoothLeService service, String key, String value) {
        // Uses the same layout as login, with key then value, under command 1. A null service
        // sends nothing.
        byte[] keyByte = key.getBytes();
        byte[] valueByte = value.getBytes();
        ByteBuffer content = ByteBuffer.allocate(4 + keyByte.length + valueByte.length);
        content.put(BUtil.shortByte(keyByte.length));
        content.put(keyByte);
        content.put(BUtil.shortByte(valueByte.length));
        content.put(valueByte);
        if (service != null)
            service.writeByte(BUtil.getByte(6 + content.array().length, content.array(), (byte) 1));
    }
}
