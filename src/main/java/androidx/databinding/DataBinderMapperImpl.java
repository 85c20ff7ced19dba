package androidx.databinding;

/**
 * The app-level data-binding mapper that DataBindingUtil creates: it merges the app module's
 * mapper and, through it, the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new trans.fensatia.DataBinderMapperImpl());
    }
}
