/*
 * Supplies the WelsaRelApis service as a Factory: each get or provideApi call pulls a Retrofit
 * from the injected provider, passes it to ApiModule.createApi, and throws NullPointerException if
 * the result is null. Whether the Retrofit or API object is shared depends on the provider passed
 * in.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import com.welsarel.zhejiangjiuyu.model.http.api.WelsaRelApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModuleProvideApiFactory
  implements Factory
{
  private final ApiModule module;
  private final Provider<Retrofit> retrofit;

  public ApiModuleProvideApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider)
  {
    assert (module != null);
    this.module = module;
    assert (retrofitProvider != null);
    this.retrofit = retrofitProvider;
  }

  public static Factory<WelsaRelApis> create(ApiModule module, Provider<Retrofit> retrofitProvider)
  {
    return new ApiModuleProvideApiFactory(module, retrofitProvider);
  }

  @Override
  public Object get()
  {
    return provideApi();
  }

  public WelsaRelApis provideApi()
  {
    return Preconditions.checkNotNull(this.module.createApi(this.retrofit.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
