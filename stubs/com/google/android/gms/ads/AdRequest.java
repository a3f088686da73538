// Stand-in for the ad service's request: it carries nothing, as no ad is fetched here.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        /**
         * The flag is ignored in this stub; the real builder puts it into the request.
         */
        public Builder tagForChildDirectedTreatment(boolean tag) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
