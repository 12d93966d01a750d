/*
 * Pages alarm messages into a timeline list and groups consecutive items by calendar day.
 * onParseSuccess receives each page, saves the first item's post time during a pull-to-refresh,
 * and passes the page to processingData. Each holder checks the neighbouring items to decide
 * whether to show the date label and the connecting lines above and below the row. It then picks
 * an icon and a title from the alarm's acId. When the view is detached, the adapter posts a
 * MeRefreshEvent tagged "alarm".
 */
package com.galdavel.fragrance.adapter.device

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.TimeUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.device.AlarmVo
import com.galdavel.fragrance.databinding.ItemMessageBinding
import com.galdavel.fragrance.event.MeRefreshEvent
import com.dalnevik.commons.adapter.PageAdapter
import org.greenrobot.eventbus.EventBus

class AlarmAdapter : PageAdapter<AlarmVo, AlarmAdapter.Holder>(null, null, null) {

    /**
     * Read once at construction; it decides which date format getMonth builds.
     */
    private var isCn = false

    init {
        isCn = AppUtils.isCN
    }

    override fun initHolder(holder: Holder, item: AlarmVo, position: Int) {
        holder.setContent(position)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_message
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        if (t == null) {
            return
        }
        // A null result is ignored. Otherwise the result is cast unchecked to a list of AlarmVo.
        val list = t as MutableList<AlarmVo>

        // 下拉刷新保存时间
        if (swipeRefresh!!.isRefreshing) {
            // The alert time is only saved while a pull-to-refresh is running and the page is not
            // empty; the value saved is the first item's posttime.
            if (list.size > 0) {
                AppApplication.get().preferences.alertTime = list[0].posttime
            }
        }
        processingData(list, next)
    }


    override fun onViewDetached() {
        super.onViewDetached()
        // Detaching the list posts an event tagged "alarm".
        EventBus.getDefault().post(MeRefreshEvent("alarm"))
    }

    inner class Holder(view: View): BaseBindHolder<ItemMessageBinding>(view) {

        /**
         * Loaded on first use and cached for each holder; only needed for the non-CN format.
         */
        private var months: Array<String>? = null
        private var sizeSpan: AbsoluteSizeSpan? = null


        fun setContent(position: Int) {
            val item = getItem(position)
            // A row starts a new day group when it is the first row or falls on a different day
            // from the previous row. Such a row hides its top line and shows the date. For
            // example, with 09:00 and 08:00 on the same day, the second row hides the date and
            // shows the top line.
            if (position == 0 || !TimeUtils.isTheSameDay(item.posttime, data[position - 1].posttime)) {
                // 不是同一天
                itemBind!!.topLine.visibility = View.INVISIBLE
                itemBind!!.tvMonth.visibility = View.VISIBLE
                itemBind!!.tvMonth.text = getMonth(item.posttime)
            } else {
                // 是同一天
                itemBind!!.topLine.visibility = View.VISIBLE
                itemBind!!.tvMonth.visibility = View.INVISIBLE
            }
            // The bottom line is hidden on the last row, or when the next item is on another day,
            // so lines only join entries from the same day.
            itemBind!!.bottomLine.visibility = if (position == data.size - 1 || !TimeUtils.isTheSameDay(item.posttime, data[position + 1].posttime)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            itemBind!!.tvTime.text = TimeUtils.formatDate("HH:mm", item.posttime)
            itemBind!!.ivAvatar.setImageResource(getImage(item.acId))
            itemBind!!.tvName.text = getName(item.acId)
            itemBind!!.tvContent.text = "[${item.nickname}]${item.alarmName}"
        }

        /**
         * The parameter is a timestamp. The text always starts with the two-digit day: CN adds "M"
         * plus the month word, and other locales look up the months array at month minus one
         * (March gives index 2). The span runs from index 2 to the end, so everything after the
         * day is drawn at 16dp.
         */
        private fun getMonth(position: Long): SpannableString {
            val monthStr: String
            if (isCn) {
                monthStr = TimeUtils.formatDate("dd M", position) + AppUtils.getString(context, R.string.month)
            } else {
                if (months == null) {
                    months = AppUtils.getArray(context, R.array.months)
                }
                val index = TimeUtils.formatDate("M", position).toInt() - 1
                monthStr = TimeUtils.formatDate("dd ", position) + months!![index]
            }
            if (sizeSpan == null) {
                // One size span is created for each holder and reused on every call.
                sizeSpan = AbsoluteSizeSpan(DensityUtils.dip2px(context, "16dp"))
            }
            val spannableString = SpannableString(monthStr)
            spannableString.setSpan(sizeSpan, 2, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableString
        }

        /**
         * acId 999 maps to the disconnected text, 1014 to the low-liquid text, and any other value
         * to the timer text.
         */
        private fun getName(acin: Int) : String{
            return if (acin == 999) AppUtils.getString(context, R.string.disconnected) else {
                when (acin) {
                    1014 -> AppUtils.getString(context, R.string.low_liquid)
                    else -> AppUtils.getString(context, R.string.timer)
                }
            }
        }

        /**
         * acId 1014 gets the liquid icon, and 999 and every other value get the timer icon.
         */
        private fun getImage(acin: Int) : Int{
            return if (acin == 999) R.mipmap.ic_notice_timer else {
                when (acin) {
                    1014 -> R.mipmap.ic_notice_liquid
                    else -> R.mipmap.ic_notice_timer
                }
            }
        }
    }
}
