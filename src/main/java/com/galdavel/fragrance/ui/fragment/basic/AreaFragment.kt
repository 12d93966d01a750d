/*
 * Shows a list of areas with an A–Z index strip. The list is built on a background thread and
 * handed to AreaAdapter on the UI thread. Touching the strip scrolls to the position that
 * areaAdapter.indexOf returns for the letter. Tapping an item posts an AreaEvent on the default
 * EventBus and pops this fragment, so the chosen AreaVo leaves this screen only through that
 * event.
 */
package com.galdavel.fragrance.ui.fragment.basic

import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.basic.AreaAdapter
import com.galdavel.fragrance.databinding.FragmentAreaBinding
import com.galdavel.fragrance.event.basic.AreaEvent
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.view.AssortView
import org.greenrobot.eventbus.EventBus

class AreaFragment : BaseRequestFragment<FragmentAreaBinding>(), AssortView.OnTouchAssortListener,
    OnItemClickListener {

    override fun init() {
        // These letters are passed to assortView, and its touch callbacks report one of these
        // strings.
        val assort = arrayOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z"
        )
        mBind!!.assortView.setAssort(assort)
        mBind!!.assortView.setOnTouchAssortListener(this)
        mBind!!.recyclerView.layoutManager = PullLinearLayoutManager(context)
        areaAdapter = AreaAdapter().also { it.setOnItemClickListener(this) }
        mBind!!.recyclerView.adapter = areaAdapter
        showLoading()
        // Area list is loaded off the main thread, then handed to the adapter on the UI thread
        Thread {
            // Building the list runs on the worker thread so the screen is not blocked while it
            // loads.
            val areaVos = AreaVo.getAreaVos(context, AppUtils.language)
            // Posting to the recycler view runs the adapter update and dismissLoading on the main
            // thread, because RecyclerView adapters must not be changed from a worker thread.
            mBind!!.recyclerView.post {
                areaAdapter.setNewInstance(areaVos)
                dismissLoading()
            }
        }.start()
    }

    /**
     * Assigned in init; the touch and click callbacks below read it after that.
     */
    private lateinit var areaAdapter: AreaAdapter
    override fun onTouchAssortListener(assort: String?) {
        // textAssort shows the touched letter while the finger is down, and onTouchAssortUP hides
        // it again. The assort!! check throws if the view reports null.
        mBind!!.textAssort.visibility = View.VISIBLE
        mBind!!.textAssort.text = assort
        mBind!!.recyclerView.scrollToPosition(areaAdapter.indexOf(assort!!))
    }

    override fun onTouchAssortUP() {
        mBind!!.textAssort.visibility = View.GONE
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, v: View, pos: Int) {
        // pos indexes the adapter's current data, so the cast assumes that every item is an
        // AreaVo.
        EventBus.getDefault().post(AreaEvent(adapter.data[pos] as AreaVo))
        popBackStack()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_area
    }
}
