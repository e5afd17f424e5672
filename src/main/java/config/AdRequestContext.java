/*
 * The request that an adapter is built for.
 */
package config;

public class AdRequestContext {
}
