/*
 * Retrofit converter that turns a response body into a String; one shared instance sits in
 * INSTANCE.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.client;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringConverter implements Converter<ResponseBody, String> {

    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public String convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory and closes it.
        return value.string();
    }
}
