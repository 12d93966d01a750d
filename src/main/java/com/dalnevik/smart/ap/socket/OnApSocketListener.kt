/*
 * Callbacks for connecting, for failing with an int code, and for finishing with a mac string.
 */
package com.dalnevik.smart.ap.socket

interface OnApSocketListener {
    fun onSocketConnectSuccess()

    fun onSocketFailed(failed: Int)

    fun onSocketSuccess(mac: String)
}
