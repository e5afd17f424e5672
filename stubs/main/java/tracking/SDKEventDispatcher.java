/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): turns the bus's start messages into the listener's calls.
 */
package tracking;

import com.dorlebex.sdk.api.SDKInitializationListener;
import com.dorlebex.sdk.api.general.DorlebexError;
import com.dorlebex.sdk.api.general.EventMessage;

import events.SdkEventBus;

public class SDKEventDispatcher implements SdkEventBus.Subscriber {
    private SDKInitializationListener listener;

    public void setListener(SDKInitializationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(Object event) {
        if (!(event instanceof EventMessage) || listener == null) {
            return;
        }
        EventMessage message = (EventMessage) event;
        if (message.getType() == EventMessage.MessageType.INIT_SDK) {
            listener.onInitSuccess();
        } else {
            DorlebexError error = message.getError();
            listener.onInitFailed(error != null ? error : new DorlebexError(0, message.getType().name()));
        }
    }
}
