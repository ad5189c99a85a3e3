/*
 * Builds the button screen of an infrared remote as a fragment. onCreateView inflates one shared
 * layout, looks up the device's ConsumerIrManager and an application context, and records the
 * simple class name of the hosting activity. It then hands the view and that name to RepeatedCode
 * through views(), derives a flag from the host name, and gives each button its own ClickListener.
 * Every listener carries the button's id, an integer and a comma-separated number string. The
 * fields written in onCreateView are shared state, so their order matters: views() reads view and
 * activity, and each listener copies the flag's current value.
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
import androidx.viewpager.widget.ViewPager;

import com.quasanor.philipstvremote.data.PetDbHelper;

/**
 * Fragment whose only lifecycle override is onCreateView, so every button is wired there. Each
 * time the fragment's view is recreated, a fresh set of listeners is built for the new view.
 */
public class PhilipsTV14 extends Fragment {
   String first;
   SQLiteDatabase db;
   Cursor cursor;
  /**
   * Holds the layout inflated in onCreateView. It must be assigned before views() runs, because
   * views() passes this field, not the local v, to RepeatedCode.
   */
  View view;
    /**
     * Simple class name of the hosting activity. It is compared as a literal string to choose the
     * flag and is also handed to RepeatedCode, so renaming the activity class changes both
     * results.
     */
    String activity;
    /**
     * Looked up once per onCreateView and shared by every ClickListener created in that call.
     */
    private ConsumerIrManager irManager;
    /**
     * Application context reached through the host's base context. The context argument each
     * listener receives is therefore the application-wide one, separate from the activity passed
     * alongside it.
     */
    Context context;
    private ViewPager viewPager;
    /**
     * Reference to this fragment, set when the instance is constructed and used by views() to hand
     * the fragment to RepeatedCode.
     */
    Fragment fragment = this;
    private PetDbHelper mDbHelper;
    int x = 0;
/**
 * Flag handed to every ClickListener. It starts false and is only ever set to true, in
 * onCreateView, before any listener is constructed.
 */
Boolean mBoolean = false;
    /**
     * Inflates the layout, gathers the shared objects, then wires every button. All listeners
     * receive the same view, context, manager, activity and flag, and differ only in button id,
     * integer and number string. Returns the inflated root for the framework to place in
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; passing true would attach it here as well.
        final View v = inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        view = v;
        // getActivity() is non-null here because the fragment is attached during onCreateView. The
        // cast matches the manager type the platform returns for this service name.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        context = getActivity()
                .getBaseContext()
                .getApplicationContext();


        // getSimpleName drops the package, so only the bare class name takes part in the
        // comparison below.
        activity = getActivity()
                .getClass().getSimpleName();
        // Must run after view and activity are assigned; called any earlier, RepeatedCode would
        // receive null for both.
        views();
        // ClickListener gets a flag telling whether the host is the LG activity
        if (activity.equals("LgActivity")) {
            // Trace: a host whose simple name is LgActivity sets true here, while any other name,
            // such as MainActivity, leaves false. Each constructor below receives the field's
            // value at the moment it is built, so this assignment has to precede all of them.
            mBoolean = true;
        }


        // Every button follows one pattern: the id given to findViewById is repeated as the
        // listener's id argument, and the integer and string belong to that key together. Changing
        // one without the other pairs a button with mismatched data. If the layout lacks the id,
        // findViewById returns null and this call throws.
        view.findViewById(R.id.Power)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.Power,
                        38000,
                        "858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 858, 806, 1716, 806, 858, 84370, 858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 858, 806, 1716, 806, 858, 98800"
                        ,
                        irManager,
                        getActivity(),
                        mBoolean));

        // Uses 37000 where Power uses 38000. The integer is chosen per key, so copy it together
        // with its string when adding or moving a button.
        view.findViewById(R.id.Navigate_Right)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.Navigate_Right,
                        37000, "1782, 810, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 1674, 1782, 1674, 891, 837, 1782, 86616, 1782, 810, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 1674, 1782, 1674, 891, 837, 1782, 99900",
                        irManager,
                        getActivity(), mBoolean));

        // Shares 37000 with Navigate_Right, and its string has its own length and values.
        view.findViewById(R.id.Navigate_Left)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.Navigate_Left,
                        37000, "1782, 1647, 1782, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 1674, 1782, 1647, 1782, 1647, 891, 85779, 1782, 1647, 1782, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 1674, 1782, 1647, 1782, 1647, 891, 99900"
                        , irManager,
                        getActivity(), mBoolean));

        view.findViewById(R.id.Navigate_Down)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.Navigate_Down,
                        37000, "1782, 1647, 1782, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 1647, 1782, 810, 891, 810, 891, 1647, 891, 85725, 1782, 1647, 1782, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 1647, 1782, 810, 891, 810, 891, 1647, 891, 99900",
                        irManager,
                        getActivity(), mBoolean));

        // Navigate_Up goes back to 38000, while the other three arrow keys use 37000.
        view.findViewById(R.id.Navigate_Up)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.Navigate_Up,
                        38000, "1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 806, 858, 806, 858, 84656, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 806, 858, 806, 858, 98800",
                        irManager,
                        getActivity(), mBoolean));
        view.findViewById(R.id.Menu)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.Menu,
                        38000, "1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 1612, 1716, 83824, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 1612, 1716, 98800",
                        irManager,
                        getActivity(), mBoolean));
        // Of the four colour keys, Blue and Yellow use 38000 and Green and Red use 37000.
        view.findViewById(R.id.Blue)
                .setOnClickListener(new
                        ClickListener(v,
                        context,
                        R.id.Blue,
                        38000, "1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 1586, 858, 806, 858, 806, 1716, 83824, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 1586, 858, 806, 858, 806, 1716, 98800",
                        irManager,
                        getActivity(), mBoolean));

        // Input is one of the keys at 37000, like three, Green, Red and the Navigate keys other
        // than Up.
        view.findViewById(R.id.Input)
                .setOnClickListener(new
                        ClickListener(v, context, R.id.Input,
                        37000, "891, 837, 1782, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 1674, 891, 837, 891, 837, 1782, 837, 891, 837, 891, 86832, 891, 837, 1782, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 1674, 891, 837, 891, 837, 1782, 837, 891, 837, 891, 99900",
                        irManager,
                        getActivity(), mBoolean));
        // one
        view.findViewById(R.id.one).setOnClickListener(new
        ClickListener(v, context, R.id.one, 38000,
                "858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 858, 83538, 858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 858, 98800"
                ,
                irManager,
                        getActivity(), mBoolean));

        // Digits one to zero each get their own listener instance and their own string; no two
        // keys share a listener.
        view.
                findViewById(R.id.two)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.two,
                        38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1586, 1716, 84266, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1586, 1716, 98800",
                        irManager,
                        getActivity(), mBoolean));

        // three is the only digit key built with 37000; the other nine digits use 38000.
        view.findViewById(R.id.three)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.three,
                        37000, "891, 810, 891, 810, 1782, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 1674, 891, 810, 891, 85806, 891, 810, 891, 810, 1782, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 1674, 891, 810, 891, 99900"
                        ,
                        irManager,
                        getActivity(), mBoolean));

view.
        findViewById(R.id.four)
        .setOnClickListener(new
        ClickListener(v,
        context, R.id.four,
        38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1586, 1716, 806, 858, 84240, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1586, 1716, 806, 858, 98800",
                        irManager,
                        getActivity(), mBoolean));

        view.findViewById(R.id.five)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.five,
                        38000, "858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 1612, 858, 83538, 858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 1612, 858, 98800"
                        ,
                        irManager,
                        getActivity(), mBoolean));

        view.findViewById(R.id.six)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.six,
                        38000, "858, 806, 858, 806, 1716, 832, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 858, 806, 1716, 84370, 858, 806, 858, 806, 1716, 832, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 858, 806, 1716, 98800"
                        ,
                        irManager,
                        getActivity(), mBoolean));

        view.findViewById(R.id.seven)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.seven,
                        38000, "858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1586, 858, 806, 858, 806, 858, 83460, 858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1586, 858, 806, 858, 806, 858, 98800"
                        ,
                        irManager,
                        getActivity(), mBoolean));


        view.findViewById(R.id.eight)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.eight,
                        38000, "858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 806, 858, 84968, 858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 806, 858, 98800"
                        , irManager,
                        getActivity(), mBoolean));


        view.findViewById(R.id.nine).setOnClickListener(new
                ClickListener(v, context, R.id.nine,
                        38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 1612, 858, 83434, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 1612, 858, 98800"
                        ,
                        irManager,
                        getActivity(), mBoolean));

        // zero is wired last among the digits and is found by its own id, not by position in the
        // layout.
        view.findViewById(R.id.zero).setOnClickListener(new
                ClickListener(v, context, R.id.zero,
                        38000, "858, 806, 858, 806, 1716, 832, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 84500, 858, 806, 858, 806, 1716, 832, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 98800"
                        ,
                        irManager,
                        getActivity(),mBoolean));

        // Mute is built like the digit keys, with 38000 and a single literal string.
        view.findViewById(
                R.id.Mute)
                .setOnClickListener(new
                        ClickListener(v, context,
                        R.id.Mute, 38000,
                        "858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 858, 806, 1716, 1638, 858, 83616, 858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 858, 806, 1716, 1638, 858, 98800"
                        ,
                        irManager,
                        getActivity(), mBoolean));

        // Channel_Up and Channel_Down differ only in id and string; both use 38000.
        view.findViewById(R.id.Channel_Up)
                .setOnClickListener(new
                        ClickListener(
                        v, context,
                        R.id.Channel_Up,
                        38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 84188, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 98800"
                        ,
                        irManager,
                        getActivity(), mBoolean));

        view.
                findViewById(R.id.Channel_Down)
                .setOnClickListener(new
                        ClickListener(
                        v, context, R.id.Channel_Down, 38000,
                        "858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 806, 858, 806, 858, 1638, 858, 83616, 858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 806, 858, 806, 858, 1638, 858, 98800"
                        ,
                        irManager,
                        getActivity(), mBoolean));
        // Green uses 37000, unlike Blue above and Yellow below.
        view.findViewById(R.id.Green)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.Green,
                        37000, "1782, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 1674, 1782, 1647, 891, 810, 1782, 810, 891, 86589, 1782, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 810, 891, 1674, 1782, 1647, 891, 810, 1782, 810, 891, 99900"
                        ,
                        irManager,
                        getActivity(), mBoolean));

        view.findViewById(R.id.Yellow)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.Yellow, 38000,
                        "1716, 1586, 1716, 832, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 1586, 858, 806, 1716, 1586, 858, 82992, 1716, 1586, 1716, 832, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 1586, 858, 806, 1716, 1586, 858, 98800"
                        ,
                        irManager,
                        getActivity(), mBoolean));
        // Red uses 37000, matching Green.
        view.findViewById(R.id.Red)
                .setOnClickListener(new
                        ClickListener(v,
                        context, R.id.Red,
                        37000, "1782, 1647, 1782, 810, 891, 837, 891, 837, 891, 837, 891, 1674, 1782, 1647, 1782, 1647, 891, 837, 891, 85779, 1782, 1647, 1782, 810, 891, 837, 891, 837, 891, 837, 891, 1674, 1782, 1647, 1782, 1647, 891, 837, 891, 99900"
                        ,
                        irManager,
                        getActivity(), mBoolean));


        // Volume_Up and Volume_Down both use 38000, and each string is passed unchanged as one
        // literal.
        view.findViewById(R.id.Volume_Up)
                .setOnClickListener(new
                        ClickListener(
                        v, context,
                        R.id.Volume_Up, 38000,
                        "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 806, 858, 806, 858, 84240, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 806, 858, 806, 858, 98800"
                        ,
                        irManager,
                        getActivity(), mBoolean));

        view.findViewById(R.id.Volume_Down)
                .setOnClickListener(new
                        ClickListener(
                        v, context, R.id.Volume_Down, 38000,
                        "858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 806, 858, 1612, 858, 84110, 858, 806, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 1716, 806, 858, 806, 858, 1612, 858, 98800"
                        ,
                        irManager,
                        getActivity(), mBoolean));


        // Returns the same object stored in view, so the fragment's view and the field refer to
        // one layout.
        return v;
    }

    /**
     * Builds a RepeatedCode from the current view, host name, this fragment and the host activity,
     * and calls sameCode on it at once. The instance is not stored, so this fragment keeps no
     * reference to it after the call.
     */
    private void views() {
        new RepeatedCode(view, activity,
                fragment, getActivity())
                .sameCode();
    }

}
