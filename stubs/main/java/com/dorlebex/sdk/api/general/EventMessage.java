/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): a message on the SDK's event bus.
 */
package com.dorlebex.sdk.api.general;

public class EventMessage {
    public enum MessageType {
        INIT_SDK, INIT_SDK_FAIL_STYLE_PARSER, INIT_SDK_FAIL_NO_SERVER_RESULT, INIT_SDK_FAIL_VALIDATION_EXCEPTION
    }

    private final MessageType type;
    private DorlebexError error;

    public EventMessage(MessageType type) {
        this.type = type;
    }

    public MessageType getType() {
        return type;
    }

    public DorlebexError getError() {
        return error;
    }

    public void setError(DorlebexError error) {
        this.error = error;
    }
}
