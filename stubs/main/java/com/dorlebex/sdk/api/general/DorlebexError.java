/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): an error code and message.
 */
package com.dorlebex.sdk.api.general;

public class DorlebexError {
    private final int errorCode;
    private final String message;

    public DorlebexError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DorlebexError{" + errorCode + ", " + message + "}";
    }
}
