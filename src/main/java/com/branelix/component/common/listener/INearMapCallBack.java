/*
 * Callback receiving a place string with its latitude and longitude on click.
 */
package com.branelix.component.common.listener;

public interface INearMapCallBack {
    void onClick(String place,double mlatitude,double mlongitude);
}
