// Stand-in for Play services' location request (see FusedLocationProviderClient): how often and
// how precisely updates are wanted.
package com.google.android.gms.location;

public final class LocationRequest {
    final long intervalMillis;
    final int priority;

    private LocationRequest(long intervalMillis, int priority) {
        this.intervalMillis = intervalMillis;
        this.priority = priority;
    }

    public static final class Builder {
        private final long intervalMillis;
        private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;

        public Builder(long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        /**
         * Any int is kept here, whereas Play services throws for a value that is not one of its
         * priorities.
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis, priority);
        }
    }
}
