/*
 * Supplies the Retrofit instance as a Factory: provideRetrofit asks its two providers for a
 * Retrofit.Builder and an OkHttpClient, then calls ApiModule.provideRetrofit, which sets the base
 * URL, adapter and converter. A null result throws NullPointerException with the shown message.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleProvideRetrofitFactory
  implements Factory
{
  private final Provider<Retrofit.Builder> builder;
  private final Provider<OkHttpClient> client;
  private final ApiModule module;

  public ApiModuleProvideRetrofitFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider)
  {
    assert (module != null);
    this.module = module;
    assert (builderProvider != null);
    this.builder = builderProvider;
    assert (clientProvider != null);
    this.client = clientProvider;
  }

  public static Factory<Retrofit> create(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider)
  {
    return new ApiModuleProvideRetrofitFactory(module, builderProvider, clientProvider);
  }

  @Override
  public Object get()
  {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit()
  {
    // Arguments are evaluated left to right, so the builder provider is called before the client
    // provider.
    return Preconditions.checkNotNull(this.module.provideRetrofit(this.builder.get(), this.client.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
