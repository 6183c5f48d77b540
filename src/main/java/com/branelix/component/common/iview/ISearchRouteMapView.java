package com.branelix.component.common.iview;

/**
 * Unlike IMapView.searchLine, this returns nothing and cannot be chained.
 */
public interface ISearchRouteMapView {
    /**
     * 规划路线
     * @param sLatitude 开始location纬度
     * @param sLongitude 开始location经度
     * @param tLatitude 到达location纬度
     * @param tLongitude 到达location经度
     */
    void searchLine(double sLatitude, double sLongitude, double tLatitude, double tLongitude);
}
