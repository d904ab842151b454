/*
 * Builds one merged mapper at construction. Three mappers are created directly, then each listed
 * class is loaded by name, built through its no-argument constructor and cast to DataBinderMapper.
 */
package androidx.databinding;

/** Joins the app's own data-binding mappers; DataBindingUtil loads this class by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.shjdha.android.DataBinderMapperImpl());
    addMapper(new app.databinding.layouts.LayoutsMapper());
    // Names are tried in list order, after the three fixed mappers have been added.
    String[] mappers = {"app.ui.binding.UiBinderMapper",
        "app.binding.layouts.LayoutBinderMapper", "app.binding.bundle.BundleMapper",
        "app.binding.common.mapper.AppDataBinderMapper", "app.binding.mapper.LayoutMapper",
        "app.binding2.AppBinderMapper", "app.bootstrap.BindingMapper", "app.cache.clean.ui.FeatureBinderRegistry", "app.core3.ResourceIds",
        "app.databinding.generated.AppDataBinderMapper", "app.databinding.layout2.LayoutBinderMapper",
        "app.databinding2.AppDataBinderMapper", "app.databinding3.BindingMapper",
        "app.tabs.loader.AppDataBinderMapper", "app.ui.binding3.ModuleBinderMapper",
        "app.ui.common.binder.AppDataBinderMapper", "app.ui.databinding.AppDataBinderMapper",
        "app.ui.screens.main.ListAll"};
    // addMapper(String) would look for <name>.DataBinderMapperImpl, so each mapper is made here by its own name
    for (String mapper : mappers) {
      // A class that is missing, can't be instantiated or fails to link is skipped, and the
      // remaining names are still added.
      try {
        addMapper((DataBinderMapper) Class.forName(mapper).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException | LinkageError ignored) {
      }
    }
  }
}
