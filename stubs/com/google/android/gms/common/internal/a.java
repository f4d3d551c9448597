// Stand-in for the Play services client base: holds the connected service binder and the features it reports.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import unnamed.ServiceFeature;

public abstract class a {
    protected final IBinder service;
    private final ServiceFeature[] features;

    protected a(IBinder service, ServiceFeature[] features) {
        this.service = service;
        this.features = features;
    }

    public ServiceFeature[] g() {
        return features;
    }

    public abstract Object q();
}
