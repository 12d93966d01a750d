package androidx.databinding;

/**
 * DataBindingUtil creates "androidx.databinding.DataBinderMapperImpl" by name; the data binding
 * compiler writes it into the app. It merges the app's mapper, which brings its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galdavel.fragrance.DataBinderMapperImpl());
  }
}
