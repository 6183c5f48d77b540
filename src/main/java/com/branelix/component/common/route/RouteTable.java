/*
 * Collects the path strings used as routing keys between components, grouped under login, map and
 * test prefixes; each value begins with a slash and a group segment, and two entries repeat their
 * constant name in the path instead of a lowercase form.
 */
package com.branelix.component.common.route;

/**
 * <pre>
 *     desc   : A/B组件交互Table
 * </pre>
 */
public interface RouteTable {
    /**
     * Renaming a value breaks any lookup that still uses the old path string.
     */
    String LOGIN_LOGIN = "/login/login";
    String LOGIN_FRAGMENT_UPDATE_PWD = "/login/LOGIN_FRAGMENT_UPDATE_PWD";
    String LOGIN_INPUT_PHONE = "/login/input_phone";
    String LOGIN_INPUT_CODE = "/login/input_code";
    String LOGIN_INPUT_PWD = "/login/input_pwd";


    String MAP_FRAGMENT_HELP_ME_SEND = "/map/MAP_FRAGMENT_HELP_ME_SEND";
    String MAP_FRAGMENT_LOCATION = "/map/fragment_location";
    String MAP_FRAGMENT_ADDRESS = "/map/address";
    String MAP_FRAGMENT_NEARLY = "/map/fragment_nearly";
    String MAP_FRAGMENT_ADD_PRICE = "/map/add_price";

    String MAP_SEND_TRIP = "/map/send_trip";
    String MAP_DEMO = "/map/demo";

    String FRAGMENT_TEST = "/test/fragment_test";
}
