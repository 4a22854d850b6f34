/*
 * Values are derived once at class load, so reassigning BASE_URL later leaves the other three
 * unchanged. "api" and "web" are appended directly, so the base needs a trailing slash.
 */
package com.jalradex.commonbase.http;

/**
 * Base addresses of the app's server, read from the "stnewworld.server" setting.
 */
public class HttpConstant {
    public static String BASE_URL = System.getProperty("stnewworld.server", "http://127.0.0.1:18080/");

    public static String apiBaseUrl = BASE_URL + "api";

    public static String webBaseUrl = BASE_URL + "web";

    public static String referer = BASE_URL;
}
