package com.vallato.framework.network.observer

/**
 * Called on the main thread with the request's tag before it is sent and once it has finished,
 * before its result is delivered.
 */
interface LoadObserver {
    fun onPreLoadObserver(id: String)
    fun onLoadFinishObserver(id: String)
}
