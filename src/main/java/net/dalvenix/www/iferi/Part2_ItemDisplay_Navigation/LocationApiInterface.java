/*
 * Retrofit issues GET /Position.json against the adapter's endpoint and passes the parsed list of
 * Location to the callback asynchronously.
 */
package net.dalvenix.www.iferi.Part2_ItemDisplay_Navigation;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * LocationApiInterface:: the Retrofit framework
 * to sync JSON data stored in files
 */
public interface LocationApiInterface {
    @GET("/Position.json")
    void getStreams(Callback<List<Location>> streams); // parse json into list of objects
}
