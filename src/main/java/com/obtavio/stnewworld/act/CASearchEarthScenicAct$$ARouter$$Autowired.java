/*
 * ARouter's injector for CASearchEarthScenicAct: inject fetches the SerializationService, casts
 * the target to the activity, and fills its keyword field from the launch intent's extras.
 */
package com.obtavio.stnewworld.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.scenic.data.StringDecoder;

public class CASearchEarthScenicAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CASearchEarthScenicAct substitute = (CASearchEarthScenicAct)target;
    // With no extras bundle, keyword keeps its current value. With extras, getString falls back to
    // that value when the decoded key is absent.
    substitute.keyword = substitute.getIntent().getExtras() == null ? substitute.keyword : substitute.getIntent().getExtras().getString(StringDecoder.decrypt(""), substitute.keyword);
  }
}
