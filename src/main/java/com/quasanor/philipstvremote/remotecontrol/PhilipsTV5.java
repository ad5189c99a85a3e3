/*
 * Inflates a TV remote layout and gives each of its buttons its own ClickListener, which carries a
 * fixed pattern string of integers for that key. onCreateView does all the work in one pass and in
 * a set order. It inflates the view, fetches the platform ConsumerIrManager and records the host
 * activity's simple class name. It then passes the view and host to RepeatedCode.sameCode and sets
 * a flag when the host is LgActivity, and only after that creates one listener per button id.
 * Every listener receives the same view, application context, 36000 value, IR manager, host
 * activity and flag; only the button id and the pattern string differ between them.
 */
package com.quasanor.philipstvremote.remotecontrol;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quasanor.philipstvremote.data.PetDbHelper;

/**
 * The fields it reads are filled inside onCreateView, so until the framework calls it they hold
 * null or their initial defaults.
 */
public class PhilipsTV5 extends Fragment {

    private ViewPager viewPager;
    private PetDbHelper mDbHelper;
    SQLiteDatabase db;
    View view;
    /**
     * Set when the instance is constructed, so it is already non-null by the time onCreateView
     * hands it to RepeatedCode.
     */
    Fragment fragment = this;

    int x = 0;
    /**
     * Starts as false rather than null, so every listener receives a real value even when the host
     * is not LgActivity.
     */
    Boolean mBoolean = false;
    /**
     * Fetched once per view creation and shared by reference with every listener below.
     */
    private ConsumerIrManager irManager;
    Cursor cursor;
    /**
     * The application-wide context, not the activity itself; the activity is passed to the
     * listeners separately.
     */
    Context context;
    /**
     * Holds only the simple class name, so a check against it ignores the package.
     */
    String activity;
    String first;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        view =  inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // getSystemService returns Object, so the cast is needed; the result is handed unchanged
        // to every ClickListener.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        context = getActivity().getBaseContext().getApplicationContext();
        // For a host class such as com.example.LgActivity this yields "LgActivity", and that value
        // is what the check below compares against.
        activity = getActivity().getClass().getSimpleName();
        FragmentActivity fragmentActivity = getActivity();
        // RepeatedCode gets the inflated view before any listener in this method is attached, and
        // sameCode runs at that point, ahead of every binding below.
        RepeatedCode repeatedCode = new RepeatedCode(view,activity,fragment,fragmentActivity );
        repeatedCode.sameCode();
        // The match is exact and case-sensitive on the simple name: a host named "LgActivity" sets
        // the flag, while "MainActivity", or a subclass of LgActivity with another name, leaves it
        // false.
        if (activity.equals("LgActivity")){
            mBoolean = true;
        }

        // Each binding uses the button id twice, once to find the view and once as an argument to
        // the listener, and both must name the same button. The pattern is passed as one
        // comma-and-space separated string, not as an array. The flag must already be decided at
        // this point, because each listener receives the Boolean value current at construction,
        // and reassigning mBoolean afterwards would not reach listeners that have already been
        // built.
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view,context,R.id.zero,36000,"2592, 783, 459, 810, 459, 378, 459, 378, 459, 810, 864, 405, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 81297",irManager,fragmentActivity,mBoolean));

        // A View keeps a single OnClickListener. If the same id were bound twice in this method,
        // the later binding would silently replace the earlier one, so each id appears exactly
        // once.
        view.findViewById(R.id.Green).setOnClickListener(new ClickListener(view,context,R.id.Green,36000,"2592, 810, 486, 783, 459, 378, 459, 378, 1323, 1215, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 891, 405, 486, 783, 891, 405, 459, 378, 486, 783, 459, 81567",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view,context,R.id.Channel_Down,36000,"2592, 783, 459, 810, 459, 405, 459, 405, 1296, 1242, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 891, 837, 459, 405, 891, 378, 459, 810, 891, 81999",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Format).setOnClickListener(new ClickListener(view,context,R.id.Format,36000,"2592, 783, 459, 837, 459, 405, 459, 405, 459, 837, 864, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 864, 405, 459, 405, 459, 405, 459, 837, 891, 810, 891, 81702",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Option).setOnClickListener(new ClickListener(view,context,R.id.Option,36000,"2592, 864, 432, 837, 432, 405, 432, 405, 1296, 1269, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 864, 864, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 81729",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view,context,R.id.eight,36000,"2592, 810, 486, 810, 459, 405, 459, 405, 486, 810, 864, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 891, 864, 459, 405, 459, 405, 459, 82404",irManager,fragmentActivity, mBoolean));

        // findViewById returns null when the layout lacks the id, and calling setOnClickListener
        // on that null would throw a NullPointerException here. Every id in this method must
        // therefore exist in fragment_philipstvremote.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view,context,R.id.Power,36000,"2592, 864, 432, 810, 432, 405, 432, 405, 1296, 1296, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 864, 432, 432, 810, 432, 405, 432, 81729",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Left,36000,"2592, 783, 459, 810, 459, 405, 459, 405, 1296, 1242, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 891, 810, 891, 405, 459, 810, 891, 810, 459, 81567",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Red).setOnClickListener(new ClickListener(view,context,R.id.Red,36000,"2592, 810, 459, 837, 459, 432, 459, 432, 1323, 1215, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 891, 432, 459, 837, 891, 405, 459, 837, 891, 82890",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view,context,R.id.nine,36000,"2592, 783, 459, 810, 459, 378, 459, 378, 1323, 1242, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 891, 837, 459, 378, 891, 82026",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view,context,R.id.five,36000,"2592, 864, 459, 837, 459, 405, 459, 405, 1323, 1215, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 891, 837, 891, 82863",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Blue).setOnClickListener(new ClickListener(view,context,R.id.Blue,36000,"2592, 810, 459, 837, 459, 405, 459, 405, 459, 837, 864, 378, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 864, 378, 459, 405, 459, 837, 459, 405, 459, 405, 459, 405, 459, 81567",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view,context,R.id.Volume_Down,36000,"2592, 810, 459, 837, 459, 405, 459, 405, 1296, 1242, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 891, 837, 459, 405, 459, 405, 891, 82863",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Right,36000,"2592, 810, 459, 810, 459, 378, 459, 378, 459, 810, 864, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 891, 810, 864, 378, 459, 810, 864, 378, 432, 81702",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view,context,R.id.Input,36000,"2592, 837, 432, 837, 432, 405, 432, 405, 1296, 1269, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 864, 405, 432, 405, 432, 837, 432, 405, 432, 405, 432, 80919",irManager,fragmentActivity, mBoolean));

        // The digit keys are bound out of numeric order. This is harmless, because each binding is
        // independent of the others and takes effect on its own view.
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view,context,R.id.four,36000,"2592, 810, 459, 810, 459, 378, 459, 378, 459, 810, 864, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 891, 837, 459, 378, 459, 81297",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view,context,R.id.six,36000,"2592, 810, 459, 810, 459, 378, 459, 378, 459, 810, 864, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 864, 378, 459, 810, 459, 81297",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view,context,R.id.two,36000,"2592, 810, 459, 837, 459, 405, 459, 405, 459, 837, 864, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 891, 810, 459, 81270",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view,context,R.id.Volume_Up,36000,"2592, 810, 459, 810, 459, 378, 459, 378, 459, 810, 864, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 891, 810, 459, 378, 459, 378, 459, 378, 459, 81567",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view,context,R.id.Mute,36000,"2592, 783, 459, 810, 459, 405, 459, 405, 459, 810, 837, 378, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 459, 405, 837, 378, 459, 810, 891, 82026",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Play).setOnClickListener(new ClickListener(view,context,R.id.Play,36000,"2592, 837, 432, 837, 432, 432, 432, 432, 1296, 1269, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 864, 810, 864, 432, 432, 837, 432, 432, 432, 80892",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Back).setOnClickListener(new ClickListener(view,context,R.id.Back,36000,"2592, 783, 486, 810, 486, 378, 486, 378, 1323, 1242, 486, 378, 486, 378, 486, 378, 486, 378, 486, 378, 486, 378, 486, 378, 486, 378, 486, 378, 486, 378, 486, 378, 891, 837, 891, 837, 459, 81567",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Guide).setOnClickListener(new ClickListener(view,context,R.id.Guide,36000,"2592, 837, 432, 837, 432, 405, 432, 405, 1296, 1269, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 864, 405, 432, 837, 432, 405, 864, 405, 432, 837, 432, 405, 432, 80919",irManager,fragmentActivity, mBoolean));

        // From this line down to OK, every pattern string ends in 97200. The strings above end in
        // values between 80892 and 82890.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Up,36000,"2592, 864, 432, 810, 432, 432, 432, 432, 1296, 1296, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 864, 810, 864, 432, 432, 810, 432, 432, 432, 432, 432, 97200",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Down,36000,"2592, 837, 432, 837, 432, 432, 432, 432, 432, 837, 864, 405, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 864, 837, 864, 405, 432, 837, 432, 432, 864, 97200",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view,context,R.id.Channel_Up,36000,"2592, 864, 432, 837, 432, 432, 432, 432, 432, 837, 864, 405, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 864, 864, 432, 432, 864, 405, 432, 837, 432, 432, 432, 97200",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Info).setOnClickListener(new ClickListener(view,context,R.id.Info,36000,"2592, 864, 432, 810, 432, 405, 432, 405, 1296, 1269, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 864, 432, 432, 405, 432, 405, 432, 97200",irManager,fragmentActivity, mBoolean));

        // Like every other key, this one uses the shared 36000 value; only the id and the pattern
        // string set it apart from the rest.
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view,context,R.id.one,36000,"2592, 864, 432, 837, 432, 405, 432, 405, 1296, 1269, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 864, 97200",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view,context,R.id.three,36000,"2592, 864, 432, 837, 432, 405, 432, 405, 1296, 1269, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 864, 432, 432, 97200",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.Yellow).setOnClickListener(new ClickListener(view,context,R.id.Yellow,36000,"2592, 837, 432, 810, 432, 405, 432, 405, 1296, 1296, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 864, 405, 432, 810, 864, 405, 432, 405, 432, 405, 432, 97200",irManager,fragmentActivity, mBoolean));

        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view,context,R.id.seven,36000,"2592, 837, 432, 810, 432, 405, 432, 405, 1296, 1296, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 864, 432, 432, 405, 432, 97200",irManager,fragmentActivity, mBoolean));

        // This is the last binding. Once it runs, every button has a listener holding the same
        // irManager, context, fragmentActivity and flag captured earlier in this call.
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view,context,R.id.OK,36000,"2592, 864, 432, 837, 432, 405, 432, 405, 1296, 1269, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 432, 405, 864, 864, 864, 405, 432, 405, 432, 837, 432, 405, 432, 97200",irManager,fragmentActivity, mBoolean));

        // This returns the same view that is stored in the field and handed to every listener, so
        // all of them refer to one layout instance.
        return view;
    }
}
