/*
 * Builds a remote-control screen by inflating the fragment_philipstvremote layout and wiring 26 of
 * its buttons to ClickListener objects. Every listener gets the same number, 38095, plus a
 * comma-separated timing string of its own. onCreateView first collects the IR manager, the
 * application context and the host activity's simple class name. It then hands the view, that
 * name, this fragment and the activity to RepeatedCode.sameCode before any button listener is
 * attached. Whether the host is named LgActivity becomes one flag, which is copied into each
 * listener as it is built, so the flag must be settled before the listener calls run.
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

public class PhilipsTV28  extends Fragment {
    /** IrManager */
    private ConsumerIrManager irManager;
    private ViewPager viewPager;
    private PetDbHelper mDbHelper;
    /**
     * Holds this fragment so it can be handed to RepeatedCode together with the view and the host
     * activity.
     */
    Fragment fragment=this;
    /**
     * Root of the inflated layout; it is replaced on each onCreateView, and every ClickListener
     * built in that call captures this same instance.
     */
    View view;
    Context context;
    String first,activity;
    int x=0;
    /**
     * Starts false and is set to true only in onCreateView when the host class is named
     * LgActivity. No shown code resets it, so once true it stays true for this fragment instance.
     */
    Boolean mBoolean=false;
    Cursor cursor;
    SQLiteDatabase db;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the container only supplies layout parameters; the fragment
        // framework attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);
        // The cast assumes the service object is a ConsumerIrManager; this one reference is passed
        // unchanged to every listener created below.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // The application-wide context is stored instead of the activity, so listeners do not
        // reach the activity through this argument; the activity still reaches them separately as
        // faActivity.
        context=getActivity().getBaseContext().getApplicationContext();
        // Only the simple class name, without its package, is kept, and it is compared below by
        // exact string match.
        activity= getActivity().getClass().getSimpleName();
        // The same host activity, typed as FragmentActivity for the RepeatedCode and ClickListener
        // constructors.
        FragmentActivity faActivity  = (FragmentActivity) getActivity();

        // The shared setup runs on the freshly inflated view before any listener in this method is
        // attached.
        RepeatedCode repeatedCode = new RepeatedCode(view, activity, fragment, faActivity);
        repeatedCode.sameCode();

        // The match is exact and case-sensitive: a host named LgActivity sets the flag, while
        // MainActivity or lgActivity leaves it false. This check must come before the listeners
        // are constructed, because each one receives the flag's value at construction and a later
        // change would not reach it.
        if (activity.equals("LgActivity")){
            mBoolean=true;
        }


        // Each button gets its own listener, holding its view id, the shared 38095 and its own
        // string. The strings differ in length: Option has 22 values and Navigate_Left has 20, so
        // they do not share a fixed count.
        view.findViewById(R.id.Option).setOnClickListener(
                new ClickListener(view,context, R.id.Option,38095,"1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 91130",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Navigate_Left).setOnClickListener(
                new ClickListener(view,context, R.id.Navigate_Left,38095,"1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 1794, 1794, 884, 91130",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Navigate_Right).setOnClickListener(
                new ClickListener(view,context, R.id.Navigate_Right,38095,"1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 884, 884, 1794, 92040",irManager,faActivity,mBoolean));
        view.findViewById(R.id.OK).setOnClickListener(
                new ClickListener(view,context, R.id.OK,38095,"1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 884, 884, 884, 884, 884, 91130",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Menu).setOnClickListener(
                new ClickListener(view,context, R.id.Menu,38095,"1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 1794, 1794, 92040",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Navigate_Down).setOnClickListener(
                new ClickListener(view,context, R.id.Navigate_Down,38095,"1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 1794, 884, 91130",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Navigate_Up).setOnClickListener(
                new ClickListener(view,context, R.id.Navigate_Up,38095,"1794, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 884, 884, 92040",irManager,faActivity,mBoolean));
        // The timing strings are passed as plain text. Nothing in this class parses or checks
        // them, so a malformed entry would only show up inside ClickListener.
        view.findViewById(R.id.Guide).setOnClickListener(
                new ClickListener(view,context, R.id.Guide,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 1794, 1794, 884, 884, 1794, 884, 884, 92040",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Previous).setOnClickListener(
                new ClickListener(view,context, R.id.Previous,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 1794, 1794, 92040",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Channel_Down).setOnClickListener(
                new ClickListener(view,context, R.id.Channel_Down,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 884, 884, 1794, 884, 91130",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Channel_Up).setOnClickListener(
                new ClickListener(view,context, R.id.Channel_Up,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 92040",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Input).setOnClickListener(
                new ClickListener(view,context, R.id.Input,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 92014",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Volume_Down).setOnClickListener(
                new ClickListener(view,context, R.id.Volume_Down,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 1794, 884, 91130",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Volume_Up).setOnClickListener(
                new ClickListener(view,context, R.id.Volume_Up,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 884, 884, 92040",irManager,faActivity,mBoolean));
        view.findViewById(R.id.nine).setOnClickListener(
                new ClickListener(view,context, R.id.nine,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 1794, 884, 91130",irManager,faActivity,mBoolean));
        view.findViewById(R.id.eight).setOnClickListener(
                new ClickListener(view,context, R.id.eight,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 884, 884, 92040",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Mute).setOnClickListener(
                new ClickListener(view,context, R.id.Mute,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 1794, 1794, 884, 91130",irManager,faActivity,mBoolean));
        view.findViewById(R.id.Power).setOnClickListener(
                new ClickListener(view,context, R.id.Power,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 1794, 884, 884, 92014",irManager,faActivity,mBoolean));
        view.findViewById(R.id.five).setOnClickListener(
                new ClickListener(view,context, R.id.five,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 1794, 884, 91130",irManager,faActivity,mBoolean));
        view.findViewById(R.id.four).setOnClickListener(
                new ClickListener(view,context, R.id.four,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 884, 884, 92040",irManager,faActivity,mBoolean));
        view.findViewById(R.id.six).setOnClickListener(
                new ClickListener(view,context, R.id.six,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 1794, 92040",irManager,faActivity,mBoolean));
        view.findViewById(R.id.seven).setOnClickListener(
                new ClickListener(view,context, R.id.seven,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 91130",irManager,faActivity,mBoolean));
        view.findViewById(R.id.two).setOnClickListener(
                new ClickListener(view,context, R.id.two,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 1794, 92040",irManager,faActivity,mBoolean));
        view.findViewById(R.id.three).setOnClickListener(
                new ClickListener(view,context, R.id.three,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 884, 884, 91130",irManager,faActivity,mBoolean));
        view.findViewById(R.id.one).setOnClickListener(
                new ClickListener(view,context, R.id.one,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 1794, 884, 91130",irManager,faActivity,mBoolean));
        // findViewById returns null for an id the inflated layout lacks. So every id used here
        // must exist in fragment_philipstvremote, or the chained setOnClickListener call throws
        // NullPointerException.
        view.findViewById(R.id.zero).setOnClickListener(
                new ClickListener(view,context, R.id.zero,38095,"884, 884, 884, 884, 1794, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 884, 92040",irManager,faActivity,mBoolean));

        // The returned view is the same object stored in the view field and captured by every
        // listener above.
        return view;
    }
}
