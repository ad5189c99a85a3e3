/*
 * Builds the view for one TV remote page and binds each of its buttons to an infrared-sending
 * click handler. onCreateView inflates the layout, gets the platform's ConsumerIrManager, and
 * passes the inflated view and host activity to RepeatedCode for shared setup. It then looks up
 * each button by id and gives it a ClickListener carrying that button's id, a frequency value, a
 * comma-separated timing string, the IR manager, the host activity and a flag for LgActivity. The
 * flag, the context and the view must all be set before the listeners are built, because each
 * listener receives them when it is constructed.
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
 * Fragment whose only override is onCreateView; the fields hold values made there so they can be
 * passed into the listeners and helpers.
 */
public class PhilipsTV6 extends Fragment {
    String first;
    /**
     * Holds this fragment so it can be passed to RepeatedCode as its Fragment argument.
     */
    Fragment fragment = this;
    private PetDbHelper mDbHelper;
    /**
     * Root of the inflated layout; every findViewById below searches inside it, so it must be
     * assigned before any lookup.
     */
    View view;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Simple class name of the host activity, used both by RepeatedCode and by the LgActivity
     * comparison.
     */
    String activity;
    Context context;
    /**
     * Starts false and becomes true only for LgActivity; it is a boxed Boolean passed to each
     * listener.
     */
    Boolean mBoolean = false;
    int x = 0;
    private ViewPager viewPager;
    /**
     * Keeps the same manager that the listeners receive through the local mCIR.
     */
    private ConsumerIrManager irManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this view and the framework adds it
        // to container itself; passing true would attach it a second time.
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);

        // getSystemService returns Object, so the cast is needed; the fragment is attached during
        // onCreateView, so getActivity() is available here.
        ConsumerIrManager mCIR = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        irManager = mCIR;

        // Application context, which lives for the whole process rather than for one activity
        // instance.
        context = getActivity().getBaseContext().getApplicationContext();

        // getSimpleName drops the package, so the check below matches on the bare class name only;
        // a subclass with another name would not match.
        activity = getActivity().getClass().getSimpleName();
        FragmentActivity activity1 = getActivity();
        // Shared setup runs before the buttons are wired. If sameCode sets a click listener on any
        // id used below, that listener is replaced, because a View holds only one OnClickListener.
        RepeatedCode repeatedCode = new RepeatedCode(view, activity, fragment, activity1);
        repeatedCode.sameCode();

        // The click listeners behave differently when hosted by LgActivity
        if (activity.equals("LgActivity")) {
            // Must be set before any ClickListener is constructed. Each one receives the Boolean
            // value current at construction, so changing mBoolean later would not reach listeners
            // that already exist.
            mBoolean = true;
        }
        // Every button follows the same pattern: find the view by id inside the inflated root,
        // then attach a listener built from that id and its own timing string. If the layout lacks
        // an id, findViewById returns null and setOnClickListener throws.
        View Ok = view.findViewById(R.id.OK);
        // The timing string is passed exactly as written; ClickListener decides how it is split
        // and used.
        Ok.setOnClickListener(new ClickListener(view, context, R.id.OK, 38000, "1846, 858, 936, 832, 936, 806, 936, 832, 910, 832, 910, 832, 936, 832, 936, 1664, 1846, 1664, 936, 806, 936, 832, 910, 83200, 1846, 858, 910, 832, 910, 806, 936, 806, 936, 832, 910, 832, 910, 832, 910, 1664, 1846, 1664, 936, 832, 910, 832, 936, 98696", mCIR, activity1, mBoolean));
        View Menu = view.findViewById(R.id.Menu);
        // Each listener gets its own string, so changing one button's timing affects only that
        // button.
        Menu.setOnClickListener(new ClickListener(view, context, R.id.Menu, 38000, "1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 1638, 1716, 85800, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 1638, 1716, 99112", mCIR, activity1, mBoolean));
        View NavigateUp = view.findViewById(R.id.Navigate_Up);
        // This string is shorter than most of the others; its length is kept as written.
        NavigateUp.setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 38000, "1716, 1638, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 806, 858, 806, 858, 85800", mCIR, activity1, mBoolean));
        View NavigateRight = view.findViewById(R.id.Navigate_Right);
        // Left and right have separate strings even though they are listed next to each other;
        // they are not shared.
        NavigateRight.setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 38000, "1716, 1638, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 1638, 858, 806, 1716, 85254, 1716, 1638, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 1638, 858, 806, 1716, 98462", mCIR, activity1, mBoolean));
        View NavigateLeft = view.findViewById(R.id.Navigate_Left);
        NavigateLeft.setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 38000, "1716, 1638, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 1638, 1716, 1638, 858, 84968, 1716, 1638, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 1638, 1716, 1638, 858, 99112", mCIR, activity1, mBoolean));
        View NavigateDown = view.findViewById(R.id.Navigate_Down);
        NavigateDown.setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 38000, "1716, 1638, 1716, 806, 858, 780, 858, 780, 858, 780, 858, 780, 858, 1638, 1716, 806, 858, 780, 858, 1638, 858, 84968, 1716, 1638, 1716, 806, 858, 780, 858, 780, 858, 780, 858, 780, 858, 1638, 1716, 806, 858, 780, 858, 1638, 858, 99112", mCIR, activity1, mBoolean));
        View VolumeDown = view.findViewById(R.id.Volume_Down);
        // Volume down and volume up (further down) are set up independently, and neither depends
        // on the other being wired first.
        VolumeDown.setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 806, 858, 1638, 858, 84448, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 806, 858, 1638, 858, 98462", mCIR, activity1, mBoolean));
        View seven = view.findViewById(R.id.seven);
        // The digit keys are not set up in numeric order; each is found by its own id, so the
        // order of these calls does not matter.
        seven.setOnClickListener(new ClickListener(view, context, R.id.seven, 38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1664, 858, 806, 858, 806, 858, 85436, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1664, 858, 806, 858, 806, 858, 99606", mCIR, activity1, mBoolean));
        View one = view.findViewById(R.id.one);
        one.setOnClickListener(new ClickListener(view, context, R.id.one, 38000, "858, 832, 1716, 806, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 1664, 858, 85384, 858, 832, 1716, 806, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 1664, 858, 99606", mCIR, activity1, mBoolean));
        View six = view.findViewById(R.id.six);
        six.setOnClickListener(new ClickListener(view, context, R.id.six, 38000, "858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 858, 806, 1716, 84864, 858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 858, 806, 1716, 97968", mCIR, activity1, mBoolean));
        View Input = view.findViewById(R.id.Input);
        // Input uses the same frequency value and argument list as the other buttons; only its id
        // and string differ.
        Input.setOnClickListener(new ClickListener(view, context, R.id.Input, 38000, "858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 858, 806, 858, 806, 1716, 780, 858, 806, 858, 84812, 858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 858, 806, 858, 806, 1716, 780, 858, 806, 858, 97968", mCIR, activity1, mBoolean));
        View Mute = view.findViewById(R.id.Mute);
        Mute.setOnClickListener(new ClickListener(view, context, R.id.Mute, 38000, "858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 858, 806, 1716, 1638, 858, 84032, 858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1612, 858, 806, 1716, 1638, 858, 97968", mCIR, activity1, mBoolean));
        View Power = view.findViewById(R.id.Power);
        // Power is wired like every other button, with no extra check before its listener is
        // attached.
        Power.setOnClickListener(new ClickListener(view, context, R.id.Power, 38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 858, 806, 1716, 806, 858, 85254, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 858, 806, 1716, 806, 858, 98462", mCIR, activity1, mBoolean));
        View five = view.findViewById(R.id.five);
        five.setOnClickListener(new ClickListener(view, context, R.id.five, 38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 1638, 858, 84968, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 1638, 858, 99112", mCIR, activity1, mBoolean));
        View two = view.findViewById(R.id.two);
        two.setOnClickListener(new ClickListener(view, context, R.id.two, 38000, "858, 832, 1716, 806, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 1638, 1716, 85800, 858, 832, 1716, 806, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 1638, 1716, 99112", mCIR, activity1, mBoolean));
        View ChannelUp = view.findViewById(R.id.Channel_Up);
        // Channel up and channel down each get their own listener instance; no listener object is
        // reused across buttons.
        ChannelUp.setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1664, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 85254, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1664, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 98462", mCIR, activity1, mBoolean));
        View VolumeUp = view.findViewById(R.id.Volume_Up);
        VolumeUp.setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 38000, "858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 780, 858, 806, 858, 806, 858, 84864, 858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 780, 858, 806, 858, 806, 858, 97968", mCIR, activity1, mBoolean));
        View eight = view.findViewById(R.id.eight);
        eight.setOnClickListener(new ClickListener(view, context, R.id.eight, 38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 806, 858, 85280, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 806, 858, 98462", mCIR, activity1, mBoolean));
        View nine = view.findViewById(R.id.nine);
        nine.setOnClickListener(new ClickListener(view, context, R.id.nine, 38000, "858, 832, 1716, 780, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 1638, 1716, 780, 858, 1638, 858, 84994, 858, 832, 1716, 780, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 1638, 1716, 780, 858, 1638, 858, 99112", mCIR, activity1, mBoolean));
        View four = view.findViewById(R.id.four);
        four.setOnClickListener(new ClickListener(view, context, R.id.four, 38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 85566, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 98800", mCIR, activity1, mBoolean));
        View zero = view.findViewById(R.id.zero);
        // Zero is bound like the other digits, through its own id and string.
        zero.setOnClickListener(new ClickListener(view, context, R.id.zero, 38000, "858, 832, 1716, 806, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 85852, 858, 832, 1716, 806, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 99112", mCIR, activity1, mBoolean));
        View Previous = view.findViewById(R.id.Previous);
        // Previous shares context, mCIR, activity1 and mBoolean with every other listener; only
        // the id and the string change.
        Previous.setOnClickListener(new ClickListener(view, context, R.id.Previous, 38000, "858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 780, 858, 806, 858, 1638, 1716, 84890, 858, 806, 1716, 780, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 780, 858, 806, 858, 1638, 1716, 97968", mCIR, activity1, mBoolean));
        View ChannelDown = view.findViewById(R.id.Channel_Down);
        ChannelDown.setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 38000, "858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 806, 858, 806, 858, 1638, 858, 84994, 858, 806, 1716, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1716, 806, 858, 806, 858, 806, 858, 1638, 858, 99112", mCIR, activity1, mBoolean));
        View three = view.findViewById(R.id.three);
        // Three is the only button built with 37000 instead of 38000 as its fourth argument, and
        // its string uses different values from the other digits.
        three.setOnClickListener(new ClickListener(view, context, R.id.three, 37000, "891, 837, 1782, 810, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 1674, 891, 837, 891, 87237, 891, 837, 1782, 810, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 837, 891, 1674, 891, 837, 891, 101736", mCIR, activity1, mBoolean));

        View back = view.findViewById(R.id.Back);
        // Back is wired after all the others; since each call targets a different id, moving it
        // elsewhere in the sequence changes nothing.
        back.setOnClickListener(new ClickListener(view, context, R.id.Back, 38000, "1768, 832, 910, 832, 910, 806, 910, 806, 884, 832, 884, 832, 858, 858, 910, 1664, 1768, 1690, 884, 858, 884, 832, 858, 88530, 1768, 832, 910, 832, 910, 806, 858, 858, 858, 858, 884, 832, 910, 806, 910, 1690, 1768, 1690, 910, 806, 858, 858, 884, 98800", mCIR, activity1, mBoolean));

        // Returns the inflated root with all listeners attached; the fragment manager adds it to
        // container.
        return view;
    }

}
