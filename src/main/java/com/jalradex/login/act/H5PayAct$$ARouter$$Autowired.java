/*
 * Copies the "into_vip_tip" intent extra into H5PayAct's intoVipTip field when ARouter injects the
 * activity, so route callers can pass that value in.
 */
package com.jalradex.login.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class H5PayAct$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        H5PayAct substitute = (H5PayAct)target;
        // With no extras bundle, or no such key, the field keeps its current default.
        substitute.intoVipTip = substitute.getIntent().getExtras() == null ? substitute.intoVipTip : substitute.getIntent().getExtras().getString("into_vip_tip", substitute.intoVipTip);
    }
}
