package com.branelix.component.common.entity;

/**
 * A point placed on a map through IMapView.addMarkers. No caller reads any of its members yet.
 */
public class Marker {
}
