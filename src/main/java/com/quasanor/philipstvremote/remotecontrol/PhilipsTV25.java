/*
 * Builds one remote-control screen as a fragment over the same fragment_philipstvremote layout.
 * Each key it handles is bound to a ClickListener that carries the key id, that key's own
 * comma-separated number string, and 38095, which is shared by every key here. onCreateView first
 * reads the IR manager, the application context and the host's simple class name from the
 * activity. It then runs RepeatedCode over the new view and wires the listeners last. The set of
 * keys differs from PhilipsTV24: Guide and Input are wired here, while the four Navigate keys and
 * Info are not.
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

public class PhilipsTV25 extends Fragment {
    private PetDbHelper mDbHelper;
    View view;
    /**
     * This fragment as a plain reference, needed as a constructor argument for RepeatedCode.
     */
    Fragment fragment=this;
    private ViewPager viewPager;
    private ConsumerIrManager irManager;
    int x=0;
    String first;
    SQLiteDatabase db;
    Context context;
    Cursor cursor;
    /**
     * False unless the host activity's simple class name is exactly LgActivity. Each listener
     * captures the value present when it is constructed.
     */
    Boolean mBoolean=false;
    /**
     * Host activity's bare class name, used only for the LgActivity comparison and as a
     * RepeatedCode argument.
     */
    String activity;

    /**
     * Nothing is prepared here, because the activity and the view are only available in
     * onCreateView.
     */
    public PhilipsTV25() {
        // Required empty public constructor
    }

    /**
     * getActivity() is dereferenced directly on each use below. The fragment must be
     * attached when its view is created, or the first call throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // One IR manager instance per view creation, shared by all listeners below.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // The application context comes from the activity's base context, while the activity
        // itself is passed to listeners separately.
        context = getActivity().getBaseContext().getApplicationContext();
        activity= getActivity().getClass().getSimpleName();
        FragmentActivity lifecycleActivity=getActivity();
        // Runs once over the new view before any key listener is attached, with the same view,
        // host name, fragment and activity used below.
        new RepeatedCode(view,activity, fragment,lifecycleActivity).sameCode();
        // Has to run before the first listener is created, because each listener takes the Boolean
        // reference current at construction and never sees a later reassignment of the field.
        if (activity.equals("LgActivity"))
            mBoolean=true;
        // Every key id must exist in the inflated layout. Otherwise findViewById returns null and
        // setOnClickListener throws, ending onCreateView before later keys are wired. Each line
        // uses its id twice, so copies must keep both in step.
        view.findViewById(R.id.Red).setOnClickListener(new ClickListener(view,context,R.id.Red,38095,"1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 1742, 1742, 1742, 884, 884, 884, 91156",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Yellow).setOnClickListener(new ClickListener(view,context,R.id.Yellow,38095,"1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 884, 884, 1794, 1794, 884, 91130",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Blue).setOnClickListener(new ClickListener(view,context,R.id.Blue,38095,"1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 884, 884, 884, 884, 1794, 92014",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Green).setOnClickListener(new ClickListener(view,context,R.id.Green,38095,"1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 1742, 884, 884, 1742, 884, 884, 92040",irManager,lifecycleActivity,mBoolean));
        // Guide is wired only by this fragment; PhilipsTV24 adds no listener of its own to it.
        view.findViewById(R.id.Guide).setOnClickListener(new ClickListener(view,context,R.id.Guide,38095,"1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 91806",irManager,lifecycleActivity,mBoolean));

        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view,context,R.id.Channel_Down,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 884, 884, 1794, 884, 91156",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view,context,R.id.Menu,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 91156",irManager,lifecycleActivity,mBoolean));
        // Input, like Guide, gets a listener here but not in PhilipsTV24.
        view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view,context,R.id.Input,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 92040",irManager,lifecycleActivity,mBoolean));

        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view,context,R.id.Volume_Down,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 1794, 884, 91130",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view,context,R.id.OK,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 1794, 92040",irManager,lifecycleActivity,mBoolean));

        // Digits are wired in no numeric order; each of zero to nine appears exactly once in this
        // method, so a duplicated line would just replace the earlier listener.
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view,context,R.id.nine,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 1794, 884, 91156",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view,context,R.id.eight,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 92040",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view,context,R.id.Mute,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 1794, 1794, 884, 91130",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view,context,R.id.five,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 884, 91130",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view,context,R.id.four,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 92014",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view,context,R.id.six,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 1794, 92040",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view,context,R.id.seven,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 91156",irManager,lifecycleActivity,mBoolean));

        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view,context,R.id.two,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 92040",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view,context,R.id.three,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 884, 884, 884, 91156",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view,context,R.id.one,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 91156",irManager,lifecycleActivity,mBoolean));

        // Previous, channel, volume and power keys follow the same pattern; only the id and the
        // number string change.
        view.findViewById(R.id.Previous).setOnClickListener(new ClickListener(view,context,R.id.Previous,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 884, 884, 1742, 1742, 92040",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view,context,R.id.Channel_Up,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 92040",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view,context,R.id.Volume_Up,38095,"884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 884, 884, 92040",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view,context,R.id.Power,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1742, 884, 884, 1742, 884, 884, 92040",irManager,lifecycleActivity,mBoolean));
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view,context,R.id.zero,38095,"884, 884, 1742, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 92040",irManager,lifecycleActivity,mBoolean));

        // Returns the view that RepeatedCode and every listener hold, which is the one the
        // fragment then displays.
        return view;

    }
}
