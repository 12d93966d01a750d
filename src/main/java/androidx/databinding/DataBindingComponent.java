package androidx.databinding;

/**
 * Written by the data binding compiler: one getter per class with instance @BindingAdapter
 * methods. The app has none, so it is empty.
 */
public interface DataBindingComponent {}
