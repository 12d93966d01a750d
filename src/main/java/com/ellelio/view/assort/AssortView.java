package com.ellelio.view.assort;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 字母索引条 of the older screens: commons' AssortView (the same view), holding the letters A to Z
 * from the start.
 */
public class AssortView extends com.dalnevik.commons.view.AssortView {

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] letters = new String[26];
        for (int i = 0; i < letters.length; i++) letters[i] = String.valueOf((char) ('A' + i));
        setAssort(letters);
    }
}
