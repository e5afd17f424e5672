/*
 * Supplies one static factory method that returns a new platform NetworkEvent builder on every
 * call.
 */
package com.google.android.gms.internal.ads;

import android.media.metrics.NetworkEvent;

public final class NetworkEventBuilders {

	public static NetworkEvent.Builder newBuilder() {
		return new NetworkEvent.Builder();
	}

}
