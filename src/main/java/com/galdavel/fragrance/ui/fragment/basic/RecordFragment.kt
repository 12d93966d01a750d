/*
 * Shows a swipe-to-refresh list through AuthRecordAdapter, which receives the layout's views and
 * the request stored by setRequest. Call setRequest before the fragment is shown: init reads the
 * field only once and passes a null request on unchanged.
 */
package com.galdavel.fragrance.ui.fragment.basic

import com.galdavel.fragrance.R
import com.vallato.framework.network.request.BaseRequest
import com.galdavel.fragrance.adapter.device.AuthRecordAdapter
import com.dalnevik.commons.databinding.FragmentRecyclerBinding
import com.dalnevik.commons.ui.BaseRequestFragment

class RecordFragment : BaseRequestFragment<FragmentRecyclerBinding>() {

    private var request: BaseRequest<*>? = null

    /**
     * Returns this, so a caller can create and configure the fragment in one expression.
     */
    fun setRequest(request: BaseRequest<*>): RecordFragment {
        this.request = request
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recycler
    }

    override fun init() {
        AuthRecordAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, request)
    }
}
