/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): hears how the SDK's start ended.
 */
package com.dorlebex.sdk.api;

import com.dorlebex.sdk.api.general.DorlebexError;

public interface SDKInitializationListener {
    void onInitSuccess();

    void onInitFailed(DorlebexError error);
}
