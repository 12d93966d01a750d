package com.vallato.framework.network.observer

/**
 * Called on the main thread with the request's requestId and the parsed data of a successful answer.
 */
interface ParseObserver<T> {
    fun onParseSuccess(id: Int, t: T?, next: Boolean, callBackData: Any?)
}
