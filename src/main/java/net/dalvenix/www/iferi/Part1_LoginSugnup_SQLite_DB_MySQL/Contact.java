/*
 * Holds one account's name, mail ID, cell number, date of birth and password as plain strings, set
 * by SignUp and read by DatabaseHelper.insertContact to build a table row; any getter whose setter
 * was never called returns null.
 */
package net.dalvenix.www.iferi.Part1_LoginSugnup_SQLite_DB_MySQL;

import android.provider.BaseColumns;

/**
 * BaseColumns only adds the _ID and _COUNT column-name constants, and no behaviour comes from it.
 */
public class Contact implements BaseColumns {
    // data field for the variables
    private String name;
    private String mailid;
    private String cellno;
    private String dateofb;
    private String password;

    // Assign values through public methods
    public void setname (String name){
        this.name = name;
    }

    public String getname(){
        return name;
    }

    public void setmailid (String mailid){
        this.mailid = mailid;
    }

    public String getmailid(){
        return mailid;
    }

    public void setcellno (String cellno){
        this.cellno = cellno;
    }

    public String getcellno(){
        return cellno;
    }

    public void setpassword (String password){
        this.password = password;
    }

    public String getpassword(){
        return password;
    }

    public void setdateofb (String dateofb){
        this.dateofb = dateofb;
    }

    public String getdateofb(){
        return dateofb;
    }



}
