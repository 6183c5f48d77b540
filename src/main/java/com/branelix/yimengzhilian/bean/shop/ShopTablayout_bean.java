/*
 * Holds one tab row of an int id and pull, state and title strings. It implements Serializable, so
 * instances can be written with Java serialization, and id defaults to 0 until setId is called.
 */
package com.branelix.yimengzhilian.bean.shop;

import java.io.Serializable;

public class ShopTablayout_bean implements Serializable {
    private int id;
    private String pull;
    private String state;
    private String title;

    public String getPull() {
        return pull;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPull(String pull) {
        this.pull = pull;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
