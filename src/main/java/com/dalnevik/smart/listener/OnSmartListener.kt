package com.dalnevik.smart.listener

interface OnSmartListener {
    fun onSmartStart()

    /** fail: one of SmartImpl's failure codes */
    fun onSmartFail(fail: Int)

    fun onSmartSuccess(mac: String)
}
