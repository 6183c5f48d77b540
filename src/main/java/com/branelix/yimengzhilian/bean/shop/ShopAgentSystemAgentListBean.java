/*
 * Holds one row with an id, a title and three agent strings numbered two, three and four, each
 * read and written through plain accessors and null until set.
 */
package com.branelix.yimengzhilian.bean.shop;

public class ShopAgentSystemAgentListBean {
    /**
     * There is no agent_one field; the three agent values start at agent_two.
     */
    private String agent_four;
    private String agent_three;
    private String agent_two;
    private String id;
    private String title;

    public String getAgent_four() {
        return agent_four;
    }

    public String getAgent_three() {
        return agent_three;
    }

    public String getAgent_two() {
        return agent_two;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setAgent_four(String agent_four) {
        this.agent_four = agent_four;
    }

    public void setAgent_three(String agent_three) {
        this.agent_three = agent_three;
    }

    public void setAgent_two(String agent_two) {
        this.agent_two = agent_two;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
