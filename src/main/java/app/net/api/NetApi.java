package app.net.api;

import com.obtavio.stnewworld.net.bean.BaiDuSearchResult;
import com.obtavio.stnewworld.net.bean.LifeResult;
import com.obtavio.stnewworld.net.bean.ScenicResult;
import com.obtavio.stnewworld.net.bean.VRScenicResult;

import app.common.lib.http.HttpRequest;
import app.common.lib.http.ResponseCallback;
import app.resource.PayStore;
import app.scenic.data.StringDecoder;

/**
 * 网络请求接口
 */

public class NetApi {

    /**
     * 根据地区获取景点
     *
     * @param area     地区
     * @param page     页码
     * @param size     每页大小
     * @param listener callback
     * @param tag      获取时 标识码
     */
    public static void getScenicByArea(String area, String page, String size, ResponseCallback listener, Object tag) {
        String params = StringDecoder.decrypt("") + PayStore.getCommonParam() + StringDecoder.decrypt("") + area + StringDecoder.decrypt("") + page +
                StringDecoder.decrypt("") + size;
        HttpRequest httpRequest = new HttpRequest(ApiUrls.urlScenicArea + params, listener, ScenicResult.class, tag);
        httpRequest.execute();
    }

    /**
     * 获取附近景点
     *
     * @param lng      longitude 经度
     * @param lat      latitude 纬度
     * @param listener callback
     * @param tag      获取时 标识码
     */
    public static void getScenicByNearby(String lng, String lat, String page, ResponseCallback listener, Object tag) {
        String params = StringDecoder.decrypt("") + PayStore.getCommonParam() + StringDecoder.decrypt("") + lng + StringDecoder.decrypt("") + lat +
                StringDecoder.decrypt("") + page;
        HttpRequest httpRequest = new HttpRequest(ApiUrls.urlScenicNearby + params, listener, ScenicResult.class, tag);
        httpRequest.execute();
    }

    /**
     * 搜索百度地图
     *
     * @param key 搜索 key
     */
    public static void searchBaiduPlaces(String key, String lat, ResponseCallback listener, Object tag) {
        String params = StringDecoder.decrypt("") + PayStore.getCommonParam() + StringDecoder.decrypt("") + key + StringDecoder.decrypt("") + lat;
        HttpRequest httpRequest = new HttpRequest(ApiUrls.urlBaiduSearch + params, listener, BaiDuSearchResult.class, tag);
        httpRequest.execute();
    }

    /**
     * 获取景点详情
     *
     * @param sid 景点 ID
     */
    public static void getScenicDetail(String sid, ResponseCallback listener, Object tag) {
        String params = StringDecoder.decrypt("") + PayStore.getCommonParam() + StringDecoder.decrypt("") + sid;
        HttpRequest httpRequest = new HttpRequest(ApiUrls.urlScenicDetail + params, listener, ScenicResult.class, tag);
        httpRequest.execute();
    }

    /**
     * 景点搜索
     *
     * @param ccid     城市 ID
     * @param rid      区域 ID
     * @param grade    等级 ID
     * @param page     页码
     * @param sortId   排序类型
     * @param location 纬度
     * @param lng      经度
     */
    public static void getScenicByFilter(String ccid, String rid, String grade, String page, String sortId, String location, String lng,
                                         ResponseCallback listener, Object tag) {
        String params = StringDecoder.decrypt("") + PayStore.getCommonParam() + StringDecoder.decrypt("") + ccid + StringDecoder.decrypt("")
                + rid + StringDecoder.decrypt("") + grade + StringDecoder.decrypt("") + page
                + StringDecoder.decrypt("") + sortId + StringDecoder.decrypt("") + location + StringDecoder.decrypt("") + lng;
        HttpRequest httpRequest = new HttpRequest(ApiUrls.urlScenicFilter + params, listener, ScenicResult.class, tag);
        httpRequest.execute();
    }


    /**
     * 获取景点信息
     *
     * @param id       id
     * @param listener callback
     * @param tag      标识
     */
    public static void getScenicInfo(String id, ResponseCallback listener, Object tag) {
        String params = StringDecoder.decrypt("") + PayStore.getCommonParam() + StringDecoder.decrypt("") + id;
        HttpRequest httpRequest = new HttpRequest(ApiUrls.urlScenicInfo + params, listener, ScenicResult.class, tag);
        httpRequest.execute();
    }

    /**
     * 获取 VR 景点列表
     *
     * @param artid    artid
     * @param listener callback
     * @param tag      标识
     */
    public static void getVrScenicList(String artid, String page, ResponseCallback listener, Object tag) {
        String params = StringDecoder.decrypt("") + PayStore.getCommonParam() + StringDecoder.decrypt("") + artid + StringDecoder.decrypt("") + page;
        HttpRequest httpRequest = new HttpRequest(ApiUrls.urlVrScenicList + params, listener, VRScenicResult.class, tag);
        httpRequest.execute();
    }

    /**
     * vr 景点列表搜索
     *
     * @param artid    artid
     * @param key      关键字
     * @param listener callback
     * @param tag      标识
     */
    public static void getVrScenicSearch(String artid, String key, ResponseCallback listener, Object tag) {
        String params = StringDecoder.decrypt("") + PayStore.getCommonParam() + StringDecoder.decrypt("") + artid + StringDecoder.decrypt("") + key;
        HttpRequest httpRequest = new HttpRequest(ApiUrls.urlVrScenicSearch + params, listener, VRScenicResult.class, tag);
        httpRequest.execute();
    }

    /**
     * 获取 VR 景点列表详情
     *
     * @param artid    artid
     * @param vrid     vrid
     * @param listener callback
     * @param tag      标识
     */
    public static void getVrScenicDetail(String artid, String vrid, ResponseCallback listener, Object tag) {
        String params = StringDecoder.decrypt("") + PayStore.getCommonParam() + StringDecoder.decrypt("") + artid + StringDecoder.decrypt("") + vrid;
        HttpRequest httpRequest = new HttpRequest(ApiUrls.urlVrScenicDetail + params, listener, VRScenicResult.class, tag);
        httpRequest.execute();
    }

    /**
     * 获取第 1 页，每页 999 条
     *
     * @param lng      lng
     * @param listener callback
     * @param tag      标识
     */
    public static void getScenicFirstPage(String lng, ResponseCallback listener, Object tag) {
        String params = StringDecoder.decrypt("") + PayStore.getCommonParam() + StringDecoder.decrypt("") + lng + StringDecoder.decrypt("") +
                "1" + StringDecoder.decrypt("") + "999";
        HttpRequest httpRequest = new HttpRequest(ApiUrls.urlScenicFirstPage + params, listener, ScenicResult.class, tag);
        httpRequest.execute();
    }

    /**
     * 获取 人文
     *
     * @param page     page
     * @param listener callback
     * @param tag      标识
     */
    public static void getLifeInfo(String page, ResponseCallback listener, Object tag) {
        String params = StringDecoder.decrypt("") + PayStore.getCommonParam() + StringDecoder.decrypt("") + page;
        HttpRequest httpRequest = new HttpRequest(ApiUrls.urlLife + params, listener, LifeResult.class, tag);
        httpRequest.execute();
    }
}
