/*
 * Builds one remote-control page as a fragment: it inflates the shared remote layout, gets the
 * infrared service and the host activity, and binds a ClickListener to each of 24 button ids, each
 * with a fixed carrier frequency and pulse pattern string. RepeatedCode receives the inflated
 * view, the host activity's name, this fragment and the activity before any button is wired. The
 * host activity's name also sets a flag that every listener receives when it is built, so that
 * flag must be settled before the listeners are created. All of this setup runs inside
 * onCreateView.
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
 * There is no explicit constructor, so the implicit no-argument one is what the framework uses to
 * recreate the fragment; everything else happens in onCreateView, each time the view is rebuilt.
 */
public class PhilipsTV34 extends Fragment {
    /**
     * Holds the fragment itself so it can be handed to RepeatedCode from inside onCreateView.
     */
    Fragment fragment = this;
    View view;
    /**
     * The host activity's simple class name, compared below as a plain string, so renaming that
     * activity class changes which branch is taken.
     */
    String activity;
    /**
     * Application-level context rather than the activity, handed to every ClickListener.
     */
    Context context;
    SQLiteDatabase db;
    String first;
    Cursor cursor;
    int x = 0;
    /**
     * Flag forwarded to every ClickListener. It starts false and is only ever set to true, so once
     * an LgActivity host sets it, later view rebuilds of this same instance keep it true.
     */
    Boolean mBoolean = false;
    private ViewPager viewPager;
    private PetDbHelper mDbHelper;


    /**
     * Fetched again on each onCreateView and shared by all listeners on the page.
     */
    private ConsumerIrManager irManager;


    /**
     * Called by the fragment framework when the page needs its view. getActivity() is dereferenced
     * several times without a check, so this relies on the fragment being attached, which holds
     * while onCreateView runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the framework adds the returned view to container itself;
        // attaching it here as well would make that later add fail, since the view would already
        // have a parent.
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // The cast matches the type the platform registers under CONSUMER_IR_SERVICE.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

        // getApplicationContext on the base context yields the same application context the
        // activity itself would return.
        context = getActivity().getBaseContext().getApplicationContext();
        activity = getActivity().getClass().getSimpleName();
        // The same activity as the getActivity() calls above, kept in a local so RepeatedCode and
        // every listener share one reference.
        FragmentActivity fragmentActivity = getActivity();
        // Created only after inflation because it needs the view, and it runs before any listener
        // is attached.
        RepeatedCode repeatedCode = new RepeatedCode(view,activity,fragment,fragmentActivity);
        repeatedCode.sameCode();

        // Exact, case-sensitive match: a host class named LgActivity gives true, and any other
        // name leaves the previous value.
        if (activity.equals("LgActivity")) {
            mBoolean = true;
        }

        // Each button sends its IR code: carrier frequency and on/off pattern
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context, R.id.Menu, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 1620, 1728, 810, 864, 1620, 864, 95850", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 36000, "1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 1674, 1728, 1674, 864, 97524", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 36000, "1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1620, 1728, 1620, 864, 837, 1728, 95850", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view, context, R.id.OK, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 1647, 864, 810, 864, 810, 864, 97524", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 810, 864, 810, 864, 810, 864, 97524", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 36000, "1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 810, 864, 810, 864, 1647, 864, 97524", irManager,fragmentActivity,mBoolean));


        // Each string is passed exactly as written, so editing one changes only that button.
        // Binding the same id twice would keep only the later listener, because setOnClickListener
        // replaces the previous one.
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 36000, "864, 837, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1674, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 97200", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 36000, "864, 810, 1728, 783, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 783, 864, 810, 864, 810, 864, 96012", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power, 36000, "864, 864, 1728, 810, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1647, 864, 864, 1728, 810, 864, 97362", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1647, 1728, 837, 864, 98199", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two, 36000, "864, 810, 1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 97200", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three, 36000, "864, 810, 1728, 783, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 864, 810, 864, 96012", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Previous).setOnClickListener(new ClickListener(view, context, R.id.Previous, 36000, "864, 810, 864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 810, 864, 810, 864, 1620, 1728, 96336", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view, context, R.id.Input, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 864, 810, 864, 810, 1728, 810, 864, 810, 864, 96012", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 36000, "864, 837, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1674, 1728, 810, 864, 837, 864, 837, 864, 1674, 864, 97362", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 36000, "864, 837, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1647, 1728, 810, 864, 837, 864, 1647, 864, 97362", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight, 36000, "864, 864, 1728, 810, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 1674, 1728, 810, 864, 864, 864, 97362", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 864, 810, 1728, 1647, 864, 97200", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 1728, 1647, 864, 96012", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 864, 810, 1728, 97200", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven, 36000, "864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1620, 864, 810, 864, 810, 864, 96012", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one, 36000, "864, 837, 1728, 810, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 837, 864, 1647, 864, 97362", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero, 36000, "864, 864, 1728, 837, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 864, 98199", irManager,fragmentActivity,mBoolean));
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine, 36000, "864, 810, 1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1647, 1728, 837, 864, 1647, 864, 97200", irManager,fragmentActivity,mBoolean));

        // Returns the view with all listeners already set; the fragment also keeps its own
        // reference to it in the view field.
        return view;
    }


}
