/*
 * Exposes route planning between two coordinates as an ARouter provider, returning an IMapView so
 * callers can chain further map calls.
 */
package com.branelix.component.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.branelix.component.common.iview.IMapView;

public interface ISearchRouteMapService extends IProvider {
    IMapView searchLine(double sLatitude, double sLongitude, double tLatitude, double tLongitude);
}
