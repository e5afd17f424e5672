/*
 * The net group that the network check stores on the device.
 */
package com.common.common.net;

import com.common.common.UserAppHelper;
import com.common.common.utils.SharedPreferencesUtil;

public class NetGroupHelper {
    private static NetGroupHelper instance;

    public static NetGroupHelper getInstance() {
        if (instance == null) {
            instance = new NetGroupHelper();
        }
        return instance;
    }

    public String getGroup() {
        return SharedPreferencesUtil.getInstance().getString(UserAppHelper.curApp(), "net_group", "");
    }
}
