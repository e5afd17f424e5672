/*
 * One ad platform's config in a zone: its id and its comma-separated unit ids.
 */
package config;

public class AdPlatConfig {
    public int platId;
    public String adIdVals;
}
