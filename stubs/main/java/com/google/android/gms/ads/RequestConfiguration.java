/*
 * Google Mobile Ads SDK stand-in (stubs/): the global request configuration; -1 and "" mean
 * unspecified.
 */
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final String MAX_AD_CONTENT_RATING_G = "G";
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;

    private final String maxAdContentRating;
    private final int tagForUnderAgeOfConsent;
    private final int tagForChildDirectedTreatment;

    private RequestConfiguration(Builder builder) {
        maxAdContentRating = builder.maxAdContentRating;
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        tagForChildDirectedTreatment = builder.tagForChildDirectedTreatment;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating)
                .setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent)
                .setTagForChildDirectedTreatment(tagForChildDirectedTreatment);
    }

    /**
     * These setters keep any value, while the Google Mobile Ads SDK logs and ignores a content
     * rating or tag value it does not define.
     */
    public static class Builder {
        private String maxAdContentRating = "";
        private int tagForUnderAgeOfConsent = -1;
        private int tagForChildDirectedTreatment = -1;

        public Builder setMaxAdContentRating(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public Builder setTagForChildDirectedTreatment(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
