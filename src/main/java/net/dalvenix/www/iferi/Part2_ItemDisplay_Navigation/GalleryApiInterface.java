/*
 * Retrofit issues GET /Gallery.json against the adapter's endpoint and passes the parsed list of
 * GalleryImage to the callback asynchronously.
 */
package net.dalvenix.www.iferi.Part2_ItemDisplay_Navigation;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

/**
 * GalleryApiInterface:: the Retrofit framework
 * to sync JSON data stored in files
 */
public interface GalleryApiInterface {
    @GET("/Gallery.json")
    void getStreams(Callback<List<GalleryImage>> streams); // parse json into list of objects
}
