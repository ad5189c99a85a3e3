/*
 * Builds one remote-control screen as a fragment. onCreateView inflates the shared
 * fragment_philipstvremote layout, looks up the device's ConsumerIrManager and the application
 * context, then hands the view, the host's simple class name, this fragment and the host activity
 * to RepeatedCode. Next it sets the LgActivity flag from the host's class name. Last, it attaches
 * a separate ClickListener to each button id, carrying that id, the value 37000, the button's own
 * comma-separated number string, the IR manager, the host activity and the flag. The listeners get
 * these references when they are built, so the order of steps in onCreateView matters.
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
 * Declares no constructor of its own, so the implicit no-argument one is what the framework uses
 * to recreate the fragment, and all setup happens in onCreateView.
 */
public class PhilipsTV8 extends Fragment {
    View view;
    private ConsumerIrManager irManager;    //For accessing IR emitter of the device
    private PetDbHelper mDbHelper;
    private ViewPager viewPager;
    int x = 0;
    SQLiteDatabase db;
    Cursor cursor;
    String first;
    String activity;

    //Application context of the Activity in which this fragment is inserted in
    Context context;
    /**
     * Set to this when the fragment object is constructed, before onCreateView runs, so the
     * reference handed to RepeatedCode is always this same fragment.
     */
    Fragment fragment = this;
    /**
     * Starts false, so any host other than LgActivity leaves it false. It is read only while the
     * listeners are being built, so it has to be set before them.
     */
    Boolean mBoolean = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // Reached through the hosting activity, so this only works while the fragment is attached.
        // If the fragment were detached, getActivity() would return null and this line would
        // throw.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // Resolves to the application-wide context rather than the activity itself, so this
        // reference stays valid even after the host activity is destroyed.
        context = getActivity().getBaseContext().getApplicationContext();

        //Get the name of activity in which this fragment is added
        activity = getActivity().getClass().getSimpleName();

        //Get the activity hosting this fragment
        FragmentActivity mActivity = getActivity();

        //Repetitive code
        RepeatedCode repeatedCode = new RepeatedCode(view, activity, fragment, mActivity);
        // Runs before any listener below is attached. A view holds only one click listener, so a
        // listener set earlier on one of these ids is replaced by the one set here.
        repeatedCode.sameCode();

        //If the fragment is hosted by LgActivity, flag it for the click listeners
        if (activity.equals("LgActivity")) {
            // The check compares the simple class name, so a subclass or a renamed host changes
            // the result. For example, a host named LgActivity gives true, while any other name
            // keeps false.
            mBoolean = true;
        }

        // Each button gets its own ClickListener instance holding its own id and number string, so
        // one listener class serves every key. mBoolean is passed as a Boolean reference at this
        // point, so reassigning the field later would not reach listeners that are already built.
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view, context, R.id.OK, 37000, "891, 864, 891, 864, 1728, 918, 891, 864, 891, 864, 891, 864, 837, 1782, 1728, 1809, 891, 864, 891, 864, 1728, 87885", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Yellow).setOnClickListener(new ClickListener(view, context, R.id.Yellow, 37000, "1728, 1809, 1728, 891, 837, 891, 837, 891, 837, 891, 837, 1809, 1728, 1809, 837, 891, 1728, 1809, 891, 87183", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Green).setOnClickListener(new ClickListener(view, context, R.id.Green, 37000, "1728, 1782, 1728, 891, 837, 891, 837, 891, 837, 891, 837, 1809, 1728, 1782, 837, 891, 1728, 891, 837, 87669", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 37000, "1728, 1782, 1728, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 1782, 1728, 891, 837, 891, 837, 891, 837, 88101", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 37000, "1728, 1782, 1728, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 1755, 1728, 1782, 1728, 1782, 891, 86562", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context, R.id.Menu, 37000, "891, 864, 1728, 945, 891, 864, 891, 864, 891, 864, 891, 864, 837, 1782, 1728, 1809, 891, 864, 891, 864, 1728, 87885", irManager, mActivity, mBoolean));
        // This fragment wires the four coloured keys: Red here, with Yellow, Green and Blue.
        // PhilipsTV9 sets no listener on them.
        view.findViewById(R.id.Red).setOnClickListener(new ClickListener(view, context, R.id.Red, 37000, "1728, 918, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 1809, 1728, 1782, 1728, 1782, 837, 891, 891, 87183", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 37000, "1728, 891, 837, 918, 837, 918, 837, 918, 837, 918, 837, 918, 837, 918, 837, 1809, 1728, 1782, 837, 918, 1728, 88101", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 37000, "1728, 891, 837, 918, 837, 918, 837, 918, 837, 918, 837, 918, 837, 918, 837, 1809, 1728, 891, 837, 918, 837, 1809, 891, 86751", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Blue).setOnClickListener(new ClickListener(view, context, R.id.Blue, 37000, "1728, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 1782, 1728, 1782, 837, 891, 837, 891, 1728, 87642", irManager, mActivity, mBoolean));
        // The digit keys are registered in no numeric order. That is harmless, because each call
        // only attaches a listener to a distinct view id.
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two, 37000, "891, 891, 891, 891, 1728, 945, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 837, 1782, 1728, 88533", irManager, mActivity, mBoolean));
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero, 37000, "891, 891, 891, 891, 1728, 918, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 837, 88479", irManager, mActivity, mBoolean));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four, 37000, "891, 891, 891, 891, 1728, 918, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 837, 1782, 1728, 918, 837, 88506", irManager, mActivity, mBoolean));
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight, 37000, "891, 891, 891, 891, 1728, 918, 891, 891, 891, 891, 891, 891, 891, 891, 891, 891, 837, 1809, 1728, 918, 891, 891, 837, 88506", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 37000, "891, 891, 891, 891, 1728, 918, 891, 891, 891, 891, 891, 891, 837, 1809, 1728, 918, 891, 891, 891, 891, 891, 891, 837, 88506", irManager, mActivity, mBoolean));
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one, 37000, "891, 864, 1728, 918, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 837, 1782, 891, 86832", irManager, mActivity, mBoolean));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five, 37000, "891, 864, 1728, 918, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 837, 1782, 1728, 1782, 891, 86832", irManager, mActivity, mBoolean));
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine, 37000, "891, 864, 1728, 918, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 837, 1809, 1728, 918, 837, 1809, 891, 87183", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 37000, "891, 864, 1728, 918, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 837, 1809, 1728, 918, 891, 864, 837, 1809, 891, 86940", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 37000, "891, 864, 1728, 918, 891, 864, 891, 864, 891, 864, 891, 864, 837, 1809, 1728, 918, 891, 864, 891, 864, 837, 1809, 891, 87102", irManager, mActivity, mBoolean));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three, 37000, "891, 864, 1728, 891, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 837, 1782, 891, 864, 891, 87156", irManager, mActivity, mBoolean));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven, 37000, "891, 864, 1728, 891, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 837, 1809, 891, 864, 891, 864, 891, 86940", irManager, mActivity, mBoolean));
        // Power is wired exactly like the other keys. A press hands only its own string to the
        // listener, and this fragment does nothing extra for it.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power, 37000, "891, 864, 891, 864, 1728, 918, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 837, 1809, 891, 864, 1728, 918, 837, 88074", irManager, mActivity, mBoolean));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six, 37000, "891, 864, 891, 864, 1728, 891, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 891, 864, 837, 1809, 891, 864, 1728, 88047", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 37000, "891, 864, 891, 864, 1728, 891, 891, 864, 891, 864, 891, 864, 891, 864, 837, 1809, 1728, 891, 891, 864, 891, 864, 837, 88020", irManager, mActivity, mBoolean));
        // inflate was called with attachToRoot false, so the view is returned unattached and the
        // framework adds it to the container.
        return view;
    }
}
