/*
 * Static text checks; the pattern checks return false for null or empty text before any matching.
 */
package com.ellelio.utils;

import java.util.regex.Pattern;

/**
 * Text checks: empty, equal, all digits, e-mail address, mainland mobile number.
 */
public class TextUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return android.text.TextUtils.equals(a, b);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return android.text.TextUtils.equals(a, b);
    }

    public static boolean isLetter(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isNumberic(String text) {
        // An optional minus sign, then one or more ASCII digits: "-12" passes, but "1.5" and "+3"
        // do not.
        return !isEmpty(text) && Pattern.matches("-?[0-9]+", text);
    }

    public static boolean isEmail(String text) {
        return !isEmpty(text) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", text);
    }

    public static boolean isMobile(String text) {
        // Exactly eleven digits, the first of which is 1.
        return !isEmpty(text) && Pattern.matches("^1[0-9]{10}$", text);
    }
}
