/*
 * Stand-in for the Baidu map SDK's PoiSearch (no registry serves the SDK); the app only declares
 * a field of this type.
 */
package com.baidu.mapapi.search.poi;

public class PoiSearch {
}
