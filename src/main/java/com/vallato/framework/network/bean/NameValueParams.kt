package com.vallato.framework.network.bean

/**
 * One request parameter: a key with a value (a File value makes the POST multipart), or a raw
 * JSON body that replaces all the form fields of a POST.
 */
class NameValueParams {
    var key: String? = null
    var value: Any? = null
    var json: String? = null

    constructor(key: String, value: Any?) {
        this.key = key
        this.value = value
    }

    constructor(json: String) {
        this.json = json
    }
}
