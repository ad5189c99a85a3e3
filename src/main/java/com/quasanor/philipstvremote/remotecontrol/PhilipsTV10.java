/*
 * Builds the view of a remote-control screen as a fragment: it inflates one layout, runs a shared
 * setup helper over it, and then gives each button its own ClickListener. Every listener gets the
 * same view, application context, IR manager, host activity and flag. Each also gets its button's
 * id, a number and a comma-separated string of numbers that differ per button. The flag is decided
 * from the host activity's simple class name after the helper has run, so ClickListener receives a
 * different flag depending on which activity hosts the fragment.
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
 * Holds no button state of its own; everything a press needs is handed to its ClickListener when
 * the view is created.
 */
public class PhilipsTV10 extends Fragment {
    View view;
    /**
     * Kept so the fragment itself can be passed to RepeatedCode alongside the view and host
     * activity.
     */
    Fragment fragment = this;
    Context context;
    String activity;
    private PetDbHelper mDbHelper;
    /**
     * Boxed flag that starts false in the constructor and is only ever set to true here; nothing
     * resets it, so once a view was built under LgActivity it stays true for this instance.
     */
    Boolean mBoolean;
    Cursor cursor;
    SQLiteDatabase db;
    int x = 0;
    private ViewPager viewPager;
    private ConsumerIrManager irManager;
    String first;
    /**
     * The framework re-creates fragments through a public no-argument constructor, and this is the
     * only one, so every instance starts with the flag false.
     */
    public PhilipsTV10(){mBoolean = false; }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // Passing container supplies layout parameters while false keeps the view unattached here;
        // the framework attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);

        // getActivity() is non-null during onCreateView because the fragment is attached by then;
        // the same manager instance is shared by every listener below.
        irManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // Resolves to the application context, which outlives the host activity, so listeners
        // holding it do not keep the activity alive through it.
        context = getActivity().getBaseContext().getApplicationContext();
        // Only the simple class name is kept, e.g. "LgActivity" rather than a package-qualified
        // name, which is what the equality check below compares against.
        activity = getActivity().getClass().getSimpleName();

        // The same host activity object is handed to the helper and to every listener, alongside
        // its name string.
        FragmentActivity activity1 = getActivity();
        // Needs view and activity to be set first, since both are passed in here; declared final
        // so it stays fixed for the rest of the method.
        final RepeatedCode repeatedCode = new RepeatedCode(view, activity, fragment, activity1);
        // Runs before the flag is updated and before any button is wired, so at this point
        // mBoolean still holds its earlier value for this instance.
        repeatedCode.sameCode();

        // The flag passed to every button depends on the hosting activity
        if(activity.equals("LgActivity"))
            mBoolean = true;

        // Each button is looked up in the inflated view by id; if the layout lacked one of these
        // ids, findViewById would return null and this call would throw a NullPointerException.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view, context, R.id.Power, 38000,
                "832, 858, 1664, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 1664, 832, 858, 1664, 858, 832, 85930",
                irManager, activity1, mBoolean));
        // The number passed varies by button (37000, 38000 or 39000 in this method), so when
        // editing a button its number and string must be changed together.
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view, context, R.id.one, 39000,
                "800, 825, 800, 825, 1600, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 1600, 800, 82200",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view, context, R.id.two, 38000,
                "832, 806, 1664, 832, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 1638, 1664, 84656",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view, context, R.id.three, 39000,
                "800, 825, 800, 825, 1600, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 1625, 800, 825, 800, 82200",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view, context, R.id.four, 38000,
                "832, 806, 1664, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 1638, 1664, 806, 832, 83954",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view, context, R.id.five, 39000,
                "800, 825, 800, 825, 1600, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 1625, 1600, 1600, 800, 82200",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view, context, R.id.six, 38000,
                "832, 806, 1664, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 1638, 832, 806, 1664, 83980",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view, context, R.id.seven, 39000,
                "800, 825, 800, 825, 1600, 800, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 1625, 800, 825, 800, 825, 800, 82225",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view, context, R.id.eight, 38000,
                "832, 780, 832, 780, 1664, 780, 832, 780, 832, 780, 832, 780, 832, 780, 832, 780, 832, 1612, 1664, 780, 832, 780, 832, 83434",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view, context, R.id.nine, 38000,
                "832, 806, 832, 806, 1664, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 1638, 1664, 806, 832, 1638, 832, 84110",
                irManager, activity1, mBoolean));
        // The id passed to ClickListener is the same one used for the lookup, which keeps each
        // listener tied to the button it was set on.
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view, context, R.id.zero, 37000,
                "864, 810, 1728, 837, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 86886",
                irManager, activity1, mBoolean));

        // Channel and volume buttons follow the same pattern; only the id, the number and the
        // string change from one button to the next.
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view, context, R.id.Channel_Up, 38000,
                "832, 806, 1664, 832, 832, 806, 832, 806, 832, 806, 832, 806, 832, 1664, 1664, 832, 832, 806, 832, 806, 832, 806, 832, 84942",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view, context, R.id.Channel_Down, 37000,
                "864, 810, 864, 810, 1728, 837, 864, 810, 864, 810, 864, 810, 864, 1701, 1728, 837, 864, 810, 864, 810, 864, 1701, 864, 85752",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view, context, R.id.Volume_Up, 38000,
                "832, 806, 1664, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 1664, 1664, 806, 832, 806, 832, 806, 832, 83954",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view, context, R.id.Volume_Down, 37000,
                "864, 810, 864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1674, 1728, 810, 864, 810, 864, 1674, 864, 85752",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view, context, R.id.Mute, 37000,
                "864, 810, 864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 810, 864, 1701, 864, 810, 1728, 1701, 864, 85779",
                irManager, activity1, mBoolean));

        // The four navigation buttons use three different numbers among them, so none can be
        // copied from a neighbour without checking.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Up, 37000,
                "864, 810, 864, 810, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 1674, 1728, 810, 864, 810, 864, 810, 864, 810, 864, 86643",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Down, 38000,
                "832, 858, 1664, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 1664, 1664, 858, 832, 858, 832, 858, 832, 1664, 832, 85072",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Left, 39000,
                "800, 825, 800, 825, 1600, 825, 800, 825, 800, 825, 800, 825, 800, 825, 800, 1625, 1600, 825, 800, 825, 800, 1625, 800, 82225",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view, context, R.id.Navigate_Right, 38000,
                "832, 806, 1664, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 1638, 1664, 806, 832, 806, 832, 806, 832, 83980",
                irManager, activity1, mBoolean));

        // The strings are passed exactly as written, comma-and-space separated, so any new entry
        // should keep that same format.
        view.findViewById(R.id.Dot).setOnClickListener(new ClickListener(view, context, R.id.Dot, 38000,
                "832, 806, 1664, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 1638, 832, 806, 832, 806, 832, 806, 1664, 806, 832, 84006",
                irManager, activity1, mBoolean));

        // The colour-button strings hold fewer values than the digit strings, so no fixed count of
        // values per button can be assumed.
        view.findViewById(R.id.Red).setOnClickListener(new ClickListener(view, context, R.id.Red, 38000,
                "1664, 832, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 1664, 1664, 1664, 1664, 1664, 832, 806, 832, 84994",
                irManager, activity1, mBoolean));

        view.findViewById(R.id.Green).setOnClickListener(new ClickListener(view, context, R.id.Green, 38000,
                "1664, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 1664, 1664, 1664, 832, 832, 1664, 832, 832, 85228",
                irManager, activity1, mBoolean));

        view.findViewById(R.id.Yellow).setOnClickListener(new ClickListener(view, context, R.id.Yellow, 38000,
                "1664, 832, 832, 806, 832, 806, 832, 806, 832, 806, 832, 806, 832, 1690, 1664, 1664, 832, 806, 1664, 1664, 832, 84942",
                irManager, activity1, mBoolean));

        view.findViewById(R.id.Blue).setOnClickListener(new ClickListener(view, context, R.id.Blue, 38000,
                "1664, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 1690, 1664, 1690, 832, 832, 832, 832, 1664, 85826",
                irManager, activity1, mBoolean));

        // Menu and OK are wired the same way as the other buttons, with the shared context,
        // manager, activity and flag.
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view, context, R.id.Menu, 38000,
                "1664, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 1664, 1664, 832, 832, 1664, 1664, 85254",
                irManager, activity1, mBoolean));
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view, context, R.id.OK, 38000,
                "1664, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 832, 1664, 1664, 832, 832, 1664, 1664, 85254",
                irManager, activity1, mBoolean));




        // Returns the view whose buttons now carry their listeners; all of them were bound to this
        // same view object.
        return view;
    }
}
