/*
 * Builds a second remote-control screen on the same fragment_philipstvremote layout as PhilipsTV8,
 * with the same setup order. It inflates the layout, fetches the IR manager and the application
 * context, runs RepeatedCode.sameCode, and sets the LgActivity flag. Only then does it attach one
 * ClickListener per button. It differs in the key set and the values passed: Mute is wired here
 * and the coloured keys are not. The numeric value also varies per button, 38000 for most and
 * 39000 for a few.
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
 * Has only the implicit no-argument constructor, which the framework calls when it recreates the
 * fragment, so all wiring is done in onCreateView.
 */
public class PhilipsTV9 extends Fragment {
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
     * Captures this at construction, so RepeatedCode receives this exact fragment instance.
     */
    Fragment fragment = this;
    /**
     * False unless the host's simple class name is LgActivity. It has to be final before the first
     * listener is created, because each listener keeps the value it was given.
     */
    Boolean mBoolean = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // Needs an attached fragment, because getActivity() is null once the fragment is detached
        // and this call would then throw.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // Uses the application context, whose lifetime is the whole process rather than the host
        // activity.
        context = getActivity().getBaseContext().getApplicationContext();

        //Get the name of activity in which this fragment is added
        activity = getActivity().getClass().getSimpleName();

        //Get the activity hosting this fragment
        FragmentActivity mActivity = getActivity();

        //Repetitive code
        RepeatedCode repeatedCode = new RepeatedCode(view, activity, fragment, mActivity);
        // Called before the listeners are attached, so any click listener it puts on these same
        // ids is overwritten below. A view keeps only one.
        repeatedCode.sameCode();

        //If the fragment is hosted by LgActivity, flag it for the click listeners
        if (activity.equals("LgActivity")) {
            // Only an exact match on the simple name LgActivity reaches this line, so for example
            // a host named MainActivity leaves the flag false.
            mBoolean = true;
        }

        // Each listener is built with this fragment's own values for its key, so one ClickListener
        // class handles every button without knowing which screen it belongs to.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 38000, "1690, 1664, 1690, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1664, 1690, 806, 858, 806, 858, 806, 858, 84058", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 38000, "1690, 832, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1664, 1690, 1690, 1690, 1690, 858, 84058", irManager, mActivity, mBoolean));
        // Volume_Down passes 39000 while its neighbours pass 38000. The value travels with each
        // listener, so buttons in one fragment may differ. Volume_Up, OK, eight and Power also
        // pass 39000.
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 39000, "1625, 800, 825, 775, 825, 775, 825, 775, 825, 775, 825, 775, 825, 775, 825, 1600, 1625, 1600, 1625, 1600, 825, 80875", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 38000, "1690, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1690, 1638, 858, 806, 1690, 83564", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 38000, "1690, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1690, 806, 858, 806, 858, 1638, 858, 82680", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 38000, "1690, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 1690, 806, 858, 806, 858, 1638, 858, 82680", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 39000, "1625, 775, 825, 750, 825, 750, 825, 750, 825, 750, 825, 750, 825, 750, 825, 1575, 1625, 1600, 825, 750, 1625, 80350", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 38000, "1690, 806, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 1638, 1690, 806, 858, 780, 858, 780, 858, 83538", irManager, mActivity, mBoolean));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five, 38000, "858, 832, 1690, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 1664, 1690, 1690, 858, 83356", irManager, mActivity, mBoolean));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven, 38000, "858, 832, 1690, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 1664, 858, 832, 858, 832, 858, 83356", irManager, mActivity, mBoolean));
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view, context, R.id.OK, 39000, "825, 800, 825, 800, 1625, 800, 825, 800, 825, 800, 825, 800, 825, 1600, 1625, 1600, 825, 800, 825, 800, 1625, 81400", irManager, mActivity, mBoolean));
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight, 39000, "825, 800, 825, 800, 1625, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 1600, 1625, 800, 825, 800, 825, 81375", irManager, mActivity, mBoolean));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three, 38000, "858, 806, 1690, 832, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1664, 858, 806, 858, 83356", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power, 39000, "825, 775, 1625, 775, 825, 775, 825, 775, 825, 775, 825, 775, 825, 1575, 1625, 775, 825, 775, 825, 775, 825, 775, 825, 80325", irManager, mActivity, mBoolean));
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine, 38000, "858, 806, 1690, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1664, 1690, 806, 858, 1664, 858, 83122", irManager, mActivity, mBoolean));
        // Mute is wired in this fragment only. PhilipsTV8 attaches no listener to this id.
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute, 38000, "858, 806, 1690, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1664, 858, 806, 1690, 1664, 858, 83122", irManager, mActivity, mBoolean));
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context, R.id.Menu, 38000, "858, 806, 1690, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 858, 806, 858, 806, 858, 806, 858, 82706", irManager, mActivity, mBoolean));
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one, 38000, "858, 806, 1690, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 806, 858, 1638, 858, 82706", irManager, mActivity, mBoolean));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four, 38000, "858, 780, 858, 780, 1690, 806, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 1638, 1690, 806, 858, 83278", irManager, mActivity, mBoolean));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six, 38000, "858, 780, 858, 780, 1690, 806, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 1638, 858, 780, 1690, 83278", irManager, mActivity, mBoolean));
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two, 38000, "858, 780, 858, 780, 1690, 806, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 1638, 1690, 83278", irManager, mActivity, mBoolean));
        // All listeners are attached before the view is returned. Registration order among the ids
        // has no effect, because each call targets a different view.
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero, 38000, "858, 780, 858, 780, 1690, 806, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 780, 858, 83252", irManager, mActivity, mBoolean));
        // Returned unattached, since inflate used attachToRoot false and the framework places the
        // view into the container.
        return view;
    }
}
