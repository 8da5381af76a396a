/*
 * Retrofit issues GET /Exhibits.json against the adapter's endpoint and passes the parsed list of
 * Products to the callback asynchronously.
 */
package net.dalvenix.www.iferi.Part2_ItemDisplay_Navigation;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * ProductsApiInterface:: the Retrofit framework
 * to sync JSON data stored in files
 */
public interface ProductsApiInterface {
    @GET("/Exhibits.json")
    void getStreams(Callback<List<Products>> streams); // parse json into list of objects
}
