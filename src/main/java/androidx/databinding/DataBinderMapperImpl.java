package androidx.databinding;

/**
 * The merged mapper DataBindingUtil instantiates by this name (the data-binding compiler writes it
 * in each app); it hands on to the app's own com.jalmelin.monitor.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * DataBindingUtil instantiates this by name, which needs this no-argument constructor.
     */
    DataBinderMapperImpl() {
        addMapper(new com.jalmelin.monitor.DataBinderMapperImpl());
    }
}
