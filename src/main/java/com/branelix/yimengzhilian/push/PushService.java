/*
 * Extends the JPush SDK's JCommonService unchanged, giving the app its own service class.
 */
package com.branelix.yimengzhilian.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
