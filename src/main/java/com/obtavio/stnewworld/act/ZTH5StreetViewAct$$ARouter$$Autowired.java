/*
 * Fills ZTH5StreetViewAct.url from the launching intent's extras when ARouter injects the
 * activity, keeping the field's current value when there are no extras or the key is absent.
 */
package com.obtavio.stnewworld.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.scenic.data.StringDecoder;

public class ZTH5StreetViewAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZTH5StreetViewAct substitute = (ZTH5StreetViewAct)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.url);
  }
}
