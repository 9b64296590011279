// Stand-in for the class data binding generates per app (the runtime is not served on Maven Central): the mapper
// DataBindingUtil uses; it joins the app's mapper com.movie.vod.DataBinderMapperImpl and the mappers that one depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.movie.vod.DataBinderMapperImpl());
    }
}
