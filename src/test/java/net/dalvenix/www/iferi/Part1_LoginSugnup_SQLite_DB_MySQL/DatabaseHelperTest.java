/*
 * Checks that DatabaseHelper stores contacts in SQLite and finds each field by cell number, run
 * under Robolectric so the Android database classes work on the JVM. Two contacts are inserted and
 * each search must return the field of the matching row, not the other one.
 */
package net.dalvenix.www.iferi.Part1_LoginSugnup_SQLite_DB_MySQL;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// the local contact store
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void searchesFindEachFieldByCellNo() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.insertContact(contact("Ann", "ann@example.com", "01711111111", "1990-01-01", "pass1"));
        helper.insertContact(contact("Bob", "bob@example.com", "01722222222", "1991-02-02", "pass2"));

        assertEquals("pass2", helper.searchPassword("01722222222"));
        assertEquals("Bob", helper.searchName("01722222222"));
        assertEquals("bob@example.com", helper.searchMailid("01722222222"));
        assertEquals("1991-02-02", helper.searchDateofb("01722222222"));
        assertEquals("01722222222", helper.searchCellno("01722222222"));
        // The first row must still be found after a second insert.
        assertEquals("Ann", helper.searchName("01711111111"));

        // An unknown number gives "Not Found" from every search but searchCellno.
        assertEquals("Not Found", helper.searchPassword("01799999999"));
        assertEquals("Not Found", helper.searchName("01799999999"));
        assertEquals("Not Found", helper.searchMailid("01799999999"));
        assertEquals("Not Found", helper.searchDateofb("01799999999"));
        // searchCellno alone answers a miss with "From DB"; the sign-up test relies on this value
        // to tell that nothing was stored.
        assertEquals("From DB", helper.searchCellno("01799999999"));
    }

    /**
     * Builds a contact through its setters, one per stored field.
     */
    private static Contact contact(String name, String mailid, String cellno, String dateofb, String password) {
        Contact c = new Contact();
        c.setname(name);
        c.setmailid(mailid);
        c.setcellno(cellno);
        c.setdateofb(dateofb);
        c.setpassword(password);
        return c;
    }
}
