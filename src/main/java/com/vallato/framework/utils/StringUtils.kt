package com.vallato.framework.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Patterns

object StringUtils {
    /**
     * Whether account is an email address (email) or else a phone number: 11 digits from 1 for
     * area code 86, 5 to 15 digits otherwise.
     */
    fun isAccount(email: Boolean, areaCode: String, account: String?): Boolean {
        if (account.isNullOrEmpty()) return false
        if (email) return Patterns.EMAIL_ADDRESS.matcher(account).matches()
        if (areaCode == "86") return account.matches(Regex("1\\d{10}"))
        return account.matches(Regex("\\d{5,15}"))
    }

    /** Puts text on the clipboard. */
    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
