/*
 * Binds AreaVo items into item_area rows, where each row shows region and code text for the
 * current language, and a letter header appears only on the first row of each run with the same
 * letter. indexOf finds the first row for a letter, for example to jump a list to it. Both the
 * headers and indexOf read the language field, so the header grouping only holds when the data is
 * already ordered by letter in that language.
 */
package com.galdavel.fragrance.adapter.basic

import android.text.TextUtils
import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.ItemAreaBinding
import com.dalnevik.commons.bean.AreaVo
import java.util.Locale

class AreaAdapter : BaseHolderAdapter<AreaVo, AreaAdapter.Holder>() {

    /**
     * Read on every bind and every search, so changing it affects only rows bound or searched
     * afterwards.
     */
    var language: String = AppUtils.language

    override fun getLayoutResId() = R.layout.item_area

    override fun initHolder(
        holder: Holder,
        item: AreaVo,
        position: Int
    ) {
        holder.setContent(position)
    }

    /**
     * Compares both sides in lowercase with the default locale and returns the first match; with
     * no match or empty data it returns 0, the same as a match on the first row.
     */
    fun indexOf(goLetter: String): Int {
        val letter = goLetter.lowercase(Locale.getDefault())
        data.forEachIndexed { index, areaVo ->
            if (TextUtils.equals(letter, areaVo.getLetter(language)!!.lowercase(Locale.getDefault()))) {
                return index
            }
        }
        return 0
    }

    inner class Holder(view: View) : BaseBindHolder<ItemAreaBinding>(view) {
        fun setContent(position: Int) {
            val bean = data[position]
            val letter = bean.getLetter(language)
            // Letters A, A, B give a header on rows 0 and 2 only; row 0 always shows its header.
            if (position != 0 && TextUtils.equals(letter, data[position - 1].getLetter(language))) {
                itemBind!!.textLetter.visibility = View.GONE
            } else {
                itemBind!!.textLetter.visibility = View.VISIBLE
                itemBind!!.textLetter.text = letter
            }
            itemBind!!.textArea.text = bean.getRegion(language)
            itemBind!!.textCode.text = bean.code
        }
    }
}
