package com.vallato.framework

/**
 * Failure codes the framework reports to FailSessionObserver.onFailSession; they are negative so
 * they never clash with HTTP or server codes.
 */
object Config {
    /** The request did not reach the server or got no answer (IOException from OkHttp). */
    const val NETWORK_ERROR = -4101
    /** The answer could not be parsed. */
    const val JSON_DATA_ERROR = -4103
}
