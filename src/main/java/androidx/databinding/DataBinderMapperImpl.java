package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. It merges the business mapper, whose collectDependencies brings
 * in the other modules, and the memo51269 page's mapper, which no module lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zaldanor.android.picturexx.business.DataBinderMapperImpl());
    addMapper(new com.zaldanor.android.guide.memo51269.DataBinderMapperImpl());
  }
}
