package com.vallato.framework.network.bean

/**
 * A parsed answer: code 200 goes to ParseObserver with data and next, any other code to
 * FailSessionObserver with msg.
 */
class ResultBean<T>(val code: Int, val url: String, val data: T?, val next: Boolean, val msg: String?)
