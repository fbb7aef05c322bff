// Stand-in for Play services' TaskApiCall (not served here): a call to a service, as its
// builder's fields set it.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

public final class TaskApiCall<T> {
    public final Feature[] features;
    public final Object remoteCall;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    TaskApiCall(Builder<T> builder) {
        features = builder.features;
        remoteCall = builder.remoteCall;
        autoResolveMissingFeatures = builder.autoResolveMissingFeatures;
        methodKey = builder.methodKey;
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public static final class Builder<T> {
        public Feature[] features;
        public Object remoteCall;
        public boolean autoResolveMissingFeatures = true;
        public int methodKey;

        public TaskApiCall<T> build() {
            return new TaskApiCall<>(this);
        }
    }
}
