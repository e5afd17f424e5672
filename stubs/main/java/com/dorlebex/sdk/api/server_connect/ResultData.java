/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): one server answer: its status, data and HTTP code.
 */
package com.dorlebex.sdk.api.server_connect;

public class ResultData<T> {

    public static class ResponseStatus {
        private final boolean isSuccessful;

        public ResponseStatus(boolean isSuccessful) {
            this.isSuccessful = isSuccessful;
        }

        public boolean getIsSuccessful() {
            return isSuccessful;
        }
    }

    private final ResponseStatus responseStatus;
    private final T data;
    private final int responseCode;

    public ResultData(ResponseStatus responseStatus, T data, int responseCode) {
        this.responseStatus = responseStatus;
        this.data = data;
        this.responseCode = responseCode;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public T getData() {
        return data;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
