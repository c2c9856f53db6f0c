/*
 * Each call returns Retrofit's Observable of the raw body; the token goes out as the tmToken query
 * parameter, not as a header.
 */
package com.pelnelix.ventures.gdy.live.api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GdyApiService {

    @GET(GdyUrlConfig.GET_GDY_INFO)
    Observable<ResponseBody> getGdyInfo(@Query("tmToken") String tmToken);

    @GET(GdyUrlConfig.GET_CHANNEL_INFO)
    Observable<ResponseBody> getChannelInfo(@Query("tmToken") String tmToken, @Query("uin") String uin);
}
