/*
 * Builds a tabbed pager from the database. Each row of the pets table, read in _id order, names a
 * Fragment class in this activity's package; that class is created by reflection and added as a
 * page titled with the same name. The pager and tab bar are wired only after every row is read, so
 * the tabs match the adapter's final page list.
 */
package com.quasanor.philipstvremote.remotecontrol;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quasanor.philipstvremote.data.PetDbHelper;

/**
 * The saved remotes: one tab for each page class name stored in "pets", showing that same page.
 */
public class TempleteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair);

        CustomFragmentAdapter adapter = new CustomFragmentAdapter(getSupportFragmentManager());
        SQLiteDatabase db = new PetDbHelper(this).getReadableDatabase();
        // Ordering by _id gives the tabs the same order on each launch.
        Cursor cursor = db.query("pets", new String[]{"name"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            try {
                // For a row "Foo" this loads Foo from this activity's package. A class without an
                // accessible no-argument constructor throws a ReflectiveOperationException and is
                // skipped like an unknown name.
                Class<?> pageClass = Class.forName(getClass().getPackage().getName() + "." + name);
                adapter.AddFragment((Fragment) pageClass.getDeclaredConstructor().newInstance(), name);
            } catch (ReflectiveOperationException e) {
                // A name that is no page class of this app is skipped.
            }
        }
        // Both are closed once all rows are read, since nothing later in this method uses them.
        cursor.close();
        db.close();

        ViewPager viewPager = findViewById(R.id.viewpager_id);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tablayout_id)).setupWithViewPager(viewPager);
    }
}
