/*
 * Sends a paged ringtone search through the shared RingtoneService API and hands the result to a
 * ResponseListener. The call is enqueued, so the method returns before the reply arrives.
 */
package com.brivaza.crayringtones2018.services;

import com.brivaza.crayringtones2018.model.ResponseListener;
import com.brivaza.crayringtones2018.model.RingtoneModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RingtoneApiClient {


    public static void searchRingtone(int page, String query, final ResponseListener listener) {
        Call<List<RingtoneModel>> call = RingtoneService.getInstance()
                .getApi()
                .searchRingtone(page, query);

        call.enqueue(new Callback<List<RingtoneModel>>() {
            @Override
            public void onResponse(Call<List<RingtoneModel>> call, Response<List<RingtoneModel>> response) {
                // Retrofit calls onResponse for any HTTP reply, including error status codes, so
                // the listener must check the response itself.
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(Call<List<RingtoneModel>> call, Throwable t) {
                listener.onError(t.toString());
            }
        });
    }
}
