/*
 * Shows a television remote layout and binds each of its buttons to a ClickListener that carries
 * the button id, a frequency value and a long comma-separated number string. All the work happens
 * in onCreateView. It inflates the layout and takes the infrared service, the application context
 * and the host activity from the attached activity. It then hands the view, the host's simple
 * class name, this fragment and the activity to RepeatedCode for shared setup, and only after that
 * sets the per-button listeners. A flag that is true only when the host is LgActivity is passed
 * unchanged to every listener.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quasanor.philipstvremote.R;
import com.quasanor.philipstvremote.data.PetDbHelper;

/**
 * Fragment whose fields hold what onCreateView gathers so it can be passed to RepeatedCode and to
 * each ClickListener. Fields such as the database helper, cursor and pager are declared here but
 * onCreateView does not read them.
 */
public class PhilipsTV26 extends Fragment{
    /**
     * Set in onCreateView from the host's consumer infrared service, then shared by every
     * ClickListener built in that call.
     */
    private ConsumerIrManager irManager;
    /**
     * Holds the inflated layout; the same instance is given to RepeatedCode and to each listener
     * and is what onCreateView returns.
     */
    View view;
    /**
     * Simple class name of the host activity, with no package part, so the check against
     * "LgActivity" matches on the bare name only.
     */
    String activity;
    /**
     * Application context rather than the activity itself, so listeners that keep it do not hold
     * the activity.
     */
    Context context;
    private PetDbHelper mDbHelper;
    /**
     * Initialized to this fragment at construction and passed to RepeatedCode so shared setup can
     * act on the fragment.
     */
    Fragment fragment = this;
    int x=0;
    private ViewPager viewPager;
    SQLiteDatabase db;
    Cursor cursor;
    String first;
    /**
     * Starts false and is only ever set to true in onCreateView, never reset. If the same fragment
     * instance builds its view again under another host, the flag stays true.
     */
    Boolean mBoolean = false;
    /**
     * Builds the view, gets the IR manager and context from the host activity, runs the shared
     * setup and then wires every button. It expects the fragment to be attached, because every
     * step after inflation goes through getActivity().
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container itself.
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // The cast assumes the system service for CONSUMER_IR_SERVICE is a ConsumerIrManager. The
        // same reference is reused for every button below.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // getApplicationContext on the base context yields the application-wide context, which
        // lives as long as the process, not the activity.
        context = getActivity().getBaseContext().getApplicationContext();
        // Taken before RepeatedCode is built because it is both a RepeatedCode argument and the
        // input to the LgActivity check below. getSimpleName does not return null, so the equals
        // call cannot throw there.
        activity = getActivity().getClass().getSimpleName();
        // getActivity already returns a FragmentActivity here; the local keeps one reference for
        // RepeatedCode and every listener.
        FragmentActivity lifecycleActivity = getActivity();

        // Built with the inflated view, so it must come after inflation.
        RepeatedCode repeatedCode = new RepeatedCode(view,activity,fragment,lifecycleActivity);
        // Runs before any listener below is set. For any view id that both sameCode and this
        // method give a click listener, the one set here is last and replaces the other.
        repeatedCode.sameCode();

        // Compares the bare class name, so renaming the LG host activity silently leaves the flag
        // false for it.
        if (activity.equals("LgActivity")) {
            // Must happen before the listeners are built, since each ClickListener receives the
            // flag's value at construction. Of the listeners below, Input and Dot get the value
            // 36000 and all others get 38095.
            mBoolean = true;
        }

//            Input
            view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view,context,R.id.Input,36000,"837, 810, 1674, 810, 837, 810, 837, 810, 837, 810, 837, 810, 837, 1620, 837, 810, 837, 810, 1674, 810, 837, 810, 837, 84321, 837, 810, 1674, 810, 837, 810, 837, 810, 837, 810, 837, 810, 837, 1620, 837, 810, 837, 810, 1674, 810, 837, 810, 837, 97362, 837, 810, 837, 810, 1674, 783, 837, 810, 837, 810, 837, 810, 837, 1620, 837, 810, 837, 810, 1674, 783, 837, 810, 837, 83754",irManager,lifecycleActivity, mBoolean));
//            Dot
            view.findViewById(R.id.Dot).setOnClickListener(new ClickListener(view,context,R.id.Dot,36000,"837, 810, 1674, 810, 837, 810, 837, 810, 837, 810, 837, 810, 837, 1647, 1674, 810, 837, 810, 837, 1647, 1674, 84348, 837, 810, 1674, 810, 837, 810, 837, 810, 837, 810, 837, 810, 837, 1647, 1674, 810, 837, 810, 837, 1647, 1674, 97362, 837, 783, 837, 783, 1674, 783, 837, 783, 837, 783, 837, 783, 837, 1620, 1674, 783, 837, 783, 837, 1620, 1674, 84240",irManager,lifecycleActivity, mBoolean));
//            Navigate Left
            view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Left,38095,"1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 1794, 1794, 884, 91156",irManager,lifecycleActivity, mBoolean));
//            Ok
            view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view,context,R.id.OK,38095,"1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 884, 884, 884, 884, 884, 91156",irManager,lifecycleActivity, mBoolean));
//            Menu
            view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view,context,R.id.Menu,38095,"1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 1794, 1794, 92040",irManager,lifecycleActivity, mBoolean));
//            Navigate Down
            view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Down,38095,"1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 1794, 884, 90948",irManager,lifecycleActivity, mBoolean));
//            Navigate Up
            view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Up,38095,"1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 884, 884, 884, 884, 92066",irManager,lifecycleActivity, mBoolean));
//            Navigate Right
            view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Right,38095,"1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 1742, 884, 884, 1742, 92066",irManager,lifecycleActivity, mBoolean));
//            Previous
            view.findViewById(R.id.Previous).setOnClickListener(new ClickListener(view,context,R.id.Previous,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 1794, 884, 884, 1794, 1794, 1794, 1794, 92040",irManager,lifecycleActivity, mBoolean));
//            Previous
            view.findViewById(R.id.Previous).setOnClickListener(new ClickListener(view,context,R.id.Previous,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 1794, 1794, 91910",irManager,lifecycleActivity, mBoolean));
//            Chanel Down
            view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view,context,R.id.Channel_Down,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 884, 884, 1794, 884, 90948",irManager,lifecycleActivity, mBoolean));
//            Chanel Up
            view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view,context,R.id.Channel_Up,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 91858",irManager,lifecycleActivity, mBoolean));
//            Play/Pause
            view.findViewById(R.id.Play).setOnClickListener(new ClickListener(view,context,R.id.Play,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 1794, 1794, 1794, 1794, 884, 90974",irManager,lifecycleActivity, mBoolean));
//            Source
            view.findViewById(R.id.Source).setOnClickListener(new ClickListener(view,context,R.id.Source,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 92040",irManager,lifecycleActivity, mBoolean));
//            Volume Down
            view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view,context,R.id.Volume_Down,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 884, 884, 1742, 884, 91156",irManager,lifecycleActivity, mBoolean));
//            9
            view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view,context,R.id.nine,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 1794, 884, 91208",irManager,lifecycleActivity, mBoolean));
//            8
            view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view,context,R.id.eight,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 91910",irManager,lifecycleActivity, mBoolean));
//            Mute
            view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view,context,R.id.Mute,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 1794, 1794, 884, 90974",irManager,lifecycleActivity, mBoolean));
//            Power
            view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view,context,R.id.Power,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 884, 884, 1742, 884, 884, 92040",irManager,lifecycleActivity, mBoolean));
//            5
            view.findViewById(R.id.five).setOnClickListener(new ClickListener(view,context,R.id.five,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 1742, 884, 91208",irManager,lifecycleActivity, mBoolean));
//            4
            view.findViewById(R.id.four).setOnClickListener(new ClickListener(view,context,R.id.four,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 91884",irManager,lifecycleActivity, mBoolean));
//            7
            view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view,context,R.id.seven,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 884, 884, 884, 884, 884, 91000",irManager,lifecycleActivity, mBoolean));
//            3
            view.findViewById(R.id.three).setOnClickListener(new ClickListener(view,context,R.id.three,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 884, 884, 884, 91182",irManager,lifecycleActivity, mBoolean));
//            1
            view.findViewById(R.id.one).setOnClickListener(new ClickListener(view,context,R.id.one,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 91182",irManager,lifecycleActivity, mBoolean));
//            Volume UP
            view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view,context,R.id.Volume_Up,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 884, 884, 884, 884, 92040",irManager,lifecycleActivity, mBoolean));
//            6
            view.findViewById(R.id.six).setOnClickListener(new ClickListener(view,context,R.id.six,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 1794, 92066",irManager,lifecycleActivity, mBoolean));
//            2
            view.findViewById(R.id.two).setOnClickListener(new ClickListener(view,context,R.id.two,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 91858",irManager,lifecycleActivity, mBoolean));
//            0
            view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view,context,R.id.zero,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 91884",irManager,lifecycleActivity, mBoolean));

        // Returns the same view whose buttons now carry their listeners, for the framework to
        // attach to the container.
        return view;
    }
}
