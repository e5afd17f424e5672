/*
 * Request bean: registers a test device; Gson sends its fields as the JSON body.
 */
package com.common.pay;

public class TestDeviceRequest {
    private String dbtId;
    private String deviceId;
    private String appVer;
    private String pkg;
    private String oaid;

    public void setDbtId(String dbtId) {
        this.dbtId = dbtId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
