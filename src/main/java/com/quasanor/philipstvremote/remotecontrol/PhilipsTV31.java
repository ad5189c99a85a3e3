/*
 * Builds a TV remote-control screen as a Fragment that sends a fixed number sequence for each
 * button through a ClickListener. onCreateView inflates the layout, gets the ConsumerIrManager and
 * application context, and runs the shared setup in RepeatedCode. It then sets a flag from the
 * host activity's class name and attaches one ClickListener per button. Each listener gets a
 * frequency value, a comma-separated number string, the IR manager, the host activity and the
 * flag. The flag must be set before the listeners are built, because each listener receives its
 * value at construction.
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
 * A simple {@link Fragment} subclass.
 */
public class PhilipsTV31 extends Fragment {

    private ViewPager viewPager;
    /**
     * Looked up once per view creation in onCreateView; every button's listener gets this same
     * reference.
     */
    private ConsumerIrManager irManager;
    /**
     * Points to this fragment and is handed to RepeatedCode together with the inflated view.
     */
    Fragment fragment = this;
    /**
     * Application context, not the activity itself, so the listeners hold a context that is not
     * tied to the activity's lifetime.
     */
    Context context;
    /**
     * Simple class name of the host activity, used both as a string key for RepeatedCode and for
     * the flag check below.
     */
    String activity;
    /**
     * Root of the inflated layout; every findViewById call below searches only inside this tree.
     */
    View view;
    int x = 0;
    /**
     * Defaults to false and becomes true only when the host is LgActivity; its current value is
     * copied into each ClickListener as it is built.
     */
    Boolean mBoolean = false;
    String first;
    Cursor cursor;
    SQLiteDatabase db;
    private PetDbHelper mDbHelper;

    /**
     * Runs whenever the fragment's view is created, so listeners and shared setup are rebuilt each
     * time; getActivity() is called several times here and relies on the fragment being attached
     * while this method runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);

        // The cast result is stored in the field before any listener is built, since every
        // ClickListener below takes irManager as an argument.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

        context = getActivity().getBaseContext().getApplicationContext();
        // getSimpleName returns only the class name without its package, for example "LgActivity";
        // renaming that activity class would stop the equals check below from matching.
        activity = getActivity().getClass().getSimpleName();
        // The same activity object goes to RepeatedCode and to every listener, so all of them act
        // on one host.
        FragmentActivity mActivity = getActivity();
        // RepeatedCode gets the activity name rather than mBoolean, and sameCode runs before the
        // flag is computed, so its work cannot depend on mBoolean.
        RepeatedCode obj = new RepeatedCode(view, activity, fragment, mActivity);
        obj.sameCode();

        // Must come before the setOnClickListener calls: the Boolean is passed by value when each
        // ClickListener is built, so changing mBoolean afterwards would not reach listeners that
        // already exist.
        if (activity.equals("LgActivity")) {
            mBoolean = true;
        }

        // Each button follows the same pattern: the view id appears twice, once to find the button
        // and once passed to the listener, so both must name the same id. If the layout lacks an
        // id, findViewById returns null and setOnClickListener throws a NullPointerException,
        // which stops the rest of the buttons from being wired.
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener
                (view, context, R.id.Channel_Down, 41000, "2352, 576, 1176, 552, 600, 576, 600, 576, 600, 576, 1176,"+
                    " 552, 600, 576, 600, 576, 1176, 552, 600, 576, 600, 576, 600, 576, 600, 24480, 2352, 576, 1176,"+
                    " 552, 600, 576, 600, 576, 600, 576, 1176, 552, 600, 576, 600, 576, 1176, 552, 600, 576, 600, 576,"+
                    " 600, 576, 600, 97488", irManager, mActivity, mBoolean));

        // Uses frequency 40000 with a number string built from 2450, 600, 625 and 1225 style
        // values, unlike Channel_Down above, which pairs 41000 with 2352, 576 and 1176 style
        // values; when editing a button, keep its frequency and string together.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener
                (view, context, R.id.Navigate_Up, 40000, "2450, 600, 625, 575, 625, 575, 625, 575, 625, 575, 1225,"+
                        " 600, 625, 575, 625, 575, 1225, 600, 625, 575, 625, 575, 625, 575, 625, 25500, 2450, 600, 625,"+
                        " 575, 625, 575, 625, 575, 625, 575, 1225, 600, 625, 575, 625, 575, 1225, 600, 625, 575, 625, 575,"+
                        " 625, 575, 625, 100925", irManager, mActivity, mBoolean));

        // The string is one Java literal split across lines with +, so each piece must keep its
        // trailing comma and the next piece its leading space, or two numbers will merge.
        view.findViewById(R.id.Input).setOnClickListener(new ClickListener
                (view, context, R.id.Input, 40000, "2450, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 1225,"+
                        " 600, 1225, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25525, 2450, 600, 625, 600, 1225,"+
                        " 600, 625, 600, 625, 600, 625, 600, 1225, 600, 1225, 600, 1225, 600, 625, 600, 625, 600, 625, 600,"+
                        " 625, 100925", irManager, mActivity, mBoolean));

        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener
                (view, context, R.id.Volume_Down, 40000, "2450, 600, 1225, 600, 1225, 600, 625, 600, 625, 600, 1225,"+
                        " 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25225, 2450, 600,"+
                        " 1225, 600, 1225, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 1225, 600, 625, 600,"+
                        " 625, 600, 625, 600, 625, 100450", irManager, mActivity, mBoolean));

        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener
                (view, context, R.id.Navigate_Down, 40000, "2450, 600, 625, 600, 625, 600, 625, 600, 625, 600, 1225,"+
                        " 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25400, 2450, 600, 625,"+
                        " 600, 625, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625,"+
                        " 600, 625, 600, 625, 100450", irManager,  mActivity, mBoolean));

        // One of the buttons using 41000 together with the 2352-based value set; the others are
        // Channel_Down, nine and Power.
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener
                (view, context, R.id.Mute, 41000, "2352, 576, 600, 552, 600, 552, 1176, 576, 600, 552, 1176, 576, 600, 552,"+
                        " 600, 552, 1176, 576, 600, 552, 600, 552, 600, 552, 600, 24504, 2352, 576, 600, 552, 600, 552,"+
                        " 1176, 576, 600, 552, 1176, 576, 600, 552, 600, 552, 1176, 576, 600, 552, 600, 552, 600, 552,"+
                        " 600, 97488", irManager, mActivity, mBoolean));

        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener
                (view, context, R.id.Navigate_Right, 40000, "2450, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 1225,"+
                        " 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25375, 2450, 600, 625,"+
                        " 600, 1225, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625,"+
                        " 600, 625, 600, 625, 100925", irManager, mActivity, mBoolean));

        // Ends with 100000, while most 40000 buttons end with 100450 or 100925; these closing
        // values differ per button, so copying a string between buttons must keep its own final
        // value.
        view.findViewById(R.id.Previous).setOnClickListener(new ClickListener
                (view, context, R.id.Previous, 40000, "2450, 600, 1225, 600, 1225, 600, 625, 600, 1225, 600, 625,"+
                        " 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25200, 2450, 600,"+
                        " 1225, 600, 1225, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 1225, 600, 625,"+
                        " 600, 625, 600, 625, 600, 625, 100000", irManager, mActivity, mBoolean));

        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener
                (view, context, R.id.Channel_Up, 40000, "2450, 600, 625, 575, 625, 575, 625, 575, 625, 575, 1225,"+
                        " 600, 625, 575, 625, 575, 1225, 600, 625, 575, 625, 575, 625, 575, 625, 25500, 2450, 600, 625,"+
                        " 575, 625, 575, 625, 575, 625, 575, 1225, 600, 625, 575, 625, 575, 1225, 600, 625, 575, 625,"+
                        " 575, 625, 575, 625, 100925", irManager, mActivity, mBoolean));

        // The digit buttons are wired next, each with its own id and string in the same
        // constructor order as the navigation keys.
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener
                (view, context, R.id.zero, 40000, "2450, 600, 1225, 600, 625, 600, 625, 600, 1225, 600, 625, 600,"+
                        " 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25275, 2450, 600, 1225,"+
                        " 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625,"+
                        " 600, 625, 600, 625, 100450", irManager, mActivity, mBoolean));

        // Unlike the others, this string puts 625, 575 pairs almost throughout, with one 1225 near
        // the middle of each half; any added or dropped number shifts every value after it.
        view.findViewById(R.id.one).setOnClickListener(new ClickListener
                (view, context, R.id.one, 40000, "2450, 600, 625, 575, 625, 575, 625, 575, 625, 575,"+
                        " 625, 575, 625, 575, 625, 575, 1225, 600, 625, 575, 625, 575, 625, 575,"+
                        " 625, 25525, 2450, 600, 625, 575, 625, 575, 625, 575, 625, 575, 625, 575,"+
                        " 625, 575, 625, 575, 1225, 600, 625, 575, 625, 575, 625, 575, 625, 100925", irManager, mActivity, mBoolean));

        view.findViewById(R.id.two).setOnClickListener(new ClickListener
                (view, context, R.id.two, 40000, "2450, 600, 1225, 575, 625, 575, 625, 575, 625, 575, 625,"+
                        " 575, 625, 575, 625, 575, 1225, 575, 625, 575, 625, 575, 625, 575, 625, 25350, 2450,"+
                        " 600, 1225, 575, 625, 575, 625, 575, 625, 575, 625, 575, 625, 575, 625, 575, 1225, 575,"+
                        " 625, 575, 625, 575, 625, 575, 625, 100450", irManager, mActivity, mBoolean));

        view.findViewById(R.id.three).setOnClickListener(new ClickListener
                (view, context, R.id.three, 40000, "2450, 600, 625, 600, 1225, 600, 625, 600, 625,"+
                        " 600, 625, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600,"+
                        " 625, 25400, 2450, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600,"+
                        " 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 100925", irManager, mActivity, mBoolean));

        view.findViewById(R.id.four).setOnClickListener(new ClickListener
                (view, context, R.id.four, 40000, "2450, 600, 1225, 600, 1225, 600, 625, 600, 625, 600, 625, 600,"+
                        " 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25425, 2450, 600, 1225, 600,"+
                        " 1225, 600, 625, 600, 625, 600, 625, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625,"+
                        " 600, 625, 100450", irManager, mActivity, mBoolean));

        view.findViewById(R.id.five).setOnClickListener(new ClickListener
                (view, context, R.id.five, 40000, "2450, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625,"+
                        " 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25475, 2450, 600, 625, 600, 625, 600,"+
                        " 1225, 600, 625, 600, 625, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 100925", irManager, mActivity, mBoolean));

        view.findViewById(R.id.six).setOnClickListener(new ClickListener
                (view, context, R.id.six, 40000, "2450, 625, 1225, 600, 625, 600, 1225, 600, 625, 600, 625,"+
                        " 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25400, 2450,"+
                        " 625, 1225, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 600, 1225, 600,"+
                        " 625, 600, 625, 600, 625, 600, 625, 100925", irManager,  mActivity, mBoolean));

        view.findViewById(R.id.seven).setOnClickListener(new ClickListener
                (view, context, R.id.seven, 40000, "2450, 600, 625, 600, 1225, 600, 1225, 600, 625, 600, 625, 600,"+
                        " 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25575, 2450, 600, 625,"+
                        " 600, 1225, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 600, 1225, 600, 625, 600,"+
                        " 625, 600, 625, 600, 625, 100925", irManager, mActivity, mBoolean));

        // Same argument order as every other call: view, context, id, frequency, number string, IR
        // manager, activity, flag.
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener
                (view, context, R.id.Volume_Up, 40000, "2450, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 1225,"+
                        " 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25375, 2450, 600, 625,"+
                        " 600, 1225, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625,"+
                        " 600, 625, 600, 625, 100925", irManager, mActivity, mBoolean));

        view.findViewById(R.id.eight).setOnClickListener(new ClickListener
                (view, context, R.id.eight, 40000, "2450, 600, 1225, 600, 1225, 600, 1225, 600, 625, 600, 625,"+
                        " 600, 625, 600, 625, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 25275,"+
                        " 2450, 600, 1225, 600, 1225, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 600,"+
                        " 1225, 600, 625, 600, 625, 600, 625, 600, 625, 100000", irManager, mActivity, mBoolean));

        // The OK button uses 40000 and a string ending in 100450, the same constructor shape as
        // the digit keys around it.
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener
                (view, context, R.id.OK, 40000, "2450, 600, 625, 600, 625, 600, 625, 600, 625, 600,"+
                        " 625, 600, 1225, 600, 1225, 600, 1225, 600, 625, 600, 625, 600, 625, 600,"+
                        " 625, 25175, 2450, 600, 625, 600, 625, 600, 625, 600, 625, 600, 625, 600,"+
                        " 1225, 600, 1225, 600, 1225, 600, 625, 600, 625, 600, 625, 600, 625, 100450", irManager, mActivity, mBoolean));

        // Unlike the other digit buttons, nine uses 41000 and the 2352-based value set, matching
        // Channel_Down, Mute and Power.
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener
                (view, context, R.id.nine, 41000, "2352, 576, 600, 552, 600, 552, 600, 552, 1176, 552, 600,"+
                        " 552, 600, 552, 600, 552, 1176, 552, 600, 552, 600, 552, 600, 552, 600, 24552,"+
                        " 2352, 576, 600, 552, 600, 552, 600, 552, 1176, 552, 600, 552, 600, 552, 600,"+
                        " 552, 1176, 552, 600, 552, 600, 552, 600, 552, 600, 97488", irManager, mActivity, mBoolean));

        // Power also uses 41000; its listener is built exactly like the others, so it gets the
        // same flag value captured at this point.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener
                (view, context, R.id.Power, 41000, "2352, 576, 1176, 576, 600, 576, 1176, 576, 600,"+
                        " 576, 1176, 576, 600, 576, 600, 576, 1176, 576, 600, 576, 600, 576, 600,"+
                        " 576, 600, 24720, 2352, 576, 1176, 576, 600, 576, 1176, 576, 600, 576, 1176,"+
                        " 576, 600, 576, 600, 576, 1176, 576, 600, 576, 600, 576, 600, 576, 600, 97488", irManager, mActivity, mBoolean));

        // The last button wired; any button added to the layout needs its own call like this one
        // before the return, or it will have no listener.
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener
                (view, context, R.id.Navigate_Left, 40000, "2450, 600, 1225, 575, 1225, 575, 625, 600,"+
                        " 625, 600, 1225, 575, 625, 600, 625, 600, 1225, 575, 625, 600, 625, 600, 625,"+
                        " 600, 625, 25225, 2450, 600, 1225, 575, 1225, 575, 625, 600, 625, 600, 1225,"+
                        " 575, 625, 600, 625, 600, 1225, 575, 625, 600, 625, 600, 625, 600, 625, 100450", irManager, mActivity, mBoolean));

        // The inflated view was created with attachToRoot false, so the fragment framework adds
        // this returned view to the container itself.
        return view;
    }

}
