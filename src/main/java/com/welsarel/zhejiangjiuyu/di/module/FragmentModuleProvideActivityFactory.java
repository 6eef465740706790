/*
 * Supplies an Activity from a FragmentModule as a Factory; provideActivity asks the module on
 * every call, so the result follows the fragment's current attachment, and a null Activity, such
 * as before attach, throws NullPointerException.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModuleProvideActivityFactory
  implements Factory
{
  private final FragmentModule module;

  public FragmentModuleProvideActivityFactory(FragmentModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<Activity> create(FragmentModule module)
  {
    return new FragmentModuleProvideActivityFactory(module);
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
