package com.branelix.component.common.iview;

import com.branelix.component.common.entity.Marker;

import java.util.List;

/**
 * Every method returns an IMapView, so calls can be chained on the same map.
 */
public interface IMapView {

    IMapView locationAndMoveCamera();

    IMapView addMarkers(List<Marker> ms);

    IMapView setZoom(int zoom);
    /**
     * 规划路线
     * @param sLatitude 开始location纬度
     * @param sLongitude 开始location经度
     * @param tLatitude 到达location纬度
     * @param tLongitude 到达location经度
     */
    IMapView searchLine(double sLatitude, double sLongitude, double tLatitude, double tLongitude);
}
