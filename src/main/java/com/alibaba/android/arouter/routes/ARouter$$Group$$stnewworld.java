/*
 * Route table for the stnewworld group, mapping thirteen paths to activities in
 * com.obtavio.stnewworld.act. ARouter finds this class through the root index under the name
 * stnewworld and calls loadInto once to fill its map; after that, navigating to any of these paths
 * starts the mapped activity. Each key must equal the path inside its RouteMeta and begin with
 * /stnewworld/, because the first path segment selects the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obtavio.stnewworld.act.ABMelmeVikAct;
import com.obtavio.stnewworld.act.ACVRVideoShowAct;
import com.obtavio.stnewworld.act.ADVRShowAct;
import com.obtavio.stnewworld.act.AZCityScenicAct;
import com.obtavio.stnewworld.act.CASearchEarthScenicAct;
import com.obtavio.stnewworld.act.CBSearchCityScenicAct;
import com.obtavio.stnewworld.act.CCPlayVideoAct;
import com.obtavio.stnewworld.act.CompassAct;
import com.obtavio.stnewworld.act.YYLifeH5Act;
import com.obtavio.stnewworld.act.ZAChinaCityAct;
import com.obtavio.stnewworld.act.ZBFindSearchAct;
import com.obtavio.stnewworld.act.ZTH5StreetViewAct;
import com.obtavio.stnewworld.act.ZXFindShareTopAct;

import java.util.Map;

public class ARouter$$Group$$stnewworld implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Entries are listed in path order, but order has no effect: the map is keyed by path, and
        // a repeated key would replace the earlier entry.
        atlas.put("/stnewworld/china/city", RouteMeta.build(RouteType.ACTIVITY, ZAChinaCityAct.class, "/stnewworld/china/city", "stnewworld", null, -1, -2147483648));
        atlas.put("/stnewworld/city/scenic", RouteMeta.build(RouteType.ACTIVITY, AZCityScenicAct.class, "/stnewworld/city/scenic", "stnewworld", null, -1, -2147483648));
        atlas.put("/stnewworld/compass", RouteMeta.build(RouteType.ACTIVITY, CompassAct.class, "/stnewworld/compass", "stnewworld", null, -1, -2147483648));
        atlas.put("/stnewworld/find/search/act", RouteMeta.build(RouteType.ACTIVITY, ZBFindSearchAct.class, "/stnewworld/find/search/act", "stnewworld", null, -1, -2147483648));
        atlas.put("/stnewworld/find/share/top", RouteMeta.build(RouteType.ACTIVITY, ZXFindShareTopAct.class, "/stnewworld/find/share/top", "stnewworld", null, -1, -2147483648));
        atlas.put("/stnewworld/life/h5", RouteMeta.build(RouteType.ACTIVITY, YYLifeH5Act.class, "/stnewworld/life/h5", "stnewworld", null, -1, -2147483648));
        atlas.put("/stnewworld/play/video", RouteMeta.build(RouteType.ACTIVITY, CCPlayVideoAct.class, "/stnewworld/play/video", "stnewworld", null, -1, -2147483648));
        atlas.put("/stnewworld/search/city", RouteMeta.build(RouteType.ACTIVITY, CBSearchCityScenicAct.class, "/stnewworld/search/city", "stnewworld", null, -1, -2147483648));
        atlas.put("/stnewworld/search/earth", RouteMeta.build(RouteType.ACTIVITY, CASearchEarthScenicAct.class, "/stnewworld/search/earth", "stnewworld", null, -1, -2147483648));
        // This path and /baidulib/baidu/street/view in the baidulib group lead to different
        // street-view activities.
        atlas.put("/stnewworld/street/view", RouteMeta.build(RouteType.ACTIVITY, ZTH5StreetViewAct.class, "/stnewworld/street/view", "stnewworld", null, -1, -2147483648));
        atlas.put("/stnewworld/vr/show", RouteMeta.build(RouteType.ACTIVITY, ADVRShowAct.class, "/stnewworld/vr/show", "stnewworld", null, -1, -2147483648));
        // /stnewworld/vr/show and /stnewworld/vr/video/show are separate keys; a path resolves
        // only on an exact key match, never on a prefix.
        atlas.put("/stnewworld/vr/video/show", RouteMeta.build(RouteType.ACTIVITY, ACVRVideoShowAct.class, "/stnewworld/vr/video/show", "stnewworld", null, -1, -2147483648));
        atlas.put("/stnewworld/world/city", RouteMeta.build(RouteType.ACTIVITY, ABMelmeVikAct.class, "/stnewworld/world/city", "stnewworld", null, -1, -2147483648));
    }
}
