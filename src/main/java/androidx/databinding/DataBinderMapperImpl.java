package androidx.databinding;

/**
 * The class androidx.databinding.DataBindingUtil instantiates (new DataBinderMapperImpl()): the
 * runtime AAR does not ship it, the data binding compiler normally writes it. It joins the app's
 * mapper, whose collectDependencies() adds the uilib mapper and databinding-adapters' own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.syrarel.yxy.DataBinderMapperImpl());
  }
}
