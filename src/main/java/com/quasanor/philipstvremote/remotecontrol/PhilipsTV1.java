/*
 * Builds the screen of a TV remote. It inflates a layout, gets the platform infrared service, and
 * gives each button on the layout its own ClickListener. Each listener carries that button's id, a
 * carrier number and a pattern string of comma-separated integers. Shared setup for the host
 * activity runs through RepeatedCode before any listener is made. A flag that is true only when
 * the host activity's simple class name is "LgActivity" goes to every listener, and all the work
 * happens in onCreateView.
 */
package com.quasanor.philipstvremote.remotecontrol;

import android.app.Activity;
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

/**
 * Has no declared constructor, so the implicit public no-argument one is what the fragment
 * framework uses when it recreates this fragment.
 */
public class PhilipsTV1 extends Fragment {

    FBAds faceBookAds;
    /**
     * Filled in onCreateView from the host activity and then passed to every button listener, so
     * all buttons share one manager instance.
     */
    private ConsumerIrManager irManager;
    int x = 0;
    String first;
    /**
     * Simple class name of the host activity, used both for RepeatedCode and for the "LgActivity"
     * check that sets mBoolean.
     */
    String activity;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Holds the application context rather than the activity, so the listeners that receive it do
     * not keep the activity itself alive.
     */
    Context context;
    Activity mActivity;
    /**
     * Set at construction to this fragment so it can be handed to RepeatedCode.
     */
    Fragment fragment = this;
    /**
     * Boxed flag that defaults to false and becomes true only for the "LgActivity" host. It is
     * read when each listener is constructed.
     */
    Boolean mBoolean = false;
    /**
     * Root of the inflated layout. Every findViewById call below searches under it, and it is the
     * value onCreateView returns.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view to the container itself.
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // getActivity() is dereferenced with no null check, so this relies on the fragment being
        // attached while onCreateView runs.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        context = getActivity().getBaseContext().getApplicationContext();
        // Because this is the runtime class name, renaming the host activity class changes the
        // string compared below.
        activity = getActivity().getClass().getSimpleName();
        // Kept as a FragmentActivity so the same reference can go to RepeatedCode and to every
        // ClickListener.
        FragmentActivity lifeCyleActivity = getActivity();
        // Runs before any button listener is registered and before mBoolean is decided, so it sees
        // the layout only in its inflated state.
        new RepeatedCode(view, activity, fragment, lifeCyleActivity).sameCode();
        // Must run before the listeners are built, since each one takes mBoolean's value at
        // construction. Setting it afterwards would leave every button with false.
        if(activity.equals("LgActivity"))
            mBoolean= true;

        // Pattern strings are given as comma-separated integers. Power and Menu start with 2592,
        // while the buttons from Dot onward start with 2754 or 2781.
        String on25 = "2592, 810, 459, 810, 459, 432, 459, 432, 459, 810, 864, 405, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 459, 432, 864, 405, 459, 810, 459, 432, 459, 82431";
        // Each button gets a separate listener instance that holds its own id, carrier number and
        // pattern. Changing one button's entry leaves the others untouched.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power, 36000, on25, irManager, lifeCyleActivity, mBoolean));

        // Menu is the only button besides Power that passes 36000 as the carrier number.
        String menu18 = "2592, 783, 459, 810, 459, 378, 459, 378, 459, 810, 864, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 459, 378, 891, 810, 891, 837, 891, 810, 459, 378, 459, 81567";
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context, R.id.Menu, 36000, menu18, irManager, lifeCyleActivity, mBoolean));

        // From here to the end, every button passes 37037 instead of 36000.
        String dot3 = "2781, 810, 486, 837, 513, 432, 486, 405, 513, 918, 918, 378, 513, 405, 486, 459, 459, 378, 513, 405, 486, 405, 513, 378, 513, 432, 972, 432, 459, 810, 999, 405, 486, 837, 486, 405, 999, 86427";
        view.findViewById(R.id.Dot).setOnClickListener(new ClickListener(view, context, R.id.Dot, 37037, dot3, irManager, lifeCyleActivity, mBoolean));

        // Each pattern string stays a local of onCreateView. It survives only through the listener
        // that receives it, so it is rebuilt each time the view is created.
        String input3 = "2781, 837, 486, 864, 513, 432, 513, 459, 486, 918, 918, 378, 513, 405, 486, 432, 513, 432, 486, 432, 486, 405, 513, 378, 513, 405, 486, 459, 486, 405, 999, 459, 486, 432, 486, 837, 486, 432, 513, 432, 486, 86022";
        view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view, context, R.id.Input, 37037, input3, irManager, lifeCyleActivity, mBoolean));

        String six6 = "2754, 837, 486, 891, 486, 432, 486, 432, 486, 945, 891, 432, 459, 432, 486, 405, 486, 405, 486, 459, 486, 405, 486, 405, 486, 432, 486, 378, 513, 405, 540, 351, 540, 351, 540, 378, 999, 405, 486, 837, 486, 86022";
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six, 37037, six6, irManager, lifeCyleActivity, mBoolean));

        String seven7 = "2754, 810, 486, 864, 513, 405, 486, 432, 486, 918, 891, 459, 459, 405, 513, 405, 486, 405, 486, 405, 513, 432, 486, 432, 486, 405, 513, 378, 513, 405, 486, 405, 540, 378, 540, 405, 999, 405, 486, 432, 486, 86427";
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven, 37037, seven7, irManager, lifeCyleActivity, mBoolean));

        // Variable names carry trailing digits, but only the string contents and the R.id passed
        // with them decide what each button sends.
        String volD1 = "2754, 837, 486, 891, 486, 432, 486, 459, 486, 945, 891, 405, 486, 405, 513, 378, 513, 432, 486, 432, 513, 405, 513, 405, 486, 405, 513, 378, 513, 432, 513, 405, 999, 837, 486, 405, 513, 405, 999, 86427";
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 37037, volD1, irManager, lifeCyleActivity, mBoolean));

        String one10 = "2754, 837, 486, 891, 513, 405, 486, 432, 486, 945, 891, 459, 459, 405, 513, 405, 486, 405, 486, 432, 513, 432, 486, 405, 486, 405, 513, 378, 513, 405, 486, 432, 540, 378, 540, 378, 513, 378, 513, 378, 999, 86427";
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one, 37037, one10, irManager, lifeCyleActivity, mBoolean));

        String three12 = "2754, 837, 486, 891, 513, 405, 486, 432, 486, 945, 891, 459, 459, 432, 513, 405, 486, 405, 486, 405, 513, 405, 513, 432, 486, 432, 513, 378, 513, 405, 486, 432, 540, 378, 540, 405, 513, 405, 999, 432, 486, 86427";
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three, 37037, three12, irManager, lifeCyleActivity, mBoolean));

        String two11 = "2754, 837, 486, 891, 486, 432, 486, 432, 486, 945, 891, 405, 486, 405, 513, 378, 513, 405, 486, 432, 513, 405, 513, 405, 486, 405, 513, 378, 513, 432, 513, 405, 513, 378, 540, 378, 513, 378, 999, 837, 486, 86022";
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two, 37037, two11, irManager, lifeCyleActivity, mBoolean));

        // Digit buttons are wired with lowercase ids such as R.id.zero, while function buttons use
        // capitalised ids. Each must match the id in fragment_philipstvremote or findViewById
        // returns null and the call throws.
        String zero0 = "2754, 810, 486, 891, 486, 459, 486, 432, 486, 945, 891, 432, 459, 459, 486, 432, 486, 405, 486, 432, 486, 405, 486, 405, 486, 459, 486, 378, 513, 405, 540, 351, 540, 351, 540, 378, 540, 378, 540, 351, 540, 378, 486, 86022";
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero, 37037, zero0, irManager, lifeCyleActivity, mBoolean));

        String mute = "2754, 810, 486, 864, 513, 405, 486, 432, 486, 918, 891, 459, 459, 405, 513, 378, 513, 405, 486, 405, 513, 405, 513, 432, 486, 405, 513, 378, 513, 405, 486, 405, 513, 405, 999, 405, 513, 783, 999, 86427";
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute, 37037, mute, irManager, lifeCyleActivity, mBoolean));

        String chD = "2754, 810, 486, 864, 486, 432, 486, 432, 513, 891, 891, 405, 486, 405, 513, 378, 513, 459, 432, 459, 459, 432, 459, 459, 432, 459, 459, 432, 459, 432, 972, 810, 513, 405, 486, 405, 513, 378, 999, 86427";
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 37037, chD, irManager, lifeCyleActivity, mBoolean));

        String volUP2 = "2754, 837, 486, 864, 513, 405, 486, 432, 486, 918, 891, 432, 459, 405, 513, 378, 513, 405, 486, 405, 513, 378, 513, 405, 486, 405, 513, 378, 513, 405, 486, 432, 999, 810, 486, 405, 513, 378, 513, 405, 486, 86022";
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 37037, volUP2, irManager, lifeCyleActivity, mBoolean));

        String five5 = "2754, 810, 486, 891, 486, 432, 486, 432, 486, 945, 891, 432, 486, 432, 513, 378, 513, 405, 486, 405, 513, 378, 513, 432, 486, 432, 513, 378, 513, 405, 513, 378, 513, 378, 540, 405, 999, 783, 999, 86427";
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five, 37037, five5, irManager, lifeCyleActivity, mBoolean));

        String right31 = "2754, 810, 486, 864, 513, 405, 486, 432, 486, 918, 891, 432, 459, 432, 486, 405, 486, 405, 486, 432, 486, 405, 486, 405, 486, 432, 486, 378, 999, 810, 999, 432, 459, 810, 999, 405, 486, 86427";
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 37037, right31, irManager, lifeCyleActivity, mBoolean));

        String up22 = "2754, 810, 486, 864, 486, 432, 486, 432, 486, 918, 891, 432, 459, 432, 486, 405, 486, 432, 459, 432, 486, 405, 486, 432, 459, 405, 513, 378, 999, 810, 999, 432, 459, 810, 513, 405, 486, 405, 486, 86022";
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 37037, up22, irManager, lifeCyleActivity, mBoolean));

        String chnlUP = "2754, 837, 486, 891, 513, 405, 486, 432, 486, 945, 891, 432, 459, 432, 486, 405, 486, 405, 486, 405, 513, 378, 513, 405, 486, 405, 513, 378, 513, 405, 999, 783, 513, 405, 486, 405, 513, 378, 513, 405, 486, 86022";
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 37037, chnlUP, irManager, lifeCyleActivity, mBoolean));

        String back42 = "2754, 810, 486, 864, 513, 405, 486, 432, 486, 918, 891, 405, 486, 405, 513, 378, 513, 405, 486, 405, 513, 378, 513, 405, 486, 405, 513, 378, 513, 405, 486, 405, 513, 378, 999, 810, 999, 810, 486, 86022";
        view.findViewById(R.id.Back).setOnClickListener(new ClickListener(view, context, R.id.Back, 37037, back42, irManager, lifeCyleActivity, mBoolean));

        // This pattern's early values differ in shape from its neighbours, yet it is handled the
        // same way: the listener receives it as one string.
        String ok43 = "2754, 810, 486, 864, 486, 432, 486, 432, 1404, 1296, 486, 405, 513, 378, 513, 405, 513, 378, 513, 378, 513, 405, 486, 405, 513, 378, 999, 810, 999, 405, 486, 405, 513, 783, 513, 405, 486, 86022";
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view, context, R.id.OK, 37037, ok43, irManager, lifeCyleActivity, mBoolean));

        String eight8 = "2754, 810, 486, 891, 513, 405, 486, 432, 486, 945, 891, 432, 459, 432, 513, 378, 513, 405, 486, 405, 513, 378, 513, 432, 486, 432, 513, 378, 513, 405, 486, 405, 513, 378, 999, 837, 513, 378, 513, 405, 486, 86022";
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight, 37037, eight8, irManager, lifeCyleActivity, mBoolean));

        String left30 = "2754, 810, 486, 864, 513, 405, 486, 432, 486, 918, 891, 432, 459, 432, 486, 405, 486, 405, 486, 432, 486, 405, 486, 405, 486, 432, 486, 378, 999, 810, 999, 432, 459, 810, 999, 810, 486, 86022";
        // Navigate_Left and Navigate_Right share the same leading values and differ only near the
        // end of their strings.
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 37037, left30, irManager, lifeCyleActivity, mBoolean));

        String down21 = "2754, 810, 486, 864, 513, 405, 486, 432, 486, 918, 891, 432, 459, 432, 486, 405, 486, 405, 486, 432, 486, 405, 486, 405, 486, 432, 486, 378, 999, 810, 999, 432, 459, 810, 513, 405, 972, 86427";
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 37037, down21, irManager, lifeCyleActivity, mBoolean));

        String four4 = "2754, 810, 486, 891, 513, 405, 486, 432, 486, 945, 891, 459, 459, 459, 486, 405, 486, 405, 486, 432, 486, 432, 486, 432, 486, 459, 486, 378, 513, 405, 540, 351, 540, 378, 540, 405, 999, 783, 513, 405, 486, 86022";
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four, 37037, four4, irManager, lifeCyleActivity, mBoolean));

        // Nine is the last button bound. Any new button needs its own id in the layout plus a
        // listener built with the same arguments.
        String nine9 = "2754, 810, 486, 891, 513, 432, 486, 432, 486, 945, 891, 405, 486, 405, 513, 405, 513, 405, 486, 405, 513, 378, 513, 405, 486, 405, 513, 405, 513, 405, 486, 405, 513, 378, 999, 837, 513, 378, 999, 86427";
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine, 37037, nine9, irManager, lifeCyleActivity, mBoolean));
        // The returned view is the same object held in the view field, so later code in the
        // fragment can reach the bound buttons through it.
        return view;

    }
}
