package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil looks up by this name: the app's own
 * LayoutBinderMapper and, through its collectDependencies, the mappers of the libraries it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calneto.whatsappmediarestore.LayoutBinderMapper());
    }
}
