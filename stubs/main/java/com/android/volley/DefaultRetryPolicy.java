/*
 * Volley replacement (stubs/): how long one try waits and how often a request is tried again;
 * each retry waits longer by the backoff multiplier, as in Volley.
 */
package com.android.volley;

public class DefaultRetryPolicy {
    public static final int DEFAULT_TIMEOUT_MS = 2500;
    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    final int initialTimeoutMs;
    final int maxNumRetries;
    final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
