/*
 * Login screen. On start it checks whether Wi-Fi or mobile data is connected. If neither is, it
 * shows a toast and brings up the home screen. Clicks routed to onClickAction either read the cell
 * number and password and pass them to BackgroundWorkerLogin with the type "login", or open
 * SignUp.
 */
package net.dalvenix.www.iferi.Part1_LoginSugnup_SQLite_DB_MySQL;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import net.dalvenix.www.iferi.R;

public class MainActivity extends AppCompatActivity {

    // private variables of the MainActivity class
    private String cellnostr;
    private String passstr;

    // default database helper class for SQLite db
    DatabaseHelper helper = new DatabaseHelper(this);


    // @Override method for initializing some layouts and methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // check the connectivity manager for network checking
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo returns null when the device has no network of that type, hence the null
        // guards below.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo datac = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // The non-short-circuit | evaluates both sides, which is harmless because each side guards
        // its own null.
        if((wifi!=null && wifi.isConnected())|(datac!=null && datac.isConnected())){
            setContentView(R.layout.activity_main);
        }
        else{
            Toast.makeText(this, "No Internet Connection: app will not work!!", Toast.LENGTH_LONG).show();
            // A HOME intent with NEW_TASK brings up the launcher; this activity is not finished,
            // so returning to the app shows it again.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }

    /**
     * Dispatches on the clicked view's id; views other than login and signupText do nothing.
     */
    public void onClickAction(View v){

        /*---------------------
        * On click action
        * for Login
        --------------------*/

        if(v.getId()==R.id.login){

            // Get the values of Cell no and Password
            EditText cellno = findViewById(R.id.cellnumber);
            cellnostr = cellno.getText().toString();

            // An empty field stops here with a toast, so BackgroundWorkerLogin only receives
            // non-empty strings.
            if(cellnostr.isEmpty()){
                showmessage();
                return;
            }

            EditText pass = findViewById(R.id.password);
            passstr = pass.getText().toString();

            if(passstr.isEmpty()){
                showmessage();
                return;
            }

            String type = "login";
            BackgroundWorkerLogin backgroundWorkerLogin = new BackgroundWorkerLogin(this);
            // Arguments go in the order type, cell number, password.
            backgroundWorkerLogin.execute(type, cellnostr, passstr);

        }

        /*---------------------
         * On click action
         * for Sign Up
         --------------------*/

        else if(v.getId()==R.id.signupText){
            Intent i = new Intent(this, SignUp.class);
            startActivity(i);
        }
    }

    /*---------------------
            * Show message
            --------------------*/
    public void showmessage(){
        Toast.makeText(this, "Give valid information", Toast.LENGTH_SHORT).show();
    }


}
