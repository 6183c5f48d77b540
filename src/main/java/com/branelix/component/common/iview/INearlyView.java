/*
 * Declares one setter through which a view receives an INearMapCallBack.
 */
package com.branelix.component.common.iview;

import com.branelix.component.common.listener.INearMapCallBack;

public interface INearlyView {
    void setNearMapCallBack(INearMapCallBack nearMapCallBack);
}
