/*
 * Builds the remote-control screen: it inflates the remote layout and, for each button id,
 * attaches a ClickListener holding a fixed comma-separated number string and the shared
 * ConsumerIrManager. onCreateView first gathers the shared inputs (IR manager, application
 * context, host activity and its simple class name) and runs RepeatedCode.sameCode on the new
 * view. Only then does it set every button's listener. Each listener gets the same view, context,
 * 38000 value, IR manager, host activity and a flag that is true only when the host activity's
 * class is named LgActivity.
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

import com.quasanor.philipstvremote.R;
import com.quasanor.philipstvremote.data.PetDbHelper;

public class PhilipsTV13 extends Fragment {
    /**
     * Holds the view inflated in onCreateView; the same instance is handed to RepeatedCode and to
     * every ClickListener, then returned.
     */
    View view;
    /**
     * Simple class name of the host activity, such as "LgActivity"; it is compared by exact string
     * to set mBoolean.
     */
    String activity;
Context context;
    /**
     * Set at construction to this fragment so it can be passed to RepeatedCode as a Fragment.
     */
    Fragment fragment =this;
    private ViewPager viewPager;
    int x=0;
    String first;
    /**
     * Fetched in onCreateView and shared by every button listener, so all buttons use one manager
     * instance.
     */
    private ConsumerIrManager irManager;
    private PetDbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Starts false and is recomputed on each onCreateView before any listener is built, since each
     * listener takes its current value.
     */
    Boolean mBoolean = false;


    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup viewGroup, Bundle savedInstanceState) {
        view = inflator.inflate(R.layout.fragment_philipstvremote, viewGroup, false);

        // Looked up from the host activity each time the view is created; every listener below
        // receives this same reference.
        irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

// The application context is passed to listeners instead of the activity; it stays valid for the
// life of the process rather than the activity.
context = getActivity().getBaseContext().getApplicationContext();

FragmentActivity activity1 = getActivity();
        // getSimpleName drops the package, so a host class com.x.LgActivity yields "LgActivity";
        // renaming the activity class changes the flag chosen below.
        activity = activity1.getClass().getSimpleName();

        // sameCode runs on the freshly inflated view before any button listener here is attached.
        RepeatedCode obj = new RepeatedCode(view,activity,fragment,activity1);
        obj.sameCode();

        // The match is exact and case-sensitive: "LgActivity" gives true, while "lgActivity" or
        // any other host name gives false.
        if (activity.equals("LgActivity"))
            mBoolean = true;
        else
            mBoolean = false;
        // Each button repeats one pattern: the id given to findViewById is also passed to
        // ClickListener, with 38000 and a string of comma-separated numbers. If the layout lacks
        // an id, findViewById returns null and setOnClickListener throws a NullPointerException,
        // so every id here must exist in fragment_philipstvremote. Strings such as this one hold
        // two runs of values split by one large value, here 87230, and end in 98800.
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(view,context,R.id.Channel_Down, 38000, "884, 806, 1716, 858, 832, 858, 832, 858, 832, 832, 858, 858, 858, 1664, 1690, 858, 806, 858, 832, 858, 832, 1690, 858, 87230, 884, 832, 1716, 858, 832, 858, 832, 858, 832, 858, 832, 832, 858, 1716, 1690, 832, 858, 858, 884, 806, 832, 1664, 884, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Up, 38000, "1716, 1690, 1716, 858, 884, 780, 858, 858, 832, 832, 858, 858, 832, 1690, 1716, 806, 858, 858, 832, 832, 858, 87854, 1716, 1690, 1690, 858, 832, 858, 858, 832, 806, 858, 832, 858, 832, 1664, 1742, 858, 858, 858, 832, 832, 832, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.Dot).setOnClickListener(new ClickListener(view,context,R.id.Dot, 38000, "1742, 858, 832, 832, 884, 806, 858, 832, 884, 832, 832, 832, 858, 832, 884, 1664, 1716, 1664, 884, 806, 884, 806, 884, 87308, 1742, 832, 936, 754, 858, 832, 832, 858, 832, 832, 884, 832, 832, 832, 858, 1690, 1742, 1638, 858, 858, 858, 832, 858, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.Back).setOnClickListener(new ClickListener(view,context,R.id.Back, 38000, "1742, 858, 806, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 1664, 1742, 1690, 858, 832, 832, 858, 910, 87282, 1716, 858, 832, 858, 832, 858, 832, 832, 858, 858, 832, 832, 858, 858, 832, 1664, 1716, 1690, 858, 806, 884, 832, 858, 98800",irManager,activity1,mBoolean));

        // The Input string also has two runs, split by 87256, and ends in 98800 like the others.
        view.findViewById(R.id.Input).setOnClickListener(new ClickListener(view,context,R.id.Input, 38000, "884, 806, 884, 806, 1768, 806, 858, 832, 858, 832, 884, 806, 858, 832, 884, 806, 884, 1638, 858, 832, 910, 780, 936, 754, 910, 87256, 884, 806, 884, 806, 1742, 806, 858, 832, 858, 832, 884, 806, 858, 832, 858, 832, 884, 1638, 884, 806, 884, 806, 858, 832, 884, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.Volume_Down).setOnClickListener(new ClickListener(view,context,R.id.Volume_Down, 38000, "884, 806, 1742, 806, 832, 858, 832, 858, 832, 858, 832, 832, 858, 858, 832, 1690, 1716, 858, 832, 832, 858, 1664, 884, 87256, 884, 832, 1742, 780, 858, 858, 832, 858, 884, 780, 884, 806, 858, 858, 832, 1664, 1716, 832, 858, 832, 858, 1690, 858, 98800",irManager,activity1,mBoolean));
        // Navigate_Down is the longest string: three runs split by two 87256 values, against two
        // runs for the other navigation keys.
        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Down, 38000, "1716, 858, 832, 858, 832, 832, 858, 858, 832, 858, 832, 832, 858, 858, 832, 1690, 1716, 832, 832, 858, 884, 1638, 884, 87256, 1742, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 858, 832, 1690, 1742, 806, 832, 858, 832, 1690, 858, 87256, 1742, 858, 884, 780, 858, 832, 858, 832, 858, 858, 832, 858, 832, 832, 858, 1690, 1716, 858, 858, 806, 858, 1690, 858, 98800",irManager,activity1,mBoolean));
        // Menu's two runs are split by 88166; the listener gets the string exactly as written,
        // spaces included.
        view.findViewById(R.id.Menu).setOnClickListener(new ClickListener(view,context,R.id.Menu, 38000, "1716, 1690, 1690, 858, 832, 858, 858, 858, 806, 858, 832, 884, 806, 1716, 1690, 858, 832, 1690, 1716, 88166, 1716, 1716, 1690, 832, 858, 832, 858, 832, 858, 832, 858, 858, 806, 1690, 1716, 858, 832, 1690, 1716, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.Mute).setOnClickListener(new ClickListener(view,context,R.id.Mute, 38000, "832, 832, 1716, 884, 806, 884, 806, 858, 858, 858, 806, 858, 910, 780, 832, 884, 832, 1664, 1716, 1664, 1690, 88192, 806, 858, 1664, 858, 832, 884, 806, 858, 832, 910, 780, 858, 832, 858, 832, 884, 832, 1664, 1716, 1716, 1664, 98800",irManager,activity1,mBoolean));
       view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Right, 38000, "1716, 858, 858, 832, 832, 858, 858, 832, 832, 858, 832, 858, 884, 806, 832, 1664, 1742, 1716, 832, 832, 1716, 88166, 1742, 780, 858, 858, 832, 832, 858, 884, 806, 858, 832, 858, 832, 858, 832, 1690, 1690, 1690, 858, 832, 1716, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(view,context,R.id.Channel_Up, 38000, "858, 832, 858, 832, 1716, 832, 832, 884, 806, 858, 832, 858, 832, 1690, 1690, 858, 858, 832, 858, 832, 832, 858, 832, 88166, 858, 832, 936, 728, 1716, 832, 858, 858, 832, 858, 832, 858, 832, 1716, 1716, 806, 858, 832, 858, 858, 832, 832, 858, 98800",irManager,activity1,mBoolean));

        // Zero still has two runs split by 88140, unlike digits one to nine below, which use a
        // single run.
        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(view,context,R.id.zero, 38000, "832, 858, 884, 780, 1742, 832, 832, 858, 832, 858, 832, 858, 858, 832, 832, 858, 832, 858, 858, 832, 832, 858, 858, 884, 780, 88140, 858, 806, 936, 754, 1742, 832, 858, 858, 858, 832, 832, 858, 858, 806, 884, 832, 832, 832, 858, 858, 832, 832, 858, 858, 832, 98800",irManager,activity1,mBoolean));
        // Digit keys one to nine each have one short run with no large middle value before the
        // closing 98800.
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(view,context,R.id.one, 38000, "858, 832, 1768, 780, 884, 806, 884, 806, 858, 832, 858, 832, 858, 832, 884, 806, 858, 832, 884, 806, 884, 806, 884, 1638, 884, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.two).setOnClickListener(new ClickListener(view,context,R.id.two, 38000, "910, 780, 884, 806, 1768, 806, 884, 806, 884, 780, 884, 780, 910, 780, 884, 806, 884, 806, 884, 806, 884, 1638, 1794, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.three).setOnClickListener(new ClickListener(view,context,R.id.three, 38000, "884, 806, 1768, 780, 884, 806, 884, 806, 884, 806, 962, 728, 884, 806, 884, 806, 884, 806, 884, 780, 936, 1586, 910, 780, 910, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.four).setOnClickListener(new ClickListener(view,context,R.id.four, 38000, "884, 806, 884, 806, 1768, 780, 884, 806, 884, 806, 884, 806, 884, 806, 884, 806, 884, 780, 884, 1638, 1768, 780, 884, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.five).setOnClickListener(new ClickListener(view,context,R.id.five, 38000, "910, 780, 1768, 780, 884, 806, 884, 806, 884, 806, 884, 806, 884, 806, 884, 806, 884, 806, 884, 1638, 1768, 1638, 910, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.six).setOnClickListener(new ClickListener(view,context,R.id.six, 38000, "910, 780, 910, 780, 1768, 780, 884, 780, 884, 806, 884, 806, 884, 806, 884, 806, 884, 806, 884, 1638, 884, 806, 1768, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(view,context,R.id.seven, 38000, "910, 780, 1768, 780, 884, 806, 884, 780, 884, 806, 910, 780, 884, 806, 884, 806, 936, 754, 884, 1638, 884, 780, 884, 780, 910, 98800",irManager,activity1,mBoolean));
        // Volume_Up sits among the digit keys but uses a two-run string split by 88114, like
        // Volume_Down.
        view.findViewById(R.id.Volume_Up).setOnClickListener(new ClickListener(view,context,R.id.Volume_Up, 38000, "832, 832, 832, 858, 1690, 858, 858, 832, 832, 858, 858, 832, 858, 832, 832, 1664, 1742, 884, 806, 858, 832, 858, 858, 88114, 884, 806, 884, 832, 1716, 806, 858, 858, 858, 832, 858, 806, 858, 858, 832, 1690, 1768, 754, 884, 806, 910, 806, 832, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(view,context,R.id.eight, 38000, "936, 754, 910, 780, 1768, 806, 884, 806, 910, 780, 910, 780, 884, 806, 884, 806, 884, 1638, 1768, 780, 884, 806, 910, 98800",irManager,activity1,mBoolean));
       // OK's two runs are split by 87308; its listener is built with the same shared arguments as
       // every other key.
       view.findViewById(R.id.OK).setOnClickListener(new ClickListener(view,context,R.id.OK, 38000, "1690, 1716, 1664, 884, 806, 858, 832, 884, 806, 884, 806, 884, 806, 1690, 1716, 1690, 858, 858, 832, 858, 858, 87308, 1690, 1690, 1716, 858, 806, 858, 832, 884, 806, 858, 832, 858, 832, 1690, 1690, 1716, 832, 832, 832, 858, 858, 98800",irManager,activity1,mBoolean));
        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(view,context,R.id.nine, 38000, "910, 780, 1768, 780, 884, 806, 884, 806, 884, 806, 858, 832, 884, 806, 884, 806, 884, 1638, 1742, 806, 884, 1638, 910, 98800",irManager,activity1,mBoolean));
        // Power's two runs are split by 87880; it gets the same mBoolean flag as the other keys.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(view,context,R.id.Power, 38000, "858, 832, 858, 858, 1664, 858, 832, 858, 858, 884, 780, 858, 832, 884, 806, 884, 806, 1716, 832, 858, 1716, 806, 832, 87880, 832, 884, 806, 858, 1690, 910, 780, 858, 832, 884, 806, 884, 806, 884, 806, 884, 806, 1716, 832, 832, 1690, 910, 780, 98800",irManager,activity1,mBoolean));
        // Navigate_Left is the last listener set; every button is wired before the view is
        // returned.
        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(view,context,R.id.Navigate_Left, 38000, "1716, 1690, 1690, 832, 858, 832, 858, 858, 832, 858, 832, 832, 858, 1690, 1716, 1690, 1716, 1690, 858, 87282, 1742, 1690, 1690, 832, 858, 858, 858, 832, 832, 858, 832, 858, 832, 1690, 1716, 1664, 1716, 1690, 858, 98800",irManager,activity1,mBoolean));


        // The returned view is the one stored in the view field and shared with RepeatedCode and
        // all listeners.
        return view;
    }

}
