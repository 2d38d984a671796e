/*
 * A Retrofit service with one GET of pcl.json, whose body is parsed as a list of PCLResponse.
 */
package com.meltarix.android.pcl.backend;

import com.meltarix.android.pcl.model.PCLResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

@Deprecated
public interface PCLBackendInterface {

    @GET("pcl.json")
    Call<List<PCLResponse>> getProductCommunicationLayer();
}
