/*
 * Posts a URL-encoded form to a script on the server named by the app's server_url string, off the
 * UI thread, and shows the reply text as a long toast once the task finishes. The constructor
 * pairs a script path with field names, and doInBackground pairs those names with params[1]
 * onward, skipping params[0]. Callers must therefore pass the type first and then one value per
 * field, in field order. A failed connection or read is not thrown; its exception text becomes the
 * result, so failures reach the user as toasts too.
 */
package net.dalvenix.www.iferi.Part1_LoginSugnup_SQLite_DB_MySQL;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import net.dalvenix.www.iferi.R;

/**
 * Background task for sign up: posts the user to the server's
 * register script (users live in MySQL there) and shows its reply
 */
public class BackgroundWorker extends AsyncTask<String, Void, String> {

    Context context;

    // the server's script and the names of the form fields
    private final String script;
    private final String[] fields;

    public BackgroundWorker(Context context){
        // Sign-up defaults: five fields to /register.php, so execute needs six params.
        this(context, "/register.php", "name", "mailid", "cellno", "dateofb", "password");
    }

    BackgroundWorker(Context context, String script, String... fields){
        this.context = context;
        this.script = script;
        this.fields = fields;
    }

    // params: the type ("signup", "login"), then a value for each field
    @Override
    protected String doInBackground(String... params){
        try{
            StringBuilder data = new StringBuilder();
            for(int i = 0; i < fields.length; i++){
                if(i > 0){
                    data.append('&');
                }
                data.append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }

            // post the form to the server
            URL url = new URL(context.getString(R.string.server_url) + script);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // Without output enabled, getOutputStream would not allow a request body.
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(data.toString().getBytes("UTF-8"));
            // Closing the stream ends the body before the reply is read.
            out.close();

            // read the server's reply
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder result = new StringBuilder();
            String line;
            // readLine drops line breaks, so a reply of several lines comes back joined with no
            // separator.
            while((line = reader.readLine()) != null){
                result.append(line);
            }
            reader.close();
            conn.disconnect();
            return result.toString();
        }
        catch(IOException e){
            // The error text is returned as if it were a server reply and is toasted the same way.
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(String result){
        // Runs on the UI thread, where a toast may be shown.
        Toast.makeText(context, result, Toast.LENGTH_LONG).show();
    }
}
