/*
 * Stand-in for the class the data-binding compiler writes into each app (there is no compiler in
 * this build): the mapper DataBindingUtil starts from, reaching the app's own
 * com.es.triv.DataBinderMapperImpl and, through it, its dependencies.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.es.triv.DataBinderMapperImpl());
    }
}
