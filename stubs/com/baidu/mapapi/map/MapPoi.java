// Stand-in for the Baidu map SDK's point of interest (passed to map click listeners).
package com.baidu.mapapi.map;

public class MapPoi {
}
