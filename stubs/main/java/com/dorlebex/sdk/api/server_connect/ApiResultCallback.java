/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): the ad server's answer to a request.
 */
package com.dorlebex.sdk.api.server_connect;

public interface ApiResultCallback<T> {
    void onServerResult(ResultData<?> resultData);

    void onFailed(int responseCode);
}
