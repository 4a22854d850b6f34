/*
 * Fills UrlShowAndroidJsAct's ajsUrl from the launching intent's "url_show_ajs" extra when ARouter
 * injects the activity.
 */
package com.jalradex.login.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UrlShowAndroidJsAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UrlShowAndroidJsAct substitute = (UrlShowAndroidJsAct)target;
    // With no extras, or no such key, the field keeps its current value, which is "" by default.
    substitute.ajsUrl = substitute.getIntent().getExtras() == null ? substitute.ajsUrl : substitute.getIntent().getExtras().getString("url_show_ajs", substitute.ajsUrl);
  }
}
