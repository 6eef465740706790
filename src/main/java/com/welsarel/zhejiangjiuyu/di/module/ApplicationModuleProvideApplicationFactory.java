/*
 * Supplies the AnXinApplication held by an ApplicationModule as a Factory; get delegates to
 * provideApplication, which returns the module's stored application and throws
 * NullPointerException with the shown message if it is null.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModuleProvideApplicationFactory
  implements Factory
{
  private final ApplicationModule module;

  public ApplicationModuleProvideApplicationFactory(ApplicationModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<AnXinApplication> create(ApplicationModule module)
  {
    return new ApplicationModuleProvideApplicationFactory(module);
  }

  @Override
  public Object get()
  {
    return provideApplication();
  }

  public AnXinApplication provideApplication()
  {
    return Preconditions.checkNotNull(this.module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
