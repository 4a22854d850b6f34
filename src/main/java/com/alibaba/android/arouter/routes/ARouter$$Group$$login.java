/*
 * Route table for the login group: loadInto adds eight activity paths to ARouter's map the first
 * time a path in this group is resolved. Callers route here by path string, for example
 * /login/login/one/key to LoginOneKeyAct, /login/login/now/direct to LoginNowAct, /login/zf to
 * H5PayAct and /login/url/show to UrlShowAct. A path changed here must also change at every
 * caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalradex.login.act.AccountClearAct;
import com.jalradex.login.act.FeedbackAct;
import com.jalradex.login.act.H5PayAct;
import com.jalradex.login.act.LoginNowAct;
import com.jalradex.login.act.LoginOneKeyAct;
import com.jalradex.login.act.RegisterAct;
import com.jalradex.login.act.UrlShowAct;
import com.jalradex.login.act.UrlShowAndroidJsAct;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each entry uses its path both as the key and as the RouteMeta path, with the same
        // priority and extra values throughout.
        atlas.put("/login/account/clear", RouteMeta.build(RouteType.ACTIVITY, AccountClearAct.class, "/login/account/clear", "login", null, -1, -2147483648));
        atlas.put("/login/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackAct.class, "/login/feedback", "login", null, -1, -2147483648));
        atlas.put("/login/login/now/direct", RouteMeta.build(RouteType.ACTIVITY, LoginNowAct.class, "/login/login/now/direct", "login", null, -1, -2147483648));
        atlas.put("/login/login/one/key", RouteMeta.build(RouteType.ACTIVITY, LoginOneKeyAct.class, "/login/login/one/key", "login", null, -1, -2147483648));
        atlas.put("/login/register", RouteMeta.build(RouteType.ACTIVITY, RegisterAct.class, "/login/register", "login", null, -1, -2147483648));
        atlas.put("/login/url/show", RouteMeta.build(RouteType.ACTIVITY, UrlShowAct.class, "/login/url/show", "login", null, -1, -2147483648));
        atlas.put("/login/url/show/androidjs", RouteMeta.build(RouteType.ACTIVITY, UrlShowAndroidJsAct.class, "/login/url/show/androidjs", "login", null, -1, -2147483648));
        atlas.put("/login/zf", RouteMeta.build(RouteType.ACTIVITY, H5PayAct.class, "/login/zf", "login", null, -1, -2147483648));
    }
}
