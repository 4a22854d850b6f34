// Stand-in for the Baidu map SDK's gesture/control settings (nothing is called on it).
package com.baidu.mapapi.map;

public class UiSettings {
}
