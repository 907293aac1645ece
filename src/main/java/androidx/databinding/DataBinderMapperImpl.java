package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates, as the data binding compiler generates it. It
 * hands every lookup to the app's own mapper and, through its dependencies, to the adapters one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.eldevik.treadmill.DataBinderMapperImpl());
  }
}
