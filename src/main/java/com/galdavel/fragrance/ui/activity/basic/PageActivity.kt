/*
 * Shows two tabs of authorization records, one RecordFragment per tab, in a ViewPager fed by
 * PageFragmentAdapter. TabLayoutMediator labels the tabs from titles. Both lists are filled in
 * matching order, so index 0 pairs the me_auth title with AuthorizedRecordReq(false) and index 1
 * pairs give_me with AuthorizedRecordReq(true).
 */
package com.galdavel.fragrance.ui.activity.basic

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.ActivityPageBinding
import com.galdavel.fragrance.request.device.AuthorizedRecordReq
import com.galdavel.fragrance.ui.fragment.basic.RecordFragment
import com.dalnevik.commons.adapter.PageFragmentAdapter
import com.dalnevik.commons.ui.BaseRequestActivity

class PageActivity : BaseRequestActivity() {
    private lateinit var bind: ActivityPageBinding
    private var titles: MutableList<String> = ArrayList()
    private var fragments: MutableList<Fragment> = ArrayList()
    private var adapter: PageFragmentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DataBindingUtil.setContentView(this, R.layout.activity_page)
        init()
    }

    private fun init() {
        titles.add(getString(R.string.me_auth))
        titles.add(getString(R.string.give_me))

        fragments.add(RecordFragment().setRequest(AuthorizedRecordReq(false)))
        fragments.add(RecordFragment().setRequest(AuthorizedRecordReq(true)))

        adapter = PageFragmentAdapter(this@PageActivity, fragments)
        // Keeps one page on each side of the current one, so with two pages both stay loaded.
        bind.viewPager.offscreenPageLimit = 1
        bind.viewPager.adapter = adapter

        // attach() follows setting the adapter, and the lambda indexes titles by position, so
        // titles needs an entry for every adapter page.
        TabLayoutMediator(
            bind.tabLayout,
            bind.viewPager
        ) { tab: TabLayout.Tab, position: Int -> tab.text = titles[position] }.attach()
    }

}
