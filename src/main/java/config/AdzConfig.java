/*
 * One ad zone's config; admobMediationAutoInit 0 opts the zone out of AdMob mediation start-up.
 */
package config;

public class AdzConfig {
    public int admobMediationAutoInit = 1;
}
