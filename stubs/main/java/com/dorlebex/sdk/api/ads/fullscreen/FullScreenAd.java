/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): a loaded full-screen ad, shown once: shown, impression, then closed.
 */
package com.dorlebex.sdk.api.ads.fullscreen;

public abstract class FullScreenAd {
    private boolean shown;

    public boolean isLoaded() {
        return !shown;
    }

    public void show() {
        if (shown) {
            onFailedToShow();
            return;
        }
        shown = true;
        onShown();
    }

    protected abstract void onShown();

    protected abstract void onFailedToShow();
}
