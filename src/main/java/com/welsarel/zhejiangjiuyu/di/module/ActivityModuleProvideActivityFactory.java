/*
 * Supplies the Activity held by an ActivityModule as a Factory: get delegates to provideActivity,
 * which reads the module's activity on each call and throws NullPointerException with the shown
 * message if it is null.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModuleProvideActivityFactory
  implements Factory
{
  private final ActivityModule module;

  public ActivityModuleProvideActivityFactory(ActivityModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<Activity> create(ActivityModule module)
  {
    return new ActivityModuleProvideActivityFactory(module);
  }

  @Override
  public Object get()
  {
    return provideActivity();
  }

  public Activity provideActivity()
  {
    return Preconditions.checkNotNull(this.module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
