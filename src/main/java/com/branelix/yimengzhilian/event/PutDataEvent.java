package com.branelix.yimengzhilian.event;

import com.branelix.yimengzhilian.bean.shop.ShopAgentSystemTemplateListBean;

/**
 * EventBus event carrying the agent template chosen in the shop's agent system.
 */
public class PutDataEvent {
    private ShopAgentSystemTemplateListBean bean;

    public ShopAgentSystemTemplateListBean getBean() {
        return bean;
    }

    public void setBean(ShopAgentSystemTemplateListBean bean) {
        this.bean = bean;
    }
}
