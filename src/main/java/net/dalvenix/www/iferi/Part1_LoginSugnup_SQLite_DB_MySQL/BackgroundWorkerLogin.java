/*
 * Reuses the sign-up worker's posting and reply toast, but sends only the cell number and password
 * to /login.php.
 */
package net.dalvenix.www.iferi.Part1_LoginSugnup_SQLite_DB_MySQL;

import android.content.Context;

/**
 * Background task for login: posts the cell number and password
 * to the server's login script and shows its reply
 */
public class BackgroundWorkerLogin extends BackgroundWorker {

    /**
     * execute needs the type, then the cell number, then the password.
     */
    public BackgroundWorkerLogin(Context context){
        super(context, "/login.php", "cellno", "password");
    }
}
