package com.vallato.framework.network.observer

/**
 * Called on the main thread with the request's requestId when the server answers with a failure
 * (its code and message) or the request fails (a code from Config).
 */
interface FailSessionObserver {
    fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?)
}
