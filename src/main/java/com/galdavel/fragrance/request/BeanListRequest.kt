/*
 * Adds page-based loading to BeanRequest: every request sends pageId and size (default 10) ahead
 * of the subclass's own parameters, and goes out as GET. loadPage restarts at page 1 and
 * loadNextPage moves one page on; both then call startRequest.
 */
package com.galdavel.fragrance.request

import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams

/**
 * page接口
 */
abstract class BeanListRequest<T> : BeanRequest<T>(null, null, null) {
    private var mPageId = 1
    var mSize = 10

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("pageId", mPageId))
        params.add(NameValueParams("size", mSize))
        addPageParams(params)
    }

    abstract fun addPageParams(params: MutableList<NameValueParams>)

    override fun loadPage() {
        mPageId = 1
        startRequest()
    }

    override fun loadNextPage() {
        // The page number goes up before the request, so addParams sends the new page; for
        // example, after loadPage a call here sends pageId 2.
        mPageId++
        startRequest()
    }

    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }
}
