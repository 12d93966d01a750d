/*
 * Request method: HttpTool sends GET_ parameters in the query string and POST_ parameters in the
 * body.
 */
package com.vallato.framework.network.bean

enum class HttpRequestType {
    GET_, POST_
}
