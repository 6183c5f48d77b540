/*
 * Pairs a keyword with a name, both plain strings stored and returned unchanged by their accessors
 * and null until set.
 */
package com.branelix.yimengzhilian.bean;

public class SearchContentBean {
    private String keyword;
    private String name;

    public String getKeyword() {
        return keyword;
    }

    public String getName() {
        return name;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setName(String name) {
        this.name = name;
    }
}
