/*
 * Dorlebex SDK stand-in (stubs/; ad service, not rebuilt): how long stored cookies live.
 */
package com.dorlebex.sdk.api.general.utils;

public enum StorageLife {
    SESSION
}
