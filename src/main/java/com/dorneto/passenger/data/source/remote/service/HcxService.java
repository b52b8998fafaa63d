/*
 * Creates one HcxAPI implementation from RetrofitClient's builder when the enum is first used, and
 * hands it out through getApi.
 */
package com.dorneto.passenger.data.source.remote.service;

import com.dorneto.passenger.data.source.remote.client.retrofit.client.RetrofitClient;

public enum HcxService {
    INSTANCE;

    private HcxAPI mAPI;

    HcxService() {
        mAPI = RetrofitClient.INSTANCE.getRetrofitBuilder()
                .baseUrl(System.getProperty("hcx.base.url", HcxAPI.BASE_URL))
                .build()
                .create(HcxAPI.class);
    }

    public HcxAPI getApi() {
        return mAPI;
    }
}
