/*
 * Holds one row of a name, sy, a create time and two id strings. Only name and sy have getters, so
 * those are the two values callers can read back, and all fields stay null until set.
 */
package com.branelix.yimengzhilian.bean.circle;

public class CircleDetailsMonthprofitBean {
    private String create_time;
    private String name;
    private String r_id;
    private String relationship_id;
    private String sy;

    public String getName() {
        return name;
    }

    public String getSy() {
        return sy;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public void setRelationship_id(String relationship_id) {
        this.relationship_id = relationship_id;
    }

    public void setSy(String sy) {
        this.sy = sy;
    }
}
