/*
 * Called, through a post to the list, when its last item is bound and more pages remain.
 */
package com.vallato.framework.pull.listener

interface OnLoadMoreListener {
    fun onLoadMore()
}
