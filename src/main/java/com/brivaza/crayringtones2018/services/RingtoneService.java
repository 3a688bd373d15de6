/*
 * Builds one Retrofit client for RingtoneApiInterface on first use and keeps it. The client parses
 * bodies with Gson, adds an RxJava call adapter and takes ServiceApi.HOST_URL as its base URL.
 */
package com.brivaza.crayringtones2018.services;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RingtoneService {

    private static RingtoneService instance;
    private RingtoneApiInterface ringtoneApi;

    private RingtoneService() {
        ringtoneApi = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ServiceApi.HOST_URL)
                .build()
                .create(RingtoneApiInterface.class);
    }

    public static RingtoneService getInstance() {
        // The first call builds the client and later calls reuse it, so the base URL is fixed at
        // that first call.
        if (instance == null) {
            instance = new RingtoneService();
        }
        return instance;
    }

    public RingtoneApiInterface getApi() {
        return ringtoneApi;
    }
}
