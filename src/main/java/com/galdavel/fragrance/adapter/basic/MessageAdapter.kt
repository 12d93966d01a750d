/*
 * Shows Jpush notifications as a day-grouped timeline in item_message rows. The constructor
 * attaches a PullLinearLayoutManager and this adapter to the given RecyclerView, so callers need
 * only construct it. Each row compares its pushTime with its neighbours' to decide whether to show
 * a day label and the connecting lines above and below. The icon and title come from pushType. The
 * body text is parsed with Gson from jpushData according to type, which is a different field. Each
 * Holder lazily caches a size span and the month-name array and reuses them across binds.
 */
package com.galdavel.fragrance.adapter.basic

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.TimeUtils
import com.google.gson.Gson
import com.galdavel.fragrance.R
import com.galdavel.fragrance.entity.jpush.Jpush
import com.galdavel.fragrance.bean.jpush.SystemVo
import com.galdavel.fragrance.bean.jpush.WarningVo
import com.galdavel.fragrance.databinding.ItemMessageBinding

class MessageAdapter(recyclerView: RecyclerView) :
    BaseHolderAdapter<Jpush, MessageAdapter.Holder>() {

    init {
        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    /**
     * Captured once at construction, so a locale change is not seen by this adapter instance.
     */
    private var isCn = AppUtils.isCN

    override fun getLayoutResId() = R.layout.item_message

    override fun initHolder(
        holder: Holder,
        item: Jpush,
        position: Int
    ) {
        holder.setContent(position)
    }

    inner class Holder(view: View) : BaseBindHolder<ItemMessageBinding>(view) {

        /**
         * Created on first use and then reused for every later bind of this holder.
         */
        private var sizeSpan: AbsoluteSizeSpan? = null
        private var months: Array<String>? = null

        fun setContent(position: Int) {
            val jpush = data[position]
            // A row on the same day as the previous one joins it with the top line and hides the
            // day label; INVISIBLE rather than GONE keeps the label's space so rows stay aligned.
            if (position != 0 && TimeUtils.isTheSameDay(
                    jpush.pushTime,
                    data[position - 1].pushTime
                )
            ) {
                itemBind!!.topLine.visibility = View.VISIBLE
                itemBind!!.tvMonth.visibility = View.INVISIBLE
            } else {
                itemBind!!.topLine.visibility = View.INVISIBLE
                itemBind!!.tvMonth.visibility = View.VISIBLE
                itemBind!!.tvMonth.text = getMonth(jpush.pushTime)
            }
            // The last-row check comes first so that data[position + 1] is never read past the end
            // of the list.
            itemBind!!.bottomLine.visibility =
                if (position == data.size - 1 || !TimeUtils.isTheSameDay(
                        jpush.pushTime,
                        data[position + 1].pushTime
                    )
                ) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            // Formatted on the 24-hour clock.
            itemBind!!.tvTime.text = TimeUtils.formatDate("HH:mm", jpush.pushTime)
            val ivAvatar = itemBind!!.ivAvatar
            ivAvatar.setImageResource(getImage(jpush.pushType))
            val tvName = itemBind!!.tvName
            tvName.text = getName(jpush.pushType)
            itemBind!!.tvContent.text = getData(jpush)
        }

        /**
         * Takes a timestamp despite the parameter name. In Chinese it builds "dd M" plus the month
         * string. Otherwise it uses "dd " plus a name from the months array, which needs at least
         * twelve entries.
         */
        fun getMonth(position: Long): SpannableString {
            var mouth: String? = null
            if (isCn) {
                mouth = TimeUtils.formatDate(
                    "dd M",
                    position
                ) + AppUtils.getString(
                    context,
                    R.string.month
                )
            } else {
                if (months == null) {
                    months = AppUtils.getArray(context, R.array.months)
                }
                // For March, formatDate gives "3", so the index is 2 into the zero-based months
                // array.
                val month =
                    Integer.valueOf(TimeUtils.formatDate("M", position)) - 1
                val day: String = TimeUtils.formatDate("dd ", position)
                mouth = day + months!![month]
            }
            if (sizeSpan == null) {
                sizeSpan = AbsoluteSizeSpan(DensityUtils.dip2px(context, "16dp"))
            }
            val span = SpannableString(mouth)
            // From index 2 onward the text is set to 16dp, so the two-digit day keeps the view's
            // own size and the rest is resized.
            span.setSpan(sizeSpan, 2, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return span
        }

        private fun getName(type: String): String? {
            // Any unlisted pushType falls back to the timer title, matching the icon fallback in
            // getImage.
            @StringRes val typeRes: Int = when (type) {
                "staff" -> R.string.staff_account
                "close" -> R.string.off
                "open" -> R.string.on
                "disconnected" -> R.string.disconnected
                "timer" -> R.string.timer
                "lowLiquid" -> R.string.low_liquid
                "thickness" -> R.string.concentration
                "simExpire" -> R.string.payment_notice
                "auth" -> R.string.authorized
                else -> R.string.timer
            }
            return AppUtils.getString(context, typeRes)
        }

        @DrawableRes
        private fun getImage(type: String): Int {
            // Unlisted types fall back to the timer icon.
            return when (type) {
                "staff" -> R.mipmap.ic_notice_staff
                "close" -> R.mipmap.ic_notice_shutdown
                "open" -> R.mipmap.ic_notice_boot
                "disconnected" -> R.mipmap.ic_notice_network
                "timer" -> R.mipmap.ic_notice_timer
                "lowLiquid" -> R.mipmap.ic_notice_liquid
                "thickness" -> R.mipmap.ic_notice_consistence
                "simExpire" -> R.mipmap.ic_me_3
                "auth" -> R.mipmap.ic_notice_authorized
                else -> R.mipmap.ic_notice_timer
            }
        }

        /***
         * Obtain the content display according to jpush
         */
        private fun getData(jpush: Jpush): String? {
            // Stays empty for any type other than ctrl, notify or warning. A new Gson instance
            // parses the JSON on every bind, and ctrl and notify share the SystemVo shape.
            var data: String? = ""
            when {
                TextUtils.equals(jpush.type, "ctrl") || TextUtils.equals(jpush.type, "notify") -> {
                    data = Gson().fromJson(jpush.jpushData, SystemVo::class.java).message
                }
                TextUtils.equals(jpush.type, "warning") -> {
                    data = Gson().fromJson(jpush.jpushData, WarningVo::class.java).alarmName
                }
            }
            return data
        }
    }
}
