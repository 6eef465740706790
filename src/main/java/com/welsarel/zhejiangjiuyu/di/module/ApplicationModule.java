/*
 * Keeps the application object given at construction and builds a new DataManager around the
 * WelsaRelApis passed to provideDataManager on each call.
 */
package com.welsarel.zhejiangjiuyu.di.module;

import com.welsarel.zhejiangjiuyu.base.app.AnXinApplication;
import com.welsarel.zhejiangjiuyu.model.DataManager;
import com.welsarel.zhejiangjiuyu.model.http.api.WelsaRelApis;

public class ApplicationModule {

  private final AnXinApplication application;

  public ApplicationModule(AnXinApplication application) {
    this.application = application;
  }

  AnXinApplication getApplication() {
    return application;
  }

  DataManager provideDataManager(WelsaRelApis apis) {
    return new DataManager(apis);
  }

}
