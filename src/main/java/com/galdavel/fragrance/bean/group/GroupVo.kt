package com.galdavel.fragrance.bean.group

import android.text.TextUtils
import com.dalnevik.commons.utils.PinyinUtils
import java.io.Serializable

class GroupVo(var gid: Long,
              var name: String,
              var count: Int,
              var oilName: String):Serializable{
    // Lazily derived from the first pinyin letter of the name when not set
    var letter: String = ""
    get() {
        // An empty letter is recomputed on each read; once set, a later name change keeps the old
        // letter.
        if (TextUtils.isEmpty(field)) {
            val firstLetter: Char = PinyinUtils.getFirstLetter(name)
            field = firstLetter.toString()
        }
        return field
    }

    /**
     * Count defaults to 0 and oilName to empty.
     */
    constructor(gid: Long, name: String) : this(gid, name, 0, "")
}
