/*
 * Holds a map location and a place name; PaiPublishChoosePoiActivity fills it.
 */
package com.cyvimex.suining.entity;

public class MapAddressResultData {
    public String latitude;
    public String lontitude;
    public String poi_name;
}
