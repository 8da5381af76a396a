/*
 * Drives the login screen (MainActivity) and the SignUp screen under Robolectric, against the
 * server at server_url, which must be running for the tests that wait for replies. Sign-up and
 * login post from a background worker whose reply arrives as a toast on the main looper, so
 * awaitReply polls the toast count while idling that looper. Checks made on the device itself,
 * such as empty fields, mismatched passwords and duplicate numbers, show their toasts at once,
 * during the click. newCellNo gives each registration a number the server has not seen, so rows
 * left by earlier runs do not turn a sign-up into a duplicate.
 */
package net.dalvenix.www.iferi.Part1_LoginSugnup_SQLite_DB_MySQL;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import net.dalvenix.www.iferi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

// the login and sign-up screens, against the server's stand-in (stubs/start)
@RunWith(RobolectricTestRunner.class)
public class LoginSignUpTest {

    @Test
    public void startShowsLoginScreenOrSendsHomeWithoutNetwork() {
        // With the default connectivity shadow the screen builds normally, and its three login
        // views must exist.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(main.findViewById(R.id.cellnumber));
        assertNotNull(main.findViewById(R.id.password));
        assertNotNull(main.findViewById(R.id.login));

        // wifi only: no mobile radio
        ActivityController<MainActivity> wifiOnly = Robolectric.buildActivity(MainActivity.class);
        ConnectivityManager cm = (ConnectivityManager) wifiOnly.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No mobile network but connected wifi: startup must accept wifi alone, showing no toast
        // and leaving the screen.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The network state is set before setup, because the check runs while the activity is
        // being created.
        wifiOnly.setup();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(wifiOnly.get()).getNextStartedActivity());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity offline = controller.get();
        // The same ConnectivityManager is reused, so clearing wifi leaves no network at all for
        // this second activity.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        controller.setup();
        assertEquals("No Internet Connection: app will not work!!", ShadowToast.getTextOfLatestToast());
        // Without a network the app sends the user to the home screen.
        Intent home = shadowOf(offline).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void signUpTextOpensSignUp() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.signupText).performClick();
        assertEquals(SignUp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRepliesWithServersAnswer() throws Exception {
        // A fresh user is registered first, and its reply awaited, so the login has an account and
        // the two posts do not race.
        String cell = newCellNo();
        signUp("Test User", "test@example.com", cell, "secret", "secret");
        awaitReply(ShadowToast.shownToastCount());

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A successful login's reply carries the registered name.
        assertEquals("Login success. Welcome Test User", login(main, cell, "secret"));
        assertEquals("Login failed", login(main, cell, "wrong"));

        // An empty cell number is refused at once with a toast, before anything is posted.
        type(main, R.id.cellnumber, "");
        main.findViewById(R.id.login).performClick();
        assertEquals("Give valid information", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpStoresCellNoAndPostsNewUsersOnly() throws Exception {
        String cell = newCellNo();
        SignUp signUp = signUp("Test User", "test@example.com", cell, "secret", "secret");
        // The count is read after the click, so any toast shown during it is already counted and
        // awaitReply waits for the server's reply.
        assertEquals("Registration successful", awaitReply(ShadowToast.shownToastCount()));
        // A successful sign-up also keeps the number in the local store.
        assertEquals(cell, new DatabaseHelper(signUp).searchCellno(cell));

        signUp("Test User", "test@example.com", cell, "secret", "secret");
        // The duplicate is caught from the local store, so its toast appears during the click.
        assertEquals("Already Exsits " + cell, ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        // Waiting and idling must bring no further toast, which shows that no post was made for
        // the duplicate.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(shown, ShadowToast.shownToastCount());

        // A fresh number keeps the duplicate check from answering before the password check.
        signUp("Test User", "test@example.com", newCellNo(), "secret", "other");
        assertEquals("Password is not matched.", ShadowToast.getTextOfLatestToast());

        // a name with digits or a malformed mail: nothing stored, nothing posted
        String invalid = newCellNo();
        // Both invalid forms use the same number; the "From DB" miss below shows that neither was
        // stored.
        signUp("Test User 2", "test@example.com", invalid, "secret", "secret");
        signUp("Test User", "test@example", invalid, "secret", "secret");
        assertEquals("From DB", new DatabaseHelper(signUp).searchCellno(invalid));
    }

    // an 11-digit cell number that is new to the server on each run
    private static String newCellNo() throws InterruptedException {
        // The 2 ms pause keeps two calls in a row from reading the same millisecond.
        Thread.sleep(2);
        // The clock's last ten digits, zero-padded and prefixed with 0: a remainder of 4567890123
        // gives "04567890123". Numbers repeat only after 10^10 ms.
        return String.format("0%010d", System.currentTimeMillis() % 10000000000L);
    }

    private static SignUp signUp(String name, String mailid, String cell, String pass, String passconf) {
        // setupActivity creates, starts and resumes a new SignUp screen on each call.
        SignUp signUp = Robolectric.setupActivity(SignUp.class);
        type(signUp, R.id.name, name);
        type(signUp, R.id.mailid, mailid);
        type(signUp, R.id.cellnumber, cell);
        // Every sign-up uses the same birth date.
        type(signUp, R.id.dateofbirth, "2000-01-01");
        type(signUp, R.id.password, pass);
        type(signUp, R.id.passwordconf, passconf);
        signUp.findViewById(R.id.submit).performClick();
        return signUp;
    }

    private static String login(MainActivity main, String cell, String pass) throws InterruptedException {
        type(main, R.id.cellnumber, cell);
        type(main, R.id.password, pass);
        main.findViewById(R.id.login).performClick();
        // The count is read after the click, so the next toast waited for is the server's reply.
        return awaitReply(ShadowToast.shownToastCount());
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // the server's reply: the next toast, shown once the background worker is done
    private static String awaitReply(int shown) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 seconds; on timeout the latest toast is still
        // returned, so a missing reply shows up as a wrong text in an assertion rather than a
        // hang.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(50);
            // Idling runs the worker's posted onPostExecute, which shows the toast.
            shadowOf(getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
