/*
 * Fetches products, gallery images and locations through Retrofit's three API interfaces at
 * server_url and checks the sizes and sample fields parsed from the stub's JSON. All three
 * requests start before any is awaited, so they are in flight together. Each one reports to its
 * own Result, which keeps the list or the error handed to its callback. await then idles the main
 * looper, where the callbacks are delivered, until one of those arrives.
 */
package net.dalvenix.www.iferi.Part2_ItemDisplay_Navigation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import net.dalvenix.www.iferi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

// the JSON files of the server's stand-in (stubs/start), through Retrofit
@RunWith(RobolectricTestRunner.class)
public class ApiInterfacesTest {

    @Test
    public void getStreamsParsesEachFile() throws Exception {
        // The endpoint is the same server_url the app reads, so the tests reach the same server.
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(RuntimeEnvironment.getApplication().getString(R.string.server_url)).build();

        Result<Products> products = new Result<>();
        adapter.create(ProductsApiInterface.class).getStreams(products);
        Result<GalleryImage> gallery = new Result<>();
        adapter.create(GalleryApiInterface.class).getStreams(gallery);
        Result<Location> locations = new Result<>();
        adapter.create(LocationApiInterface.class).getStreams(locations);

        // Each Result keeps its own list, so the order of the awaits does not matter.
        List<Products> p = products.await();
        assertEquals(2, p.size());
        assertEquals("Terracotta Plaque", p.get(1).name);
        assertEquals("A plaque of fired clay with a hunting scene.", p.get(1).description);
        assertEquals("terracotta_plaque.jpg", p.get(1).image);

        List<GalleryImage> g = gallery.await();
        assertEquals(2, g.size());
        assertEquals("Sculpture Garden", g.get(1).title);
        assertEquals("sculpture_garden.jpg", g.get(1).image);

        List<Location> l = locations.await();
        assertEquals(2, l.size());
        assertEquals("Main Hall", l.get(0).name);
        // Doubles are compared with a 1e-9 tolerance.
        assertEquals(23.7104, l.get(0).latitude, 1e-9);
        assertEquals(90.4074, l.get(0).longitude, 1e-9);
    }

    // the list a callback is handed on the main looper
    private static class Result<T> implements Callback<List<T>> {
        List<T> list;
        RetrofitError error;

        public void success(List<T> list, Response response) {
            this.list = list;
        }

        public void failure(RetrofitError error) {
            this.error = error;
        }

        List<T> await() throws InterruptedException {
            // Stops on a list, on an error, or after about 5 seconds; on timeout it returns null,
            // and the size check then fails with a NullPointerException.
            for (int i = 0; i < 100 && list == null && error == null; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
            }
            if (error != null) {
                // RetrofitError is unchecked, so a network or parse failure is rethrown and fails
                // the test with its cause.
                throw error;
            }
            return list;
        }
    }
}
