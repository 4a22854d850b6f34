/*
 * Root index for ARouter: loadInto maps each group name to its group class, so the router loads a
 * group's routes only when a path in that group is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route index that arouter-compiler writes for the @Route classes of this source tree.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("baidulib", ARouter$$Group$$baidulib.class);
        routes.put("login", ARouter$$Group$$login.class);
        routes.put("stnewworld", ARouter$$Group$$stnewworld.class);
    }
}
