/*
 * Sign-up screen whose submit handler reads six text fields and checks the name, mail ID, cell
 * number, date of birth and passwords, showing a toast for each problem. The checks do not return
 * early, so one click can raise several toasts. When the passwords match and the combined checks
 * pass, it stores a row holding the cell number through DatabaseHelper and may send all the fields
 * to BackgroundWorker with the type "signup".
 */
package net.dalvenix.www.iferi.Part1_LoginSugnup_SQLite_DB_MySQL;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dalvenix.www.iferi.R;

/**
 * Activity class for sign up
 */
@SuppressWarnings({"ConstantConditions", "SameReturnValue"})
public class SignUp extends Activity {

    // cell number matched against the database
    String matchcellno;

    // default database helper class
    DatabaseHelper helper = new DatabaseHelper(this);


    // @Override method for initializing some layouts and methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
    }

    // Each call builds a new DatabaseHelper on the application context, replacing the field set at
    // construction.
    public void sumbitInfo(View v){
        helper = new DatabaseHelper(getApplicationContext());

        if(v.getId()==R.id.submit){

            EditText name = findViewById(R.id.name);
            EditText mailid = findViewById(R.id.mailid);
            EditText cellno = findViewById(R.id.cellnumber);
            EditText dateofb = findViewById(R.id.dateofbirth);
            EditText pass = findViewById(R.id.password);
            EditText passcon = findViewById(R.id.passwordconf);

            String namestr = name.getText().toString();
            String mailidstr = mailid.getText().toString();
            String cellnostr = cellno.getText().toString();
            String dateofbstr = dateofb.getText().toString();
            String passstr = pass.getText().toString();
            String passconfstr = passcon.getText().toString();

            // Allows only letters, dots and whitespace; the * also accepts an empty name, which is
            // why emptiness is tested separately below.
            Pattern pattern = Pattern.compile("^[a-zA-Z.\\s]*$");
            Matcher matcher = pattern.matcher(namestr);

            if(!matcher.matches()){
                Toast.makeText(this, "Give valid Name.", Toast.LENGTH_SHORT).show();
            }

            String emailPattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";

            Pattern pattern1 = Pattern.compile(emailPattern);

            // matches() needs the whole input to be one space, so only a mail field of exactly " "
            // counts as blank here.
            Pattern pattern2 = Pattern.compile(" ");

            Matcher matcher1 = pattern1.matcher(mailidstr);
            Matcher matcher2 = pattern2.matcher(mailidstr);

            // A blank mail ID becomes "None", which later exempts it from the format check.
            // matcher1 was built on the original text, so the invalid-mail toast also shows.
            if(mailidstr.isEmpty()|matcher2.matches()) {
                mailidstr = "None";
                Toast.makeText(this, "Mail ID is not given.", Toast.LENGTH_SHORT).show();
            }

            if(!matcher1.matches()) {
                Toast.makeText(this, "Give valid Maild ID.", Toast.LENGTH_SHORT).show();
            }

            // The else-if chain means only the first failing check among name, emptiness and
            // length of the cell number produces a toast.
            if(namestr.isEmpty()){
                Toast.makeText(this, "Give valid Name.", Toast.LENGTH_SHORT).show();
            }

            else if(cellnostr.isEmpty()){
                Toast.makeText(this, "Give valid Cell No.", Toast.LENGTH_SHORT).show();
            }

            else if(cellnostr.length()!=11){
                Toast.makeText(this, "Give valid Cell No.", Toast.LENGTH_SHORT).show();
            }

            else{
                matchcellno = helper.searchCellno(cellnostr);

                if(matchcellno == helper.searchCellno(cellnostr)){
                    Toast.makeText(this,"Number is Updated.", Toast.LENGTH_SHORT).show();
                    matchcellno = cellnostr;
                }
                else{
                    Toast.makeText(this,"Already Exsits " + matchcellno, Toast.LENGTH_SHORT).show();
                }
            }

            if(dateofbstr.isEmpty()) {
                dateofbstr = "None";
                Toast.makeText(this, "Date of Birth is not given.", Toast.LENGTH_SHORT).show();
            }

            // Both password fields must be non-empty before anything is saved; otherwise only the
            // "Password field is Empty." toast appears.
            if(!passstr.isEmpty() && !passconfstr.isEmpty()){
                if(!passstr.equals(passconfstr)){
                    Toast.makeText(this, "Password is not matched.", Toast.LENGTH_SHORT).show();
                }

                else if(namestr.isEmpty()|cellnostr.isEmpty()|cellnostr.length()!=11|!matcher.matches()|(!matcher1.matches() && !mailidstr.equals("None"))){
                    // A toast shows only when the name and mail formats both fail; other failures
                    // of the combined check end silently.
                    if(!matcher.matches() && !matcher1.matches()){
                        Toast.makeText(this, "Field is Empty!!", Toast.LENGTH_SHORT).show();
                    }
                }

                else{
                    // Only the cell number is set, so insertContact stores null in the other
                    // columns.
                    Contact c = new Contact();
                    c.setcellno(cellnostr);
                    helper.insertContact(c);

                    if(cellnostr == matchcellno){
                        String type = "signup";
                        BackgroundWorker backgroundWorker = new BackgroundWorker(this);
                        // Arguments go as type, name, mail ID, cell, date of birth, password; mail
                        // and date carry "None" when left blank.
                        backgroundWorker.execute(type, namestr, mailidstr, cellnostr, dateofbstr, passstr);
                    }
                }
            }

            else{
                Toast.makeText(this, "Password field is Empty.", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
