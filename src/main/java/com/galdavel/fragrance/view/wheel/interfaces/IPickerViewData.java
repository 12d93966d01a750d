package com.galdavel.fragrance.view.wheel.interfaces;

/**
 * PickerView的数据对象只需要实现该接口
 * 就必须重写该类的 getPickerViewText 方法
 * 然后返回的值是什么，就会在列表上显示什么
 * <p>
 * 当然特殊情况下，还存在数据对象中没有需要显示的内容可以返回，
 * 可以实现该接口，以文档形式注释在类上，这样开发的时候能知道这个类是用来干嘛的，是类做的一些解释和说明，
 * 最后注意混淆问题，不要混淆这个类
 */
public interface IPickerViewData {
    /**
     * The returned string is the text shown for this item in the picker.
     */
    String getPickerViewText();
}
