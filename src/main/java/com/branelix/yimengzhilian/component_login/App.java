/*
 * This Application subclass runs the base class setup in onCreate and then points the shared HTTP
 * client at a fixed base address.
 */
package com.branelix.yimengzhilian.component_login;

import com.branelix.component.common.base.BaseApp;
import com.branelix.component.common.http.HttpClient;

public class App extends BaseApp {

    @Override public void onCreate() {
        super.onCreate();
        HttpClient.init("https://203.0.113.10:8080/");
    }
}
