/*
 * Builds a remote-control screen by inflating a layout, fetching the system infrared service, and
 * giving each button a ClickListener that carries that service, the button's id, a carrier
 * frequency and a comma-separated string of numbers. A RepeatedCode helper is set up on the same
 * view and host activity before those listeners are attached. The host activity's simple class
 * name decides a flag, which is true only for "LgActivity" and is passed unchanged to every
 * listener. Every button uses 38400 except Dot, which uses 36000. All the work happens in
 * onCreateView, so nothing is wired until the fragment's view is created.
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

public class PhilipsTV2 extends Fragment {
    /**
     * Obtained in onCreateView and shared by every listener. getSystemService returns null on
     * devices without an infrared emitter, and that null is passed to the listeners as is.
     */
    private ConsumerIrManager irManager;
    /**
     * Holds the inflated layout that onCreateView returns. The same object is handed to
     * RepeatedCode and to each ClickListener, so they all work on one view tree.
     */
    View view;
    /**
     * The application context, not the activity, so listeners holding it do not keep the activity
     * alive after it is destroyed.
     */
    Context context;
    /**
     * The host activity's simple class name. The flag check compares against it literally, so
     * renaming the host class changes the result.
     */
    String activity;

    private ViewPager viewPager;
    // Database helper that will provide us access to the database
    private PetDbHelper mDbHelper;

    /**
     * Refers to this instance and is set during construction, so it is already valid when handed
     * to RepeatedCode.
     */
    Fragment fragment = this;

    SQLiteDatabase db;
    Cursor cursor;

    int x = 0;
    String first;
    /**
     * Starts false and can only be set to true in onCreateView. If the view is created again for
     * the same fragment, it keeps the earlier true value. It is set before any listener is built,
     * so each listener gets the final value.
     */
    Boolean mBoolean = false;


    /**
     * Order matters here. The view, the IR service, the context and the flag must all exist before
     * the listeners are constructed, because each listener receives them as constructor arguments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached to its activity.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        context = getActivity().getBaseContext().getApplicationContext();
        activity = getActivity().getClass().getSimpleName();
        FragmentActivity lifecycleActivity = getActivity();

        // RepeatedCode gets the same view and activity and runs before this method's own listeners
        // are set. A View holds only one click listener, so any listener it set on one of the ids
        // below is replaced by the one set here.
        RepeatedCode repeatedCode = new RepeatedCode(view, activity, fragment, lifecycleActivity);
        repeatedCode.sameCode();

        // Exact, case-sensitive match. A host named "LgActivity" yields true, and any other name,
        // such as "PhilipsActivity", leaves false.
        if (activity.equals("LgActivity")) mBoolean = true;

        // Each button follows the same pattern: the listener receives its own view id, so one
        // ClickListener class can serve every button, plus a frequency and a number string that
        // differ per button. Editing a string changes only that button.
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left,
                38400, "1794, 832, 910, 858, 910, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 1742, 1794, 1742, 1794, 1742, 910, 91780", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right,
                38400, "1794, 832, 910, 858, 910, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 1742, 1794, 1742, 910, 832, 1794, 92690", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context, R.id.Menu,
                38400, "1794, 832, 910, 858, 910, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 1742, 1794, 832, 910, 1742, 1794, 92690", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down,
                38400, "1794, 832, 910, 858, 910, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 1742, 1794, 832, 910, 858, 910, 1742, 910, 91780", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up,
                38400, "1820, 806, 910, 832, 910, 806, 910, 832, 884, 858, 910, 858, 884, 858, 910, 1716, 1794, 832, 910, 858, 910, 832, 910, 92690", irManager, lifecycleActivity, mBoolean));

        // The number keys two and three share a leading sequence with each other and with one, and
        // they diverge only toward the end. Copying one key's string to another changes which
        // values that key sends.
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two,
                38400, "936, 806, 910, 832, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 858, 884, 858, 910, 832, 910, 1742, 1794, 92690", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three,
                38400, "936, 806, 910, 832, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 858, 884, 858, 910, 832, 910, 1742, 910, 858, 910, 91780", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one,
                38400, "936, 806, 936, 832, 1794, 806, 910, 832, 884, 832, 910, 832, 910, 806, 910, 806, 910, 858, 910, 832, 910, 858, 910, 1716, 910, 91780", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Back).setOnClickListener(new ClickListener(view, context, R.id.Back,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 1768, 1768, 858, 910, 832, 910, 1742, 1794, 92690", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 1768, 1768, 858, 910, 832, 910, 858, 910, 1742, 910, 91780", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 1768, 1768, 858, 910, 858, 884, 858, 910, 832, 910, 92690", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 1742, 1794, 832, 910, 858, 910, 1742, 910, 91780", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 1742, 1794, 832, 910, 858, 910, 832, 910, 92690", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 858, 884, 1768, 1768, 858, 910, 1742, 910, 91780", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 858, 884, 1768, 1768, 858, 910, 832, 910, 92690", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 858, 884, 1768, 884, 858, 1794, 1742, 910, 91780", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 858, 884, 858, 910, 1742, 1794, 1742, 910, 91780", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four,
                38400, "910, 806, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 858, 884, 858, 910, 1742, 1794, 832, 910, 92690", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 858, 884, 858, 910, 1742, 910, 832, 1794, 92690", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 858, 884, 858, 910, 1742, 910, 832, 910, 858, 910, 91780", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero,
                38400, "910, 832, 910, 858, 1794, 832, 910, 858, 884, 858, 910, 858, 884, 858, 910, 858, 884, 858, 910, 832, 910, 858, 910, 832, 910, 92690", irManager, lifecycleActivity, mBoolean));

        // Power and Source use the same 38400 frequency as the other keys but start with a
        // different opening run of values from the navigation and volume keys.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power,
                38400, "884, 858, 910, 858, 1768, 858, 910, 832, 910, 858, 910, 832, 910, 858, 910, 832, 910, 1742, 910, 858, 1768, 858, 910, 92690", irManager, lifecycleActivity, mBoolean));

        view.findViewById(R.id.Source).setOnClickListener(new ClickListener(view, context, R.id.Source,
                38400, "884, 858, 1794, 832, 910, 858, 910, 832, 910, 858, 910, 832, 910, 1742, 910, 858, 910, 832, 1794, 858, 884, 858, 910, 92690", irManager, lifecycleActivity, mBoolean));

        // Dot is the only button with 36000 instead of 38400, and its string is much longer than
        // the others. Any change to the listener's handling of the number string must also cope
        // with this length.
        view.findViewById(R.id.Dot).setOnClickListener(new ClickListener(view, context, R.id.Dot,
                36000, "2592, 864, 432, 864, 432, 432, 432, 432, 1296, 1296, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 864, 432, 432, 864, 864, 432, 432, 864, 432, 432, 864, 19440, 2592, 837, 432, 837, 432, 432, 432, 432, 432, 837, 864, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 432, 864, 432, 432, 837, 864, 432, 432, 837, 432, 432, 864, 19440", irManager, lifecycleActivity, mBoolean));


        // Fragment displays whatever view this returns. The listeners above stay attached to it
        // for as long as the view lives.
        return view;
    }




}
