/*
 * Inflates the fragment_philipstvremote layout and binds 20 of its buttons to ClickListener
 * objects. Every listener shares the number 31250 and carries its own timing string. onCreateView
 * fetches the IR manager, the application context and the host activity name, runs
 * RepeatedCode.sameCode on the new view, and then derives the LgActivity flag. Listeners are
 * attached only after that, so each one receives the settled flag. This class attaches no listener
 * to Option, OK, Guide, Input, Navigate_Up or Navigate_Left.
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

public class PhilipsTV29  extends Fragment {
    /** IrManager */
    private ConsumerIrManager irManager;
    private ViewPager viewPager;
    private PetDbHelper mDbHelper;
    /**
     * Passed to RepeatedCode so the shared setup can refer to this fragment.
     */
    Fragment fragment=this;
    /**
     * Reassigned on every onCreateView; all listeners created in that call capture the same root
     * view.
     */
    View view;
    Context context;
    String first,activity;
    int x=0;
    /**
     * False unless the host class is named exactly LgActivity. Its value is boxed into each
     * ClickListener when the listener is built.
     */
    Boolean mBoolean=false;
    Cursor cursor;
    SQLiteDatabase db;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without attaching it to the container, as the fragment framework
        // requires for the returned view.
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // One IR manager reference is fetched per view creation and shared by all 20 listeners.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // The application context, not the activity, is what each listener receives as its context
        // argument.
        context=getActivity().getBaseContext().getApplicationContext();
        // Only the simple class name is kept, so hosts in different packages with the same class
        // name would behave alike in the check below.
        activity= getActivity().getClass().getSimpleName();
        FragmentActivity faActivity  = (FragmentActivity) getActivity();
        // The shared setup runs before any listener below is attached, and it uses the same view,
        // name, fragment and activity.
        RepeatedCode repeatedCode = new RepeatedCode(view, activity, fragment, faActivity);
        repeatedCode.sameCode();

        // This runs after sameCode and before the listeners. For example, a host named LgActivity
        // gives true to all 20 listeners, while any other name gives false.
        if (activity.equals("LgActivity")){
            mBoolean=true;
        }

        // Each listener is bound to its own view id with 31250 and a button-specific string. The
        // listeners are registered in no fixed key order, and the order does not matter because
        // each id is set independently.
        view.findViewById(R.id.zero).setOnClickListener(
                new ClickListener(view,context, R.id.zero, 31250, "544, 2528, 544, 992, 1056, 480, 544, 480, 544, 480, 544, 480, 544, 23072, 544, 2528, 544, 992, 1024, 480, 544, 992, 1056, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.eight).setOnClickListener(
                new ClickListener(view,context, R.id.eight, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 480, 544, 23072, 544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.Menu).setOnClickListener(
                new ClickListener(view,context, R.id.Menu, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 512, 480, 544, 23072, 544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 480, 512, 121824",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.six).setOnClickListener(
                new ClickListener(view,context, R.id.six, 31250, "544, 2528, 544, 992, 1056, 480, 544, 480, 544, 480, 544, 480, 544, 23072, 544, 2528, 544, 992, 544, 480, 1024, 480, 544, 480, 544, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.Channel_Down).setOnClickListener(
                new ClickListener(view,context, R.id.Channel_Down, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 512, 480, 544, 480, 544, 23072, 544, 2528, 544, 992, 544, 480, 544, 480, 512, 480, 1024, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.seven).setOnClickListener(
                new ClickListener(view,context, R.id.seven, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 480, 544, 23072, 544, 2528, 544, 480, 544, 992, 1024, 480, 544, 480, 544, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.three).setOnClickListener(
                new ClickListener(view,context, R.id.three, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 480, 544, 23072, 544, 2528, 544, 480, 544, 992, 544, 480, 1024, 480, 512, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.five).setOnClickListener(
                new ClickListener(view,context, R.id.five, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 480, 544, 23072, 544, 2528, 544, 480, 544, 480, 544, 992, 1024, 480, 512, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.Previous).setOnClickListener(
                new ClickListener(view,context, R.id.Previous, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 512, 480, 544, 23072, 544, 2528, 544, 480, 544, 480, 544, 992, 544, 480, 1024, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.nine).setOnClickListener(
                new ClickListener(view,context, R.id.nine, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 480, 544, 23072, 544, 2528, 544, 480, 544, 480, 544, 480, 544, 480, 544, 480, 544, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.Navigate_Right).setOnClickListener(
                new ClickListener(view,context, R.id.Navigate_Right, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 480, 512, 23072, 544, 2528, 544, 480, 512, 992, 1024, 992, 1024, 992, 512, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.Navigate_Down).setOnClickListener(
                new ClickListener(view,context, R.id.Navigate_Down, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 512, 480, 544, 480, 544, 23072, 544, 2528, 544, 480, 512, 992, 544, 480, 1024, 992, 544, 480, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.one).setOnClickListener(
                new ClickListener(view,context, R.id.one, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 512, 480, 544, 480, 544, 23072, 544, 2528, 544, 480, 512, 480, 544, 480, 544, 992, 1024, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.four).setOnClickListener(
                new ClickListener(view,context, R.id.four, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 480, 544, 23072, 544, 2528, 512, 992, 1024, 992, 1024, 480, 512, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.Volume_Up).setOnClickListener(
                new ClickListener(view,context, R.id.Volume_Up, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 480, 544, 23072, 544, 2528, 512, 992, 544, 480, 1024, 480, 544, 992, 512, 480, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.two).setOnClickListener(
                new ClickListener(view,context, R.id.two, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 512, 480, 544, 23072, 544, 2528, 512, 992, 544, 480, 544, 480, 1024, 480, 544, 992, 544, 121312",irManager,faActivity,mBoolean) );
        // The strings vary in length: Power carries 30 values while zero carries 26, so no fixed
        // length holds across these entries.
        view.findViewById(R.id.Power).setOnClickListener(
                new ClickListener(view,context, R.id.Power, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 512, 480, 544, 480, 544, 23072, 544, 2528, 512, 480, 544, 992, 544, 480, 512, 480, 544, 480, 544, 480, 512, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.Channel_Up).setOnClickListener(
                new ClickListener(view,context, R.id.Channel_Up, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 512, 480, 544, 23072, 544, 2528, 512, 480, 544, 992, 512, 480, 544, 480, 1024, 992, 544, 121312",irManager,faActivity,mBoolean) );
        view.findViewById(R.id.Volume_Down).setOnClickListener(
                new ClickListener(view,context, R.id.Volume_Down, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 480, 544, 23072, 544, 2528, 512, 480, 544, 480, 544, 992, 1024, 992, 512, 480, 544, 121312",irManager,faActivity,mBoolean) );
        // If any listed id were missing from the layout, findViewById would return null and this
        // chained call would throw NullPointerException.
        view.findViewById(R.id.Mute).setOnClickListener(
                new ClickListener(view,context, R.id.Mute, 31250, "544, 2528, 544, 992, 1024, 480, 544, 480, 544, 480, 544, 480, 544, 23072, 544, 2528, 512, 480, 544, 480, 544, 992, 512, 480, 544, 480, 544, 480, 544, 121312",irManager,faActivity,mBoolean) );

        // The view returned is the one held in the view field and captured by every listener
        // attached above.
        return view;
    }
}
