/*
 * Builds a second remote page with the same layout, flag logic and set of 24 button ids as
 * PhilipsTV34, but with its own pulse patterns and, for one button, a different carrier frequency.
 * onCreateView inflates the layout, gets the infrared service and host activity, runs
 * RepeatedCode's setup, works out the flag, and only then creates the listeners that capture it.
 * Each id is bound exactly once, so the order of the binding lines does not matter.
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
 * Depends on the implicit no-argument constructor for framework recreation; all wiring happens in
 * onCreateView.
 */
public class PhilipsTV35 extends Fragment {
    /**
     * Self-reference passed to RepeatedCode alongside the view and activity.
     */
    Fragment fragment = this;
    View view;
    /**
     * Host class simple name, compared below as a string against a fixed literal.
     */
    String activity;
    /**
     * Application context, not the activity, given to each listener.
     */
    Context context;
    SQLiteDatabase db;
    String first;
    Cursor cursor;
    int x = 0;
    /**
     * Boxed flag that starts false, is set to true only for an LgActivity host and is never reset,
     * so it stays true across view rebuilds of the same fragment instance.
     */
    Boolean mBoolean = false;
    private ViewPager viewPager;
    private PetDbHelper mDbHelper;


    /**
     * Looked up on every view creation and shared by all 24 listeners.
     */
    private ConsumerIrManager irManager;


    /**
     * Runs while the fragment is attached, which the unchecked getActivity() calls below depend
     * on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The framework inserts the returned view into container, which is why it is inflated
        // without attaching.
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

        // Resolves to the application context, the same one the activity would return.
        context = getActivity().getBaseContext().getApplicationContext();
        // Read once per view creation; the string drives the flag check further down.
        activity = getActivity().getClass().getSimpleName();
        FragmentActivity fragmentActivity = getActivity();
        // Needs the inflated view, so it must come after inflation and before the listeners.
        RepeatedCode repeatedCode = new RepeatedCode(view,activity,fragment,fragmentActivity);
        repeatedCode.sameCode();

        // Case-sensitive equality with the literal; any other host name keeps mBoolean at its
        // current value.
        if (activity.equals("LgActivity")) {
            mBoolean = true;
        }

        // Each button sends its IR code: carrier frequency and on/off pattern
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1674, 1728, 810, 864, 810, 864, 1674, 864, 97524", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context, R.id.Menu, 36000, "1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 837, 864, 1647, 1728, 97524", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 810, 864, 810, 864, 810, 864, 95850", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 1647, 864, 810, 1728, 97524", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view, context, R.id.OK, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 1647, 864, 810, 864, 810, 864, 97524", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 36000, "1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 1674, 1728, 1674, 864, 97524", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 36000, "864, 810, 1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 837, 864, 810, 864, 810, 864, 1647, 864, 97200", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 810, 864, 810, 864, 1647, 864, 97200", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five, 36000, "864, 837, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1674, 1728, 1647, 864, 97362", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Previous).setOnClickListener(new ClickListener(view, context, R.id.Previous, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 810, 864, 810, 864, 1647, 1728, 97200", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 36000, "864, 837, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1647, 1728, 810, 864, 837, 864, 837, 864, 97362", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 864, 810, 864, 97200", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight, 36000, "864, 810, 864, 810, 1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 837, 864, 810, 864, 96336", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view, context, R.id.Input, 36000, "864, 810, 864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 864, 810, 864, 810, 1728, 810, 864, 810, 864, 96336", irManager,fragmentActivity,mBoolean));
        // This is the only button on either page built with 37000 instead of 36000. Frequency and
        // pattern are passed together, so changing one without the other pairs the pattern with a
        // different carrier.
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine, 37000, "864, 864, 864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1701, 1728, 837, 864, 1701, 864, 99549", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute, 36000, "864, 810, 864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 864, 810, 1728, 1620, 864, 96336", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power, 36000, "864, 837, 864, 837, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1674, 864, 837, 1728, 810, 864, 97200", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six, 36000, "864, 810, 864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 864, 810, 1728, 96336", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven, 36000, "864, 810, 864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 864, 810, 864, 810, 864, 96336", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1647, 864, 98199", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 810, 864, 96012", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 96012", irManager,fragmentActivity,mBoolean));
        // Each pattern string reaches ClickListener unchanged, so an edit here affects only this
        // button.
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 97200", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1674, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 98199", irManager,fragmentActivity,mBoolean));

        // Hands back the view with every listener in place; the same object is also kept in the
        // view field.
        return view;
    }


}
