/*
 * Abstract Runnable base that adds one public mutable flag, initially false.
 */
package com.branelix.yimengzhilian.view.shop.refreshview;

public abstract class ScrollRunner implements Runnable{
    public boolean isStopLoadMore  = false;
}
