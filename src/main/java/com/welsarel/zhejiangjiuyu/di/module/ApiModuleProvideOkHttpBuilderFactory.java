/*
 * Supplies OkHttpClient.Builder objects as a Factory; every get calls
 * ApiModule.provideOkHttpBuilder, which makes a new builder each time, so callers never share one.
 * A null result would throw NullPointerException.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModuleProvideOkHttpBuilderFactory
  implements Factory
{
  private final ApiModule module;

  public ApiModuleProvideOkHttpBuilderFactory(ApiModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<OkHttpClient.Builder> create(ApiModule module)
  {
    return new ApiModuleProvideOkHttpBuilderFactory(module);
  }

  @Override
  public Object get()
  {
    return provideOkHttpBuilder();
  }

  public OkHttpClient.Builder provideOkHttpBuilder()
  {
    return Preconditions.checkNotNull(this.module.provideOkHttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
