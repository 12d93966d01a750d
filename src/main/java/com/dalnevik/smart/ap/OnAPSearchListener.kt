package com.dalnevik.smart.ap

interface OnAPSearchListener {
    /** The device's hotspot was found in a Wi-Fi scan */
    fun onSearch()
}
