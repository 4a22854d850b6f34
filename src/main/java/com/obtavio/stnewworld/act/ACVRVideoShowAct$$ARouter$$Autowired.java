/*
 * Copies the url and title extras from the launching intent into an ACVRVideoShowAct. Each field
 * keeps its current value when the intent has no extras bundle or the key is absent.
 */
package com.obtavio.stnewworld.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.scenic.data.StringDecoder;

public class ACVRVideoShowAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ACVRVideoShowAct substitute = (ACVRVideoShowAct)target;
    // When getExtras() is null the field is left as it was, not cleared. Otherwise getString falls
    // back to the field's existing value for a missing key.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.title);
  }
}
