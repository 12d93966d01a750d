package com.dalnevik.commons.listener

/**
 * Click on the "other" control of a title bar; other is the clicked view.
 */
interface OnOtherListener {
    fun onOther(other: Any)
}
