/*
 * Builds the remote-control screen for one TV model as a fragment. It inflates a shared layout,
 * runs common setup through RepeatedCode, and then gives each button its own ClickListener. Every
 * listener receives the same view, application context, infrared manager, host activity and flag,
 * plus its button's id, a number and a comma-separated string of integers. The flag is computed
 * from the host activity's class name before any listener is built, so all listeners get that one
 * value.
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

public class PhilipsTV36 extends Fragment {
    /**
     * Holds the fragment instance itself so it can be handed to RepeatedCode from inside
     * onCreateView.
     */
    Fragment fragment = this;
    View view;
    String first;
    String activity;
    Context context;
    int x = 0;
    private PetDbHelper mDbHelper;
    Cursor cursor;
    SQLiteDatabase db;
    private ViewPager viewPager;
    /**
     * Starts false for each new fragment and is switched to true only in onCreateView. Because it
     * is a boxed Boolean passed by reference, each listener keeps the object it was given when it
     * was constructed.
     */
    Boolean mBoolean = false;
    /**
     * Set in onCreateView from the host activity; the same manager object is passed to every
     * button listener.
     */
    private ConsumerIrManager irManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add the view twice.
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);

        // Looked up once through the host activity rather than once per button.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // Uses the application context rather than the activity, so the context held by every
        // listener is not tied to this activity instance.
        context = getActivity().getBaseContext().getApplicationContext();

        // Only the simple class name is kept. The check below therefore depends on the host class
        // being named exactly LgActivity, and renaming that class would leave the flag false.
        activity = getActivity().getClass().getSimpleName();
        FragmentActivity lifecycleActivity = getActivity();


        // Runs the shared setup on the freshly inflated view before any button listener below is
        // attached, using this fragment and its host.
        new RepeatedCode(view, activity, fragment, lifecycleActivity).sameCode();

        // This must come before the listeners are created. Each listener receives mBoolean's value
        // at construction, so setting the flag after that point would not reach them.
        if (activity.equals("LgActivity")) {
            mBoolean = true;
        }

        // Each button gets its own listener. The id ties the listener to that view, and the number
        // and integer string are stored per button, so editing one entry changes only that button.
        // The view, context, irManager, host and flag are the same for every listener.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1674, 1728, 810, 864, 810, 864, 810, 864, 97524", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 1647, 1728, 1647, 864, 95850", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 36000, "1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 1647, 864, 810, 1728, 97524", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view, context, R.id.OK, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 1647, 864, 810, 864, 810, 864, 97524", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 810, 864, 810, 864, 1620, 864, 95850", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context, R.id.Menu, 36000, "1728, 1674, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 810, 864, 1647, 1728, 97524", irManager, lifecycleActivity, mBoolean));
        // Input passes 37000 where most buttons pass 36000. The number is chosen per button and
        // travels with that button's string.
        view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view, context, R.id.Input, 37000, "864, 864, 864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 1701, 864, 864, 864, 864, 1728, 837, 864, 864, 864, 99549", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.Previous).setOnClickListener(new ClickListener(view, context, R.id.Previous, 36000, "864, 837, 864, 837, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 1674, 1728, 810, 864, 837, 864, 1674, 1728, 97200", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute, 36000, "864, 810, 864, 810, 1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 864, 810, 1728, 1620, 864, 96336", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 36000, "864, 837, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1674, 1728, 810, 864, 837, 864, 837, 864, 1674, 864, 97200", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 810, 864, 810, 864, 1620, 864, 96336", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 36000, "864, 837, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1647, 1728, 810, 864, 837, 864, 837, 864, 97362", irManager, lifecycleActivity, mBoolean));
        // The digit buttons are wired one listener per id and in no numeric order. The strings
        // differ in length (zero has 26 values, eight has 24), so nothing reading them can assume
        // a fixed count.
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 96012", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven, 36000, "864, 810, 864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 864, 810, 864, 810, 864, 96336", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine, 36000, "864, 837, 864, 837, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1674, 1728, 810, 864, 1674, 864, 97875", irManager, lifecycleActivity, mBoolean));
        // Power, like Input, passes 37000 instead of 36000.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power, 37000, "864, 864, 864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 864, 864, 1728, 837, 864, 99549", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1674, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 98199", irManager, lifecycleActivity, mBoolean));

        // A listener is created for each digit id; a digit without this line would stay
        // unresponsive on this screen.
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 810, 864, 810, 864, 96012", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 1647, 864, 96336", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four, 36000, "864, 810, 1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 837, 864, 97200", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six, 36000, "864, 810, 1728, 783, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 864, 810, 1728, 96012", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 96336", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 864, 810, 864, 97200", irManager, lifecycleActivity, mBoolean));
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one, 36000, "864, 810, 1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 864, 97200", irManager, lifecycleActivity, mBoolean));
        // Returned to the fragment manager, which places the view in the container, since inflate
        // above did not attach it.
        return view;
    }

}
