package com.vallato.framework.ui

/**
 * Implemented by the host activity: its fragments pass it a code and a value to act on.
 */
interface FragmentValueObserver {
    fun onFragmentValue(value: Int, obj: Any?)
}
