/*
 * Registering the app mapper in the package-private constructor means every instance can serve
 * lookups at once, with no further setup before use.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name, as the data-binding compiler generates it: it
 * merges the app module's mapper, which brings in the library modules' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quariria.DataBinderMapperImpl());
  }
}
