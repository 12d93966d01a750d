/*
 * Stand-in for HMS Scan Kit's HmsScan result: the decoded text as originalValue and showResult
 * (for the plain text of a QR code both are the same). See hmsscankit.ScanUtil.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    public final String originalValue;
    public final String showResult;

    public HmsScan(String text) {
        originalValue = text;
        showResult = text;
    }
}
