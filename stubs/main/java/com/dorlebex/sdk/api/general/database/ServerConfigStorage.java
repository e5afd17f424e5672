/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): keeps the app properties of the last server answer for this process.
 */
package com.dorlebex.sdk.api.general.database;

import com.dorlebex.sdk.api.general.utils.PropertiesObj;

public class ServerConfigStorage {
    private static final ServerConfigStorage instance = new ServerConfigStorage();
    private PropertiesObj appProperties;

    public static ServerConfigStorage getInstance() {
        return instance;
    }

    public PropertiesObj loadAppProperties() {
        return appProperties;
    }

    public void insertAppProperties(PropertiesObj properties) {
        appProperties = properties;
    }
}
