/*
 * Supplies the configured OkHttpClient as a Factory: provideOkHttpClient takes a builder from the
 * injected provider and hands it to ApiModule.createOkHttpClient, which adds interceptors, cache
 * and timeouts before building. A null result throws NullPointerException.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModuleProvideOkHttpClientFactory
  implements Factory
{
  private final Provider<OkHttpClient.Builder> clientBuilder;
  private final ApiModule module;

  public ApiModuleProvideOkHttpClientFactory(ApiModule module, Provider<OkHttpClient.Builder> clientBuilderProvider)
  {
    assert (module != null);
    this.module = module;
    assert (clientBuilderProvider != null);
    this.clientBuilder = clientBuilderProvider;
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<OkHttpClient.Builder> clientBuilderProvider)
  {
    return new ApiModuleProvideOkHttpClientFactory(module, clientBuilderProvider);
  }

  @Override
  public Object get()
  {
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient()
  {
    // createOkHttpClient mutates the builder it receives, so the provider should yield a fresh one
    // per call, as ApiModule.provideOkHttpBuilder does.
    return Preconditions.checkNotNull(this.module.createOkHttpClient(this.clientBuilder.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
