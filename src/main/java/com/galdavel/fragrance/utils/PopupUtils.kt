/*
 * Builds a shared bottom select popup that lets the user pick a photo or take one, and passes the
 * choice to PhotosUtils. Calls must run init, then create, then photo, then show on the object
 * from get; each later step relies on state set by the one before and fails at a !! otherwise.
 * init remembers the context, and when that context is a LifecycleOwner its destruction clears the
 * shared instance.
 */
package com.galdavel.fragrance.utils

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galdavel.fragrance.R
import com.dalnevik.commons.popup.SelectPopupWindow
import com.dalnevik.commons.utils.PhotosUtils

class PopupUtils{
    private var popup: SelectPopupWindow? = null
    private var photos: PhotosUtils? = null
    private var context: Context?=null

    companion object {
        private var instance: PopupUtils? = null
        fun get(): PopupUtils {
            if (instance == null) {
                instance = PopupUtils()
            }
            return instance!!
        }
    }

    fun init(context: Context) {
        this.context=context
        photos = PhotosUtils.init(context).launcher(false)
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The identity check stops an old context's destruction from dropping an instance
                // that has already been re-inited with a newer context.
                if (this@PopupUtils.context === context) instance = null
            }
        })
    }

    fun create(): PopupUtils {
        this.popup = SelectPopupWindow.init(context!!)
        return instance!!
    }

    fun photo(listener: PhotosUtils.OnPhotosListener): PopupUtils {
        photos?.listener(listener)
        popup!!.title(R.string.popup_select_photo_mode, 12, R.color.c8e8e8e, R.drawable.back_popup_bottom_line)
                .size(20)
                .color(R.color.popup_text)
                .back(R.drawable.back_popup_bottom_line)
                .cancel(R.string.cancel)
                .select(R.array.photo_array)
                .listener(object : SelectPopupWindow.OnPopupSelectListener {
                    override fun onSelect(position: Int) {
                        // Position 0 picks a photo and 1 takes one; any other position does
                        // nothing.
                        when (position) {
                            0 -> photos!!.pickPhoto()
                            1 -> photos!!.takePhoto()
                        }
                    }
                })
        return instance!!
    }

    fun show() {
        popup!!.show()
    }
}
