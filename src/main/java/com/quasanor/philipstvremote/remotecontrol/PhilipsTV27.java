/*
 * Builds a remote-control screen as a Fragment whose behaviour is handed off to helper objects.
 * onCreateView inflates a shared layout, fetches the device's ConsumerIrManager, and gives each
 * button its own ClickListener carrying the button's id, a number and a fixed string of
 * comma-separated numbers. Before any listener is built, RepeatedCode receives the view, the host
 * activity's simple class name, this fragment and the activity, and its sameCode method runs. The
 * host name also sets a flag that goes to every listener; it becomes true only under a host class
 * named LgActivity.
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
 * Besides onCreateView the class declares no methods, so everything a button does on click lives
 * in the ClickListener objects created here.
 */
public class PhilipsTV27  extends Fragment {

    SQLiteDatabase db;
    String first;
    Cursor cursor;
    View view;
    /**
     * Holds this same instance so onCreateView can pass the fragment to RepeatedCode.
     */
    Fragment fragment = this;
    Context context;
    /**
     * Holds the host activity's simple class name, which is later compared as plain text, so
     * renaming the host class changes the flag's value.
     */
    String activity;
    int x = 0;
    /**
     * Fetched again on every onCreateView and handed to each ClickListener; the fragment itself
     * makes no calls on it.
     */
    private ConsumerIrManager irManager;
    private ViewPager viewPager;
    private PetDbHelper mDbHelper;
    /**
     * Starts false and is only ever set to true, so a second onCreateView on the same instance
     * keeps an earlier true even under a different host.
     */
    Boolean mBoolean=false;

    /**
     * Does all setup in one pass, in this order: inflate, fetch the service and host name, run
     * RepeatedCode, decide the flag, then attach one listener per button. It runs each time the
     * fragment's view is created, for example when the fragment returns from the back stack, so
     * all listeners are rebuilt against the new view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the Fragment adds the returned view to the container
        // itself; attaching it here as well would give the view a parent twice.
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);

        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // Uses the application context, which lives as long as the app rather than as long as this
        // fragment's view, and passes it to every listener.
        context = getActivity().getBaseContext().getApplicationContext();
        // For example, a host class LgActivity yields "LgActivity" and sets the flag below, while
        // any other host leaves the flag false.
        activity = getActivity().getClass().getSimpleName();

        // This is the same object getActivity returned above, kept as a FragmentActivity and
        // passed to RepeatedCode and to every listener.
        FragmentActivity lifecycleActivity = getActivity();

        // sameCode is called before this method attaches any ClickListener. A View holds only one
        // click listener, so if sameCode sets one on any id used below, the one set here replaces
        // it.
        RepeatedCode repeatedCode = new RepeatedCode(view, activity, fragment, lifecycleActivity);
        repeatedCode.sameCode();

        // This must run before the listeners are built. Each listener receives the Boolean that is
        // current when it is constructed, and Boolean is immutable, so changing the field
        // afterwards would not reach listeners that already exist.
        if(activity.equals("LgActivity"))
        {
            mBoolean = true;
        }

        // Every block below has the same shape: find the button by id, then build a ClickListener
        // from the view, the context, the same id again, a number, a number string, the IR
        // manager, the activity and the flag. findViewById returns null for an id that is not in
        // this layout, and calling setOnClickListener on null throws, so each id must exist in
        // fragment_philipstvremote.
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        // Long strings are split with +, and the pieces are joined with nothing in between, so
        // each join must keep its comma and space. If both were lost, "837, " followed by "2538"
        // would fuse into the single number 8372538.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up,
                37037, "3348, 3348, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, " +
                "2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        // Previous is one of three buttons, with Input and Dot, built with 37000 rather than the
        // 37037 used elsewhere. Its string is also split differently: the comma ends one piece and
        // the space starts the next.
        view.findViewById(R.id.Previous).setOnClickListener(new ClickListener(view, context, R.id.Previous,
                37000, "3510, 3564, 918, 2592, 918, 810, 918, 810, 918, 2592, 918, 810, 918, 2592, 945, 783," +
                " 945, 2592, 918, 2592, 945, 2592, 918, 783, 945, 783, 945, 783, 918, 2619, 918, 2592, 918, 810, 918, 2592, " +
                "945, 783, 945, 2592, 918, 783, 945, 783, 945, 783, 918, 2619, 918, 2592, 918, 34938",
                irManager, lifecycleActivity, mBoolean));

        // Input passes 37000 like Previous, and its own string differs from every other button's,
        // so each string is tied to its button and is not derived from the id.
        view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view, context, R.id.Input,
                37000, "3537, 3537, 945, 2592, 918, 783, 945, 783, 945, 2592, 918, 810, 918, 2592, 918, 2619, 918, 783, 945, " +
                "2592, 918, 2592, 945, 783, 918, 810, 918, 810, 918, 2592, 945, 2592, 918, 810, 918, 2592, 918, 810, 918, 810, " +
                "918, 2592, 918, 810, 918, 810, 918, 2592, 945, 2592, 918, 34911",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 2538, 837, " +
                "2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 2538, " +
                "837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context, R.id.Menu,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 2538, " +
                "837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute,
                37037, "3348, 3348, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, " +
                "2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right,
                37037, "3348, 3348, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 837, 837, 837, 837, " +
                "837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 837, 837, 2538, 837, 837, 837, " +
                "837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        // Info passes 37037 like most buttons, but its string's values do not match the other
        // 37037 strings, so the number alone does not fix a string's contents.
        view.findViewById(R.id.Info).setOnClickListener(new ClickListener(view, context, R.id.Info,
                37037, "3456, 3645, 891, 2673, 891, 891, 891, 891, 891, 2673, 891, 891, 891, 2673, 918, 2673, 891, 2673, 918, 2673, 891, 2673, 918, 864, 891, 891, " +
                "891, 891, 891, 2673, 918, 2673, 891, 891, 891, 2673, 891, 891, 891, 891, 891, 864, 918, 864, 918, 864, 891, 2700, 891, 2673, 891, 35046",
                irManager, lifecycleActivity, mBoolean));

        // Dot is the last of the three 37000 buttons; its arguments follow the same constructor
        // order as every other block.
        view.findViewById(R.id.Dot).setOnClickListener(new ClickListener(view, context, R.id.Dot,
                37000, "3537, 3537, 945, 2592, 918, 783, 945, 783, 945, 2592, 918, 810, 918, 2592, 918, 810, 918, 2592, 945, " +
                "2592, 918, 2592, 945, 2592, 918, 810, 918, 783, 945, 2592, 918, 2592, 945, 783, 945, 2592, 918, 810, 918, 2592, 918, " +
                "810, 918, 810, 918, 783, 945, 783, 945, 2592, 918, 34911",
                irManager, lifecycleActivity, mBoolean));

        // Digit ids are spelled out as words (zero through nine), and other keys are registered
        // between them, so find a digit by its id rather than by its position.
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, " +
                "837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, " +
                "2538, 837, 837, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 2538, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Play).setOnClickListener(new ClickListener(view, context, R.id.Play,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, " +
                "2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        // Adjacent string literals joined with + form one constant string, so the extra split
        // inside this line leaves the value passed unchanged.
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 837, " +
                "837, 837, 837, 837, 837, " + "2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, " +
                "837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, " +
                "837, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, " +
                "837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 2538, " +
                "837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 2538, " +
                "837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six,
                37037, "3348, 3348, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, " +
                "837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 837, 837, 2538, " +
                "837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        // Volume_Up sits between seven and eight. Registration order has no effect on behaviour,
        // because each listener is bound only to its own view.
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 837, 837, 2538, 837, " +
                "2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 837, " +
                "837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view, context, R.id.OK,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, " +
                "837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 2538, " +
                "837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        // Power, like every other id, gets a freshly constructed ClickListener; no listener
        // instance is shared between buttons.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, 837, " +
                "2538, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        // This is the last button wired. A new button needs an id in the layout plus one more
        // block of this shape placed before the return.
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left,
                37037, "3375, 3375, 837, 2538, 837, 837, 837, 837, 837, 2538, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 2538, 837, 837, 837, 837, " +
                "837, 837, 837, 837, 837, 2538, 837, 2538, 837, 837, 837, 2538, 837, 837, 837, 837, 837, 837, 837, 837, 837, 2538, 837, 2538, 837, 2538, 837, 32778",
                irManager, lifecycleActivity, mBoolean));

        // Returns the inflated root for the Fragment to display; the listeners stay attached to
        // its children for as long as this view exists.
        return view;
    }
}
