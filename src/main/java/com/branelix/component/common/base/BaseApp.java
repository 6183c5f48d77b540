package com.branelix.component.common.base;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * Base application of the modules: starts ARouter, so that routes such as "/login/input_pwd" are
 * found. ARouter's Gradle plugin registers the generated route classes at build time; a Maven build
 * has no such plugin, so they are registered here, before init, in the same way.
 */
public class BaseApp extends Application {

    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app"};

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String routeClass : ROUTE_CLASSES) {
                register.invoke(null, routeClass);
            }
        } catch (ReflectiveOperationException e) {
            Log.e("BaseApp", "route registration failed", e);
        }
        ARouter.init(this);
    }
}
