/*
 * Supplies Retrofit.Builder objects as a Factory; every get calls
 * ApiModule.provideRetrofitBuilder, which makes a new builder each time, so callers never share
 * one. A null result would throw NullPointerException.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModuleProvideRetrofitBuilderFactory
  implements Factory
{
  private final ApiModule module;

  public ApiModuleProvideRetrofitBuilderFactory(ApiModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<Retrofit.Builder> create(ApiModule module)
  {
    return new ApiModuleProvideRetrofitBuilderFactory(module);
  }

  @Override
  public Object get()
  {
    return provideRetrofitBuilder();
  }

  public Retrofit.Builder provideRetrofitBuilder()
  {
    return Preconditions.checkNotNull(this.module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
