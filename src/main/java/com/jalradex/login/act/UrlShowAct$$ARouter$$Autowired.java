/*
 * Fills UrlShowAct.url from the launching intent's "url_show" extra when ARouter.inject is called
 * on that activity.
 */
package com.jalradex.login.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UrlShowAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UrlShowAct substitute = (UrlShowAct)target;
    // If the intent has no extras or lacks the key, the field keeps its current value, which is ""
    // by default.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url_show", substitute.url);
  }
}
