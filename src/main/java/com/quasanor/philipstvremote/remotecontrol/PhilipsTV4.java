/*
 * Builds a remote-control screen as a fragment. It inflates one layout, finds each button by id
 * and attaches a ClickListener that carries a fixed number string for that button. The infrared
 * manager, application context, host activity and a host-dependent flag are gathered once in
 * onCreateView and shared by every listener. Setup common to other screens is handed to
 * RepeatedCode before the buttons are wired. Button behaviour is fixed when the listeners are
 * built, since each one receives all its data at construction and the fragment keeps no reference
 * to them.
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
 * The fields this class uses are assigned in onCreateView, so they hold meaningful values only
 * after the view has been created.
 */
public class PhilipsTV4 extends Fragment {
    Context context;
    /**
     * Reassigned on every onCreateView call, so after the view is recreated it points at the new
     * layout rather than the old one.
     */
    View view;
    SQLiteDatabase db;
    String activity;
    Cursor cursor;
    private ConsumerIrManager irManager;
    private PetDbHelper mDbHelper;
    private ViewPager viewPager;
    String first;
    /**
     * Set when the instance is constructed and handed to RepeatedCode, so that code works with
     * this exact fragment instance.
     */
    Fragment fragment = this;
    int x=00000;
    /**
     * Starts false and is only ever set to true in onCreateView. Nothing in this class resets it,
     * so once set it stays true for this instance.
     */
    Boolean mBoolean = false;

    /**@param layoutInflater The LayoutInflater object that can be used to inflate
     * any view in the fragment,
     *
     * @param container This is the parent view that the fragment's
     * UI will be attached to. The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState This Bundle is described as follows:
     * "If non-null, this fragment is being re-constructed from a previous saved state"
     * as given here.
     *
     * This method is called to have the fragment instantiate its user interface view.
     *
     * @return Return the View for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        /// Inflate the layout for this fragment
        view = layoutInflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // Fetched from the hosting activity. This needs the fragment to be attached, which holds
        // while onCreateView runs. The single manager instance is then shared by every listener
        // below.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // The application context outlives the activity. Listeners that keep this value therefore
        // do not hold on to the activity's own context.
        context = getActivity().getBaseContext().getApplicationContext();
        // The simple class name of the host. The check below compares it as an exact string, so
        // renaming the host activity class changes whether the flag gets set.
        activity = getActivity().getClass().getSimpleName();
        FragmentActivity activityF = getActivity();
        // Runs after inflation because it receives the freshly inflated view. It also runs before
        // any button listener is attached.
        new RepeatedCode(view, activity, fragment, activityF).sameCode();

        // Must come before the listeners are built. Each ClickListener receives the flag's value
        // at construction, so changing the field later would not reach listeners that already
        // exist.
        if (activity.equals("LgActivity")){mBoolean = true;}

        // Arguments are always in the same order: the root view, the application context, the
        // button's own id, the shared value 38095, that button's number string, the IR manager,
        // the host activity and the flag. For example, Red's string has 20 comma-separated
        // entries, ending in the larger value 91130.
        view.findViewById(R.id.Red)
                .setOnClickListener(new ClickListener(view, context, R.id.Red, 38095,
                        "1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 1794, 1794, 884, 884, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.Yellow)
                .setOnClickListener(new ClickListener(view, context, R.id.Yellow, 38095,
                        "1742, 1742, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 1742, 884, 884, 1742, 1742, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.Green)
                .setOnClickListener(new ClickListener(view, context, R.id.Green, 38095,
                        "1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 884, 884, 1794, 884, 884, 92014", irManager, activityF, mBoolean));
        view.findViewById(R.id.Navigate_Left)
                .setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 38095,
                        "1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 1794, 1794, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.Navigate_Right)
                .setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 38095,
                        "1742, 1742, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 1742, 884, 884, 1742, 92040", irManager, activityF, mBoolean));
        // OK's string has 22 entries, so the entry count varies from button to button. When
        // editing a string, keep the same comma-and-space format that every other button uses.
        view.findViewById(R.id.OK)
                .setOnClickListener(new ClickListener(view, context, R.id.OK, 38095,
                        "1742, 1742, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 1742, 884, 884, 884, 884, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.Menu)
                .setOnClickListener(new ClickListener(view, context, R.id.Menu, 38095,
                        "1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 1794, 1794, 92040", irManager, activityF, mBoolean));
        view.findViewById(R.id.Navigate_Down)
                .setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 38095,
                        "1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 1794, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.Navigate_Up)
                .setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 38095,
                        "1742, 1742, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 884, 884, 884, 884, 92040", irManager, activityF, mBoolean));
        view.findViewById(R.id.Blue)
                .setOnClickListener(new ClickListener(view, context, R.id.Blue, 38095,
                        "1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 1794, 884, 884, 884, 884, 92014", irManager, activityF, mBoolean));
        // The long entries differ between buttons: some strings use 1742 and others use 1794. Copy
        // the values for a button exactly rather than borrowing them from a neighbouring line.
        view.findViewById(R.id.Back)
                .setOnClickListener(new ClickListener(view, context, R.id.Back, 38095,
                        "884, 884, 884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 884, 884, 1742, 1742, 92040", irManager, activityF, mBoolean));
        view.findViewById(R.id.Channel_Down)
                .setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 38095,
                        "884, 884, 884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 884, 884, 884, 884, 1742, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.Volume_Down)
                .setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 38095,
                        "884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 1794, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.Volume_Up)
                .setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 38095,
                        "884, 884, 884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 884, 884, 884, 884, 92040", irManager, activityF, mBoolean));
        view.findViewById(R.id.nine)
                .setOnClickListener(new ClickListener(view, context, R.id.nine, 38095,
                        "884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 1794, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.eight)
                .setOnClickListener(new ClickListener(view, context, R.id.eight, 38095,
                        "884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 92040", irManager, activityF, mBoolean));
        view.findViewById(R.id.Mute)
                .setOnClickListener(new ClickListener(view, context, R.id.Mute, 38095,
                        "884, 884, 884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 884, 884, 1742, 1742, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.Power)
                .setOnClickListener(new ClickListener(view, context, R.id.Power, 38095,
                        "884, 884, 884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 884, 884, 1742, 884, 884, 92014", irManager, activityF, mBoolean));
        // Digit buttons are wired one by one, and not in numeric order. Order does not matter
        // here, because each setOnClickListener call affects only the view with that id.
        view.findViewById(R.id.two)
                .setOnClickListener(new ClickListener(view, context, R.id.two, 38095,
                        "884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 92040", irManager, activityF, mBoolean));
        view.findViewById(R.id.three)
                .setOnClickListener(new ClickListener(view, context, R.id.three, 38095,
                        "884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.one)
                .setOnClickListener(new ClickListener(view, context, R.id.one, 38095,
                        "884, 884, 884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.Channel_Up)
                .setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 38095,
                        "884, 884, 884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 92040", irManager, activityF, mBoolean));
        view.findViewById(R.id.five)
                .setOnClickListener(new ClickListener(view, context, R.id.five, 38095,
                        "884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 884, 91130", irManager, activityF, mBoolean));
        view.findViewById(R.id.four)
                .setOnClickListener(new ClickListener(view, context, R.id.four, 38095,
                        "884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 92040", irManager, activityF, mBoolean));
        view.findViewById(R.id.six)
                .setOnClickListener(new ClickListener(view, context, R.id.six, 38095,
                        "884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 1794, 92040", irManager, activityF, mBoolean));
        view.findViewById(R.id.seven)
                .setOnClickListener(new ClickListener(view, context, R.id.seven, 38095,
                        "884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 91130", irManager, activityF, mBoolean));
        // Every id used here must exist in the inflated layout. If one is missing, findViewById
        // returns null and the setOnClickListener call on it throws.
        view.findViewById(R.id.zero)
                .setOnClickListener(new ClickListener(view, context, R.id.zero, 38095,
                        "884, 884, 884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 92040", irManager, activityF, mBoolean));

        // The layout was inflated with attachToRoot false. Returning it here is what lets the
        // framework add it to the container and show it.
        return view;
    }
}
