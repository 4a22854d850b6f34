/*
 * Fills ABMelmeVikAct's scenicBean from the Serializable extra of the Intent that launched it when
 * ARouter injects the activity.
 */
package com.obtavio.stnewworld.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.bean.ScenicBean;

import app.scenic.data.StringDecoder;

public class ABMelmeVikAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ABMelmeVikAct substitute = (ABMelmeVikAct)target;
    // A missing extra leaves scenicBean null, and an extra of another Serializable type makes this
    // cast throw ClassCastException.
    substitute.scenicBean = (ScenicBean)substitute.getIntent().getSerializableExtra(StringDecoder.decrypt(""));
  }
}
