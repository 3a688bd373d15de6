/*
 * Callback pair: onSuccess gets a Retrofit list response, onError a message.
 */
package com.brivaza.crayringtones2018.model;

import java.util.List;

import retrofit2.Response;

public interface ResponseListener<T> {

    void onSuccess(Response<List<T>> response);

    void onError(String message);


}
