/*
 * Routes every data binding lookup to the app's own mapper, the only one added to this merged
 * mapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates; the data binding compiler would generate it. It hands every
 * layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new org.galdetia.asc.tebazdoor.DataBinderMapperImpl());
    }
}
