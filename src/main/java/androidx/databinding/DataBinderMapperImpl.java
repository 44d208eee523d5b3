package androidx.databinding;

/**
 * Normally generated into the app by the data binding compiler; DataBindingUtil instantiates
 * androidx.databinding.DataBinderMapperImpl, which databinding-runtime does not contain.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Each added mapper serves the binding classes of its own module's layouts.
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new io.dcloud.haichuang.DataBinderMapperImpl());
    }
}
