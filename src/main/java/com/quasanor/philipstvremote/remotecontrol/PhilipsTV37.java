/*
 * Builds the screen of an infrared remote as an Android fragment. It inflates one remote layout,
 * fetches the device's consumer infrared service, and attaches a ClickListener to each button in
 * that layout. Each listener gets the button's id, a number (36000 for most buttons, 37000 for
 * Channel_Up and nine) and a fixed comma-separated string of integers. All setup runs in one pass
 * inside onCreateView: the host activity's application context, its simple class name and the
 * activity itself are gathered first and then handed to every listener. Before any listener is
 * made, a RepeatedCode object receives the view, that name, this fragment and the activity, and
 * its sameCode() runs.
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
 * Fragment that keeps the inflated view, the context, the host's class name and the infrared
 * manager in package-private or private fields. They are set once per onCreateView and then passed
 * as the same objects to the RepeatedCode call and to each button's listener.
 */
public class PhilipsTV37 extends Fragment {

    /**
     * Starts false for each new fragment instance and is only ever set to true, in onCreateView
     * when the host class is LgActivity. Each ClickListener receives the value this field holds
     * when that listener is constructed. The Boolean goes in as a constructor argument, so
     * reassigning the field afterwards would not change listeners that already exist.
     */
    Boolean mBoolean = false;

    /**
     * Root of the inflated remote layout. Every button is looked up in it with findViewById, and
     * onCreateView returns this same object, so the listeners end up on the views the fragment
     * actually displays. It is replaced each time onCreateView runs.
     */
    View view;
    /**
     * Application context of the host, reached through getBaseContext(). It is handed to each
     * ClickListener alongside the activity itself, and unlike the activity it is not tied to that
     * activity's lifetime.
     */
    Context context;
    /**
     * Simple class name of the host activity, with no package prefix. It is passed to RepeatedCode
     * and decides the flag by an exact, case-sensitive equals check. For example, a host class
     * named LgActivity sets the flag, while one named LGActivity, or a subclass with a different
     * simple name, leaves it false.
     */
    String activity;

    /**
     * Reference to this fragment held in a field so it can be passed to RepeatedCode. It is
     * assigned at construction and stays equal to this for the whole life of the instance.
     */
    Fragment fragment = this;

    // a sqlite database
    SQLiteDatabase db;

    // a private instance of the PetDbHelper class
    private PetDbHelper mDbHelper;

    // an integer variable that is initialize to zero
    int x = 0;

    String first;
    Cursor cursor;

    /**
     * Infrared service obtained from the host activity with CONSUMER_IR_SERVICE. The same instance
     * is given to every button's listener, so all buttons share one manager and none of them looks
     * it up again on its own.
     */
    private ConsumerIrManager irManager;

    // a private ViewPager reference
    private ViewPager viewPager;

    /**
     * Runs the whole setup in a fixed order. First it inflates the layout, because every
     * findViewById below needs that view. Next it reads the host activity, which is attached by
     * the time the framework calls this method. Then it runs RepeatedCode, decides the flag, and
     * attaches one listener per button. Each call builds a fresh set of listeners for the newly
     * inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /**
         * takes a remote layout view from layout folder and inflate and return it
         */
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);

        /**
         * gets irManager from system service
         */
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

        /**
         * gets the base context and returns the application context of this base context and stores it into context variable
         */
        context = getActivity().getBaseContext().getApplicationContext();

        /**
         * gets the current activity and gets the simple name and converts it into string
         */
        activity = getActivity().getClass().getSimpleName();


        /**
         * gets the activity this fragment is attached to
         */
        FragmentActivity lifecycleActivity = getActivity();

        /**
         * makes an object of RepeatedCode class and call it's sameCode() method
         */
        new RepeatedCode(view, activity, fragment, lifecycleActivity).sameCode();

        // Checked after RepeatedCode has run but before any listener is built, so sameCode() gets
        // only the class name while every listener gets the already decided flag. If this check
        // moved below the listener setup, all listeners would be built with false, because each
        // receives the flag's value at construction.
        if (activity.equals("LgActivity")) {
            // Nothing in this method sets the flag back to false. Once it is true on an instance,
            // it stays true for any later onCreateView call on that same fragment.
            mBoolean = true;
        }

        /**
         * code to send infrared data
         */
        // Power
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 864, 864, 1728, 837, 864, 88128, 864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 864, 864, 1728, 837, 864, 97362",
                irManager, lifecycleActivity,mBoolean));

        // input
        view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view, context, R.id.Input, 36000, "864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 864, 837, 864, 837, 1728, 837, 864, 837, 864, 88128, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 864, 837, 864, 837, 1728, 837, 864, 837, 864, 97362",
                irManager, lifecycleActivity,mBoolean));

        // volume up
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 36000, "864, 864, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 864, 864, 864, 864, 864, 864, 89073, 864, 864, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 864, 864, 864, 864, 864, 864, 98361",
                irManager, lifecycleActivity,mBoolean));

        // volume down
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 36000, "864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 864, 864, 864, 864, 1701, 864, 88047, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 864, 864, 864, 864, 1701, 864, 98199"
                , irManager, lifecycleActivity,mBoolean));

        // mute
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute, 36000, "864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 864, 837, 1728, 1701, 864, 87291, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 864, 837, 1728, 1701, 864, 97362",
                irManager, lifecycleActivity,mBoolean));

        // channel down
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 36000, "864, 837, 1728, 864, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 864, 864, 837, 864, 837, 864, 1701, 864, 87291, 864, 837, 1728, 864, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 864, 864, 837, 864, 837, 864, 1701, 864, 97362", irManager,
                lifecycleActivity,mBoolean));

        // channel up
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 37000, "864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1755, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 89181, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1755, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 98550", irManager,
                lifecycleActivity,mBoolean));

        // four
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four, 36000, "864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 864, 864, 88884, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 864, 864, 98199", irManager,
                lifecycleActivity,mBoolean));

        // OK
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view, context, R.id.OK, 36000, "1728, 1701, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 1701, 864, 864, 864, 864, 864, 87426, 1728, 1701, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 1701, 864, 864, 864, 864, 864, 97524", irManager, lifecycleActivity,mBoolean));

        // eight
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight, 36000, "864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 837, 864, 837, 864, 87966, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 837, 864, 837, 864, 97200", irManager, lifecycleActivity,mBoolean));

        // one
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one, 36000, "864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 864, 87993, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 864, 98199", irManager, lifecycleActivity,mBoolean));

        // two
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 88074, 864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 97362", irManager, lifecycleActivity,mBoolean));

        // three
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 864, 864, 864, 87237, 864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 864, 864, 864, 97362", irManager,
                lifecycleActivity,mBoolean));

        // five
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five, 36000, "864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 1701, 864, 88020, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 1701, 864, 98199", irManager, lifecycleActivity,mBoolean));

        // six
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six, 36000, "864, 837, 1728, 864, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 864, 837, 1728, 87939, 864, 837, 1728, 864, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 864, 837, 1728, 97200", irManager, lifecycleActivity,mBoolean));

        // seven
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven, 36000, "864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 864, 837, 864, 837, 864, 87102, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 864, 837, 864, 837, 864, 97200", irManager, lifecycleActivity,mBoolean));

        // nine
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine, 37000, "864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 864, 864, 1728, 864, 88317, 864, 864, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1728, 1728, 864, 864, 1728, 864, 98550", irManager, lifecycleActivity,mBoolean));

        // zero
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero, 36000, "864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 87966, 864, 837, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 97200", irManager, lifecycleActivity,mBoolean));

        // previous
        view.findViewById(R.id.Previous).setOnClickListener(new ClickListener(view, context, R.id.Previous, 36000, "864, 837, 1728, 864, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 864, 864, 837, 864, 1701, 1728, 87993, 864, 837, 1728, 864, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 864, 864, 837, 864, 1701, 1728, 97200", irManager, lifecycleActivity,mBoolean));

        // right
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 36000, "1728, 1701, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 1701, 864, 837, 1728, 88263, 1728, 1701, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 1701, 864, 837, 1728, 97524", irManager,
                lifecycleActivity,mBoolean));

        // up
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 36000, "1728, 1701, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 837, 864, 837, 864, 837, 864, 88263, 1728, 1701, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 837, 864, 837, 864, 837, 864, 97524", irManager, lifecycleActivity,mBoolean));

        // down
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 36000, "1728, 1701, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 864, 864, 864, 864, 1701, 864, 87399, 1728, 1701, 1728, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 864, 864, 864, 864, 1701, 864, 97524", irManager, lifecycleActivity,mBoolean));

        // left
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 36000, "1728, 1701, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 1701, 1728, 1701, 864, 87426, 1728, 1701, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 1701, 1728, 1701, 864, 97524", irManager,
                lifecycleActivity,mBoolean));

        // blue
        view.findViewById(R.id.Blue).setOnClickListener(new ClickListener(view, context, R.id.Blue, 36000, "1728, 1701, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 1701, 864, 837, 864, 837, 1728, 88263, 1728, 1701, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 1701, 1728, 1701, 864, 837, 864, 837, 1728, 97524", irManager, lifecycleActivity,mBoolean));

        // green
        view.findViewById(R.id.Green).setOnClickListener(new ClickListener(view, context, R.id.Green, 36000, "1728, 1701, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 1701, 864, 864, 1728, 837, 864, 88614, 1728, 1701, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 1701, 864, 864, 1728, 837, 864, 97875", irManager, lifecycleActivity,mBoolean));

        // menu
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context, R.id.Menu, 36000, "1728, 1701, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1728, 1728, 837, 864, 1728, 1728, 88290, 1728, 1701, 1728, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1728, 1728, 837, 864, 1728, 1728, 97524", irManager,
                lifecycleActivity,mBoolean));

        // Returns the inflated view with all button listeners attached. The layout was inflated
        // with attachToRoot set to false, so the fragment framework, not this method, adds the
        // view to the container. Each listener gets its own id, number and pattern string, but
        // they all share the same view, context, irManager, activity and flag value from this
        // call.
        return view;
    }
}
