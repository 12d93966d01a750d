/*
 * Callback that passes an int tag and an untyped value to its implementer.
 */
package com.galdavel.fragrance.inter;

public interface OnFragmentValueListener {
    public void OnFragmentValue(int tag, Object values);
}
