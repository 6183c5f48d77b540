/*
 * Holds one entry of five Strings: datetime, intro, plus, type and value. plus and value are
 * separate fields and nothing here combines them, so how plus affects the sign of value is left to
 * the code that reads them.
 */
package com.branelix.yimengzhilian.bean;

public class MyIntegralDetailedListBean {
    private String datetime;
    private String intro;
    private String plus;
    private String type;
    private String value;

    public String getDatetime() {
        return datetime;
    }

    public String getIntro() {
        return intro;
    }

    public String getPlus() {
        return plus;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPlus(String plus) {
        this.plus = plus;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
