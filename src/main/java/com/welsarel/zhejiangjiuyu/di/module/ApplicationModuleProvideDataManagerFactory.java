/*
 * Supplies DataManager as a Factory: provideDataManager takes WelsaRelApis from the injected
 * provider and passes it to ApplicationModule.provideDataManager, which creates a new DataManager
 * on every call, so this factory alone does not share instances.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.http.api.WelsaRelApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModuleProvideDataManagerFactory
  implements Factory
{
  private final Provider<WelsaRelApis> apis;
  private final ApplicationModule module;

  public ApplicationModuleProvideDataManagerFactory(ApplicationModule module, Provider<WelsaRelApis> apisProvider)
  {
    assert (module != null);
    this.module = module;
    assert (apisProvider != null);
    this.apis = apisProvider;
  }

  public static Factory<DataManager> create(ApplicationModule module, Provider<WelsaRelApis> apisProvider)
  {
    return new ApplicationModuleProvideDataManagerFactory(module, apisProvider);
  }

  @Override
  public Object get()
  {
    return provideDataManager();
  }

  public DataManager provideDataManager()
  {
    // checkNotNull only guards the returned DataManager; a null API from the provider is passed to
    // the constructor without a check here.
    return Preconditions.checkNotNull(this.module.provideDataManager(this.apis.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
