/*
 * Route table for the baidulib group. When ARouter first needs the group it calls loadInto, which
 * maps one path to BaiDuStreetViewAct as an activity route with no parameter-type map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalradex.baidulib.BaiDuStreetViewAct;

import java.util.Map;

public class ARouter$$Group$$baidulib implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/baidulib/baidu/street/view", RouteMeta.build(RouteType.ACTIVITY, BaiDuStreetViewAct.class, "/baidulib/baidu/street/view", "baidulib", null, -1, -2147483648));
    }
}
