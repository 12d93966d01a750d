package com.dalnevik.commons.bean

import java.io.Serializable

/**
 * 服务器域名. port is the scheme put before domain ("http://"), so a stored
 * {"port":"http://","domain":"127.0.0.1:8080"} points the app at a local server.
 */
class DomainVo(var domain: String = "", var iotDomain: String? = null) : Serializable {
    var port: String? = "http://"
}
