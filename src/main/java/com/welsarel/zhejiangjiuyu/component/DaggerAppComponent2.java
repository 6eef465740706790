/*
 * Builds the application-wide object graph by hand and exposes it through AppComponent. A Builder
 * collects an ApplicationModule (required) and an ApiModule (defaulted when absent), and then the
 * constructor runs initialize. initialize chains the providers in dependency order, from the
 * OkHttp builder to the client, then Retrofit, then the API service, then DataManager. Every
 * provider is wrapped in DoubleCheck, so each object is created on its first get() and that same
 * instance is reused after that. The three getters read from those cached providers.
 */
package com.welsarel.zhejiangjiuyu.component;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.di.module.ApiModule;
import com.welsarel.zhejiangjiuyu.di.module.ApiModuleProvideApiFactory;
import com.welsarel.zhejiangjiuyu.di.module.ApiModuleProvideOkHttpBuilderFactory;
import com.welsarel.zhejiangjiuyu.di.module.ApiModuleProvideOkHttpClientFactory;
import com.welsarel.zhejiangjiuyu.di.module.ApiModuleProvideRetrofitBuilderFactory;
import com.welsarel.zhejiangjiuyu.di.module.ApiModuleProvideRetrofitFactory;
import com.welsarel.zhejiangjiuyu.di.module.ApplicationModule;
import com.welsarel.zhejiangjiuyu.di.module.ApplicationModuleProvideApplicationFactory;
import com.welsarel.zhejiangjiuyu.di.module.ApplicationModuleProvideDataManagerFactory;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.http.api.WelsaRelApis;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent2 implements AppComponent {

  private Provider<AnXinApplication> applicationProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<WelsaRelApis> apisProvider;

  /**
   * Shared by getDataManager and getHttpHelper, so both getters return one cached instance.
   */
  private Provider<DataManager> dataManagerProvider;

  private DaggerAppComponent2(Builder builder) {
    // A Java assert runs only when assertions are enabled. Builder.build is what actually
    // guarantees a valid builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each provider is built from ones assigned above it. If okHttpClientProvider
   * were created before okHttpBuilderProvider, it would capture null. No factory runs here;
   * objects are made lazily on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider =
        DoubleCheck.provider(ApplicationModuleProvideApplicationFactory.create(builder.appModule));

    this.retrofitBuilderProvider =
        DoubleCheck.provider(ApiModuleProvideRetrofitBuilderFactory.create(builder.netModule));

    this.okHttpBuilderProvider =
        DoubleCheck.provider(ApiModuleProvideOkHttpBuilderFactory.create(builder.netModule));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            ApiModuleProvideOkHttpClientFactory.create(builder.netModule, okHttpBuilderProvider));

    // Retrofit depends on both the Retrofit.Builder and the OkHttpClient providers, so both must
    // be assigned first.
    this.retrofitProvider =
        DoubleCheck.provider(
            ApiModuleProvideRetrofitFactory.create(
                builder.netModule, retrofitBuilderProvider, okHttpClientProvider));

    this.apisProvider =
        DoubleCheck.provider(
            ApiModuleProvideApiFactory.create(builder.netModule, retrofitProvider));

    // DataManager reaches the network only through apisProvider, so asking for it builds the whole
    // chain down to the OkHttp builder.
    this.dataManagerProvider =
        DoubleCheck.provider(
            ApplicationModuleProvideDataManagerFactory.create(builder.appModule, apisProvider));
  }

  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public WelsaRelApis getApiService() {
    return apisProvider.get();
  }

  @Override
  public DataManager getHttpHelper() {
    // This reads the same DoubleCheck provider as getDataManager, so the two always return the
    // same object.
    return dataManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule appModule;

    private ApiModule netModule;

    /**
     * The constructor is private, so instances come only from DaggerAppComponent2.builder().
     */
    private Builder() {}

    public AppComponent build() {
      // ApplicationModule has no default, so build() fails fast if setAppModule was never called.
      if (appModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // When setNetModule is never called, a default ApiModule is used.
      if (netModule == null) {
        this.netModule = new ApiModule();
      }
      return new DaggerAppComponent2(this);
    }

    public Builder setAppModule(ApplicationModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null. This means a module field
      // can be null only if its setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setNetModule(ApiModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
