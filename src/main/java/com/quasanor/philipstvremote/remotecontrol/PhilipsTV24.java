/*
 * Builds one remote-control screen as a fragment. It inflates the shared fragment_philipstvremote
 * layout and binds each key on it to a ClickListener. Each listener carries that key's id, its own
 * comma-separated number string, and the number 37037, which is the same for every key here. All
 * the work happens in onCreateView, in this order: read the host activity for the IR manager, the
 * application context and the activity's simple class name; run RepeatedCode over the new view;
 * then attach the listeners. The flag mBoolean is true only under a host named LgActivity, and it
 * is settled before any listener is built and handed to each one.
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

public class PhilipsTV24 extends Fragment {
    private PetDbHelper mDbHelper;
    View view;
    /**
     * Holds this fragment so it can be passed to RepeatedCode as a plain reference; it is set when
     * the instance is created and is not reassigned in this class.
     */
    Fragment fragment=this;
    private ViewPager viewPager;
    private ConsumerIrManager irManager;
    int x=0;
    String first;
    SQLiteDatabase db;
    /**
     * Set in onCreateView to the application context, reached through the host activity's base
     * context, and passed to every listener alongside the activity itself.
     */
    Context context;
    Cursor cursor;
    /**
     * Starts false and becomes true only when the host activity's simple class name is LgActivity.
     * Each listener gets the value current at its construction, so the flag must be settled before
     * the first listener is built.
     */
    Boolean mBoolean=false;
    /**
     * Simple class name of the host activity, compared by exact string against LgActivity.
     * Renaming that activity class changes the result of the check without any compile error.
     */
    String activity;

    /**
     * All setup waits for onCreateView, because it needs the host activity and the inflated view,
     * and neither exists when the fragment is constructed.
     */
    public PhilipsTV24() {
        // Required empty public constructor
    }

    /**
     * Every getActivity() call below is dereferenced at once. The fragment must already
     * be attached to its activity when the view is created, or the first of these calls throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // The IR manager is looked up once per view creation, and this one instance is handed to
        // every listener below.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        context = getActivity().getBaseContext().getApplicationContext();
        // getSimpleName drops the package, so only the bare class name takes part in the
        // LgActivity comparison.
        activity= getActivity().getClass().getSimpleName();
        FragmentActivity lifecycleActivity=getActivity();
        // RepeatedCode receives the new view, the host name, this fragment and the host activity.
        // Its sameCode step runs before any key below is wired.
        new RepeatedCode(view,activity, fragment,lifecycleActivity).sameCode();
        // Must come before the listener constructors. Each listener gets the Boolean reference
        // current at construction, and Boolean is immutable, so reassigning mBoolean later would
        // not reach listeners already built.
        if (activity.equals("LgActivity"))
            mBoolean=true;
        // Each key is wired the same way. The id is used both to find the view and as a
        // constructor argument, so the two must match when a line is copied. findViewById returns
        // null for an id absent from the layout, which makes setOnClickListener throw and stops
        // the rest of onCreateView. Only the id and the number string vary from key to key.
        view.findViewById(R.id.Red).setOnClickListener(new ClickListener(view,context,R.id.Red,37037,"1755, 918, 864, 918, 864, 918, 864, 918, 837, 918, 864, 918, 864, 1809, 1755, 1809, 1755, 1782, 864, 918, 864, 89829",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Yellow).setOnClickListener(new ClickListener(view,context,R.id.Yellow,37037,"1755, 918, 864, 918, 864, 918, 864, 918, 837, 918, 864, 918, 864, 1809, 1755, 1809, 864, 918, 1728, 1809, 864, 89829",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Green).setOnClickListener(new ClickListener(view,context,R.id.Green,37037,"1755, 918, 864, 918, 864, 918, 864, 918, 837, 945, 837, 918, 864, 1809, 1755, 1809, 864, 918, 1728, 918, 864, 90720",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Blue).setOnClickListener(new ClickListener(view,context,R.id.Blue,37037,"1755, 918, 864, 918, 864, 918, 864, 918, 837, 918, 864, 918, 864, 1809, 1755, 1809, 864, 918, 864, 891, 1755, 90720",irManager,lifecycleActivity,mBoolean));

        // Navigate_Left, Navigate_Right, Navigate_Up, Navigate_Down and Info get listeners in this
        // fragment but not in PhilipsTV25, even though both inflate the same layout.
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Left,37037,"1728, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 1809, 1755, 1809, 1755, 1809, 864, 89802",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Right,37037,"1728, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 1809, 1755, 1809, 864, 918, 1755, 90693",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view,context,R.id.OK,37037,"1728, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 1809, 1755, 1809, 864, 918, 864, 918, 864, 89802",irManager,lifecycleActivity,mBoolean));

        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view,context,R.id.Menu,37037,"1728, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 1809, 1755, 918, 864, 1809, 1755, 90693",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Down,37037,"1728, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 1809, 1755, 918, 864, 918, 864, 1809, 864, 89802",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Up,37037,"1728, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 1809, 1755, 918, 864, 918, 864, 918, 864, 90693",irManager,lifecycleActivity,mBoolean));

        // The order of these calls carries no meaning: each listener is independent, and a second
        // call on the same id would simply replace the first listener.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view,context,R.id.Power,37037,"864, 918, 1782, 918, 864, 918, 864, 918, 837, 918, 864, 918, 864, 918, 864, 918, 864, 1809, 864, 918, 1728, 918, 864, 90720",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view,context,R.id.Channel_Down,37037,"837, 918, 1755, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 1782, 1782, 918, 864, 918, 864, 918, 864, 1809, 864, 89802",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view,context,R.id.Volume_Down,37037,"837, 918, 1782, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 1809, 1755, 918, 864, 918, 864, 1809, 864, 89802",irManager,lifecycleActivity,mBoolean));

        // Digit keys are mixed in with other keys rather than grouped; each digit from zero to
        // nine is wired exactly once in this method.
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view,context,R.id.one,37037,"837, 918, 1755, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 918, 864, 918, 864, 918, 837, 1836, 864, 89802",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view,context,R.id.Channel_Up,37037,"837, 918, 1755, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 1782, 1755, 918, 864, 918, 864, 918, 864, 918, 864, 90693",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view,context,R.id.Volume_Up,37037,"837, 918, 1755, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 1809, 1755, 918, 864, 918, 864, 918, 864, 90693",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view,context,R.id.Mute,37037,"837, 918, 1782, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 1809, 1755, 1809, 1755, 90693",irManager,lifecycleActivity,mBoolean));

        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view,context,R.id.nine,37037,"837, 918, 1782, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 1809, 1782, 918, 864, 1809, 864, 89802",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view,context,R.id.eight,37037,"837, 918, 1782, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 1809, 1755, 918, 864, 918, 864, 90693",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Previous).setOnClickListener(new ClickListener(view,context,R.id.Previous,37037,"837, 918, 1782, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 1809, 864, 918, 1755, 1809, 864, 89802",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Info).setOnClickListener(new ClickListener(view,context,R.id.Info,37037,"837, 918, 1755, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 1809, 864, 918, 864, 918, 864, 918, 864, 89802",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view,context,R.id.five,37037,"837, 918, 1782, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 918, 864, 1809, 1755, 1809, 864, 89802",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view,context,R.id.four,37037,"837, 918, 1755, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 918, 864, 1809, 1755, 918, 864, 90693",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view,context,R.id.six,37037,"837, 918, 1782, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 918, 864, 1809, 864, 918, 1755, 90693",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view,context,R.id.seven,37037,"837, 918, 1755, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 918, 864, 1809, 864, 918, 864, 918, 864, 89802",irManager,lifecycleActivity,mBoolean));

        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view,context,R.id.two,37037,"837, 918, 1755, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 918, 864, 918, 864, 1809, 1755, 90693",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view,context,R.id.three,37037,"837, 918, 1755, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 918, 864, 918, 864, 1809, 864, 918, 864, 89802",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view,context,R.id.zero,37037,"837, 918, 1755, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 891, 864, 918, 864, 918, 864, 918, 864, 918, 864, 918, 864, 90693",irManager,lifecycleActivity,mBoolean));





        // Returns the same view that RepeatedCode and every listener were given, so their
        // references stay tied to the view the fragment displays.
        return view;

    }
}
