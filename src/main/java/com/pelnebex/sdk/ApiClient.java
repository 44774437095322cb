package com.pelnebex.sdk;

import retrofit2.Retrofit;

/**
 * @file ApiClient.java
 * @brief The SDK's Retrofit; calls pass full URLs, so the base URL only completes the builder
 */
class ApiClient {
    private static Retrofit retrofit;

    static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://core.adserver.example/")
                    .build();
        }
        return retrofit;
    }
}
