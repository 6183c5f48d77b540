/*
 * Runtime-retained class annotation that BaseActivity and BaseFragment read through getAnnotation
 * to build a shared title bar. Only title lacks a default.
 */
package com.branelix.component.common.annotation;

import android.graphics.Color;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TitleBar {
    String title();

    String rightText() default "";

    int barColor() default Color.WHITE;

    int textColor() default Color.BLACK;

    boolean canBack() default true;

    boolean finishActivity() default false;
}
