/*
 * Wires a remote fragment's working and notworking buttons and keeps the pets table in step.
 * Clicking working scans the stored names for this fragment's class name, deletes a match, inserts
 * the name again and opens TempleteActivity. dataBase, deleteFragment and saveFragment share the
 * db, cursor and first fields, so deleteFragment swaps out the cursor the click loop is reading.
 * The constructor only stores references, and sameCode must be called to change any view.
 */
package com.quasanor.philipstvremote.remotecontrol;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quasanor.philipstvremote.data.PetDbHelper;

import java.util.StringTokenizer;

public class RepeatedCode {

    Activity mGetActivity;
    View mView;
    String mActivityName;
    Fragment mFragment;
    private PetDbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    String first;
    int x = 0;
    LinearLayout mLinearLayout;
    ClickListener clickListener;

    public RepeatedCode(View mView, String mActivityName, Fragment mFragment,Activity mGetActivity) {
        this.mGetActivity = mGetActivity;
        this.mView = mView;
        this.mActivityName = mActivityName;
        this.mFragment = mFragment;
    }

    public void sameCode(){
        // A TempleteActivity host has these three views hidden, but the listeners below are still
        // attached to them.
        if("TempleteActivity".equals(mActivityName)){
            mView.findViewById(R.id.notworking).setVisibility(View.GONE);
            mView.findViewById(R.id.working).setVisibility(View.GONE);
            mView.findViewById(R.id.text1).setVisibility(View.GONE);
        }else if("LgActivity".equals(mActivityName)){
        }

        mView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataBase();
                // deleteFragment replaces cursor with a fresh one positioned before its first row,
                // so after a match the loop starts again from the top of the new query.
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    first = mFragment.getClass().getSimpleName();
                    // The loop compares against getSimpleName(), while deleteFragment removes rows
                    // by the toString() prefix; both must be the same text for the matched row to
                    // be deleted.
                    if (name.equals(first)) {
                        Toast.makeText(mGetActivity, "Already store: ", Toast.LENGTH_LONG).show();
                        deleteFragment();
                    }
                }
                // Closes whatever cursor and database the fields hold now, which are the ones from
                // deleteFragment if it ran.
                cursor.close();
                db.close();
                // Runs whether or not a match was found, so a stored name is deleted and then
                // inserted again, leaving one row with that name.
                saveFragment();
                Intent intent = new Intent(mGetActivity, TempleteActivity.class);
                mGetActivity.startActivity(intent);
            }
        });

        // Moves the host's pager to page 1 with smooth scrolling; the host must be an LgActivity
        // for the cast to succeed.
        mView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LgActivity)mGetActivity).setCurrentItem(1,true);
            }
        });
    }

    /**
     * Opens a new helper and a readable database on each call and leaves both open for the caller
     * to close. The selection is the bare column _ID, so SQLite keeps only rows whose _ID is
     * neither zero nor NULL.
     */
    public void dataBase(){
        mDbHelper = new PetDbHelper(mGetActivity);
        db = mDbHelper.getReadableDatabase();
        String[] projection = {"_id", "name"};
        cursor = db.query("pets", projection, "_ID", null, null, null, null);
    }

    /**
     * Expects the cursor and db from dataBase to be open, since it closes them first.
     */
    public void deleteFragment(){
                // The loop that calls this goes on with the cursor opened below.
                cursor.close();
                db.close();
                mDbHelper = new PetDbHelper(mGetActivity);
                db = mDbHelper.getWritableDatabase();
                // The fragment's toString() starts with its class name, followed by "{"
                StringTokenizer st = new StringTokenizer(mFragment.toString(), "{");
                first = st.nextToken();
                String[] projection = {"_id", "name"};
                cursor = db.query("pets", projection, "_ID", null, null, null, null);
                db.delete("pets", "name = ?",
                        new String[]{first});
                SharedPreferences mypreference = mGetActivity.getSharedPreferences("Activity",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mypreference.edit();
                editor.putString("", "0");
                editor.apply();
                // Starts MainActivity while the click handler's loop is still running.
                Intent intent = new Intent(mGetActivity, MainActivity.class);
                mGetActivity.startActivity(intent);
    }

    public void saveFragment(){
        mDbHelper = new PetDbHelper(mGetActivity);
        // This local db shadows the field, so the field keeps the database the click handler
        // already closed.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        String[] projection = {"_id", "name"};
        cursor = db.query("pets", projection, "_ID", null, null, null, null);

        ContentValues values = new ContentValues();
        // The fragment's toString() starts with its class name, followed by "{"
        StringTokenizer st = new StringTokenizer(mFragment.toString(),"{");
        first = st.nextToken();
        Log.v("Haier1", "ID is: "+first);
        values.put("name", first);
        // Adds a row without checking for an existing one; the click handler's earlier delete is
        // what keeps the name unique.
        db.insert("pets", null, values);
        cursor.close();
        db.close();
        SharedPreferences mypreference = mGetActivity.getSharedPreferences("Activity",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mypreference.edit();
        editor.putString("", "0");
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}
