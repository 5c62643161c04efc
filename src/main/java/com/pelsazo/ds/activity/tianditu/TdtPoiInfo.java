/*
 * Plain holder for one POI's coordinates, name, address and distance text.
 */
package com.pelsazo.ds.activity.tianditu;

//坐标信息类
class TdtPoiInfo  {
    public double latitude;
    public double longitude;
    public String name;
    public String address, distance;
}
