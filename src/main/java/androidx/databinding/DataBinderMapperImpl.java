package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name; the data-binding compiler generates it
 * for each app. It hands the lookups on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zennetec.mobilesky.DataBinderMapperImpl());
    }
}
