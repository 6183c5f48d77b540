/*
 * Holds one row of a name, a create time and two id strings, written through setters; only name
 * and create_time have getters here, so r_id and relationship_id can be set but not read back
 * through this class, and every field is null until set.
 */
package com.branelix.yimengzhilian.bean.circle;

public class CircleDetailsFansdetailedBean {
    private String create_time;
    private String name;
    private String r_id;
    private String relationship_id;

    public String getCreate_time() {
        return create_time;
    }

    public String getName() {
        return name;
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
}
