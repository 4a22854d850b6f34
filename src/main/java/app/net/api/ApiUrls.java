/*
 * Builds the service endpoint URLs once, when the class first loads, by joining
 * HttpConstant.BASE_URL with two decoded path parts for each endpoint. NetApi then adds a query
 * string to each URL.
 */
package app.net.api;

import com.jalradex.commonbase.http.HttpConstant;

import app.scenic.data.StringDecoder;

/**
 * 接口定义
 */

public class ApiUrls {
    /**
     * Every field is static final, so each one is assigned exactly once in the static block, and
     * reading any one of them builds them all.
     */
    public static final String urlLife;
    public static final String urlScenicInfo;
    public static final String urlScenicArea;
    public static final String urlScenicFirstPage;
    public static final String urlScenicFilter;
    public static final String urlScenicDetail;
    public static final String urlVrScenicDetail;
    public static final String urlBaiduSearch;
    public static final String urlScenicNearby;
    public static final String urlVrScenicSearch;
    public static final String urlVrScenicList;

    static {
        StringDecoder.decrypt("");
        urlLife = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        urlScenicInfo = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        urlScenicArea = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        urlScenicFirstPage = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        // Used by getScenicByFilter, the request behind the scenic list screen's paging.
        urlScenicFilter = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        urlScenicDetail = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        urlVrScenicDetail = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        String unusedUrl = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        urlBaiduSearch = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        String otherUnusedUrl = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        // Used by getScenicByNearby, which adds longitude, latitude and page to this URL.
        urlScenicNearby = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        urlVrScenicSearch = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
        urlVrScenicList = HttpConstant.BASE_URL + StringDecoder.decrypt("") + StringDecoder.decrypt("");
    }
}
