/*
 * Builds an infrared remote screen in which each button sends one fixed pattern. onCreateView
 * inflates the layout, looks up the consumer IR manager, and lets RepeatedCode hide or wire the
 * working and notworking controls. It then binds one ClickListener per remote button. Every
 * listener gets the same view, application context, IR manager, host activity and LgActivity flag,
 * plus its own view id, the number 37037 and a pattern string. The flag is decided before any
 * listener is built, because each listener receives the Boolean as it stands when the listener is
 * constructed.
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

public class PhilipsV30 extends Fragment {

    View view;
    /**
     * Kept so it can be handed to RepeatedCode, which reads this fragment's class name and
     * toString() to find this remote's row in the pets table.
     */
    Fragment fragment = this;
    /**
     * The host activity's simple class name, matched as a string; renaming that class changes
     * which branches here and in RepeatedCode are taken.
     */
    String activity;
    private ConsumerIrManager irManager;
    Context context;
    private PetDbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    String first;
    int x = 0;
    /**
     * True only when the host is LgActivity; it is passed to every ClickListener.
     */
    Boolean mBoolean = false;

    private ViewPager viewPager;

    /**
     * Runs while the fragment is attached to its host activity, which every getActivity() call
     * below relies on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching here too would give the view a parent before the framework
        // adds it.
        view = inflater.inflate(R.layout.fragment_philipstvremote, container, false);

        // One manager is looked up for each view creation and shared by all the button listeners
        // below.
        irManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        // The application context lives as long as the app, independent of this activity instance.
        context = this.getActivity().getBaseContext().getApplicationContext();

        activity = getActivity().getClass().getSimpleName();
        FragmentActivity activity1 = this.getActivity();
        // RepeatedCode runs before any button is bound. For a TempleteActivity host it hides the
        // working, notworking and text1 views, and it attaches the click handlers that store or
        // remove this remote.
        RepeatedCode repeatedCode = new RepeatedCode(view, activity, fragment, activity1);
        repeatedCode.sameCode();

        // Must come before the listeners are constructed: each ClickListener gets the Boolean held
        // at that moment, and assigning mBoolean later would not reach listeners that already
        // exist.
        if(activity.equals("LgActivity")){
            mBoolean = true;
        }

        // The same id goes to findViewById and to ClickListener, so both must change together. The
        // pattern string is built from concatenated literals, and every piece but the last ends
        // with a comma, as in "864," + " 891" giving "864, 891"; dropping that comma would fuse
        // two numbers into one.
        view.findViewById(R.id.Channel_Down).setOnClickListener(new ClickListener(
                view,context, R.id.Channel_Down, 37037,"3456, 3645, 864, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 864, 864, 891, 864, 2673," +
                " 891, 864, 864, 891, 864, 2673, 891, 864, 891, 2673, 864, 891, 864, 2673, 864," +
                " 891, 864, 2673, 891, 2673, 864, 2673, 891, 864, 864, 2700, 864, 2673, 864, 35046"
                ,irManager,activity1, mBoolean));

        // All patterns share the same leading entries and the final value 35046, so buttons differ
        // only in their middle entries. A wrong entry there still yields a string of the same
        // form, and nothing in this file catches it.
        view.findViewById(R.id.Channel_Up).setOnClickListener(new ClickListener(
                view,context, R.id.Channel_Up, 37037,"3456, 3645, 864, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 864, 864, 891, 864, 891," +
                " 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864, 891, 864, 2673, 864," +
                " 891, 864, 2673, 891, 2673, 864, 2673, 891, 2673, 864, 891, 864, 2673, 864, 35046"
                ,irManager,activity1, mBoolean));

        // This string is split over five literals instead of four; only the joined result reaches
        // ClickListener, so the split itself has no effect.
        view.findViewById(R.id.Navigate_Up).setOnClickListener(new ClickListener(
                view,context, R.id.Navigate_Up, 37037,"3456, 3645, 864, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 864, 864, 891, 864," +
                " 2673, 891, 2673, 864, 2673, 891, 2673, 864, 891, 864, 2673, 864, 891, 864," +
                " 2673, 891, 864, 891, 2673, 864, 2673, 864, 2700, 864, 864, 891, 864, 891," +
                " 864, 864, 35046",irManager,activity1, mBoolean));

        // Each button gets its own listener instance, so buttons share nothing beyond the view,
        // context, manager, activity and flag passed to all of them.
        view.findViewById(R.id.Dot).setOnClickListener(new ClickListener(
                view,context, R.id.Dot, 37037,"3456, 3645, 864, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 2673, 891, 2673, 864, 891, 864, 2673, 891, 2673," +
                " 864, 864, 891, 2673, 864, 2673, 891, 864, 891, 2673, 864, 891, 864, 2673, 864," +
                " 891, 864, 891, 864, 2673, 864, 891, 864, 891, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        view.findViewById(R.id.zero).setOnClickListener(new ClickListener(
                view,context, R.id.zero, 37037,"3456, 3645, 864, 864, 891, 2673, 864, " +
                "891, 864, 2673, 864, 891, 864, 2673, 891, 2673, 864, 891, 864, 891, 864, 2673," +
                " 864, 891, 864, 2673, 891, 2673, 864, 891, 864, 2673, 864, 891, 864, 2673, 891," +
                " 864, 891, 864, 864, 2673, 891, 2673, 864, 891, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        // Each binding targets a different id, so the order of these calls does not change
        // behaviour; a repeated id would replace the earlier listener on that view.
        view.findViewById(R.id.one).setOnClickListener(new ClickListener(
                view,context, R.id.one, 37037,"3456, 3645, 864, 864, 891, 2673, 864, " +
                "891, 864, 2673, 864, 891, 864, 2673, 891, 2673, 864, 2673, 891, 2673, 864, 2673," +
                " 891, 2673, 864, 891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864," +
                " 891, 864, 864, 891, 864, 864, 891, 864, 891, 864, 891, 864, 2673, 864, 35046"
                ,irManager,activity1, mBoolean));

        view.findViewById(R.id.two).setOnClickListener(new ClickListener(
                view,context, R.id.two, 37037,"3456, 3645, 864, 864, 891, 2673, 864, " +
                "891, 864, 2673, 864, 891, 864, 2673, 891, 2673, 864, 891, 864, 891, 864, 864," +
                " 891, 864, 864, 2700, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864," +
                " 891, 864, 864, 891, 2673, 864, 2673, 891, 2673, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        // Previous follows the same argument order as the others: view, context, id, 37037,
        // pattern, manager, activity, flag.
        view.findViewById(R.id.Previous).setOnClickListener(new ClickListener(
                view,context, R.id.Previous, 37037,"3456, 3645, 864, 864, 891, 2673, 864, " +
                "891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864, 2673, 891, 2673," +
                " 864, 864, 891, 864, 891, 2673, 864, 891, 864, 2673, 864, 891, 864, 2673, 891," +
                " 864, 891, 2673, 864, 864, 891, 864, 891, 864, 864, 2700, 864, 2673, 864, 35046"
                ,irManager,activity1, mBoolean));

        view.findViewById(R.id.three).setOnClickListener(new ClickListener(
                view,context, R.id.three, 37037,"3456, 3645, 864, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864, 891, 864, 864," +
                " 891, 864, 864, 2700, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 2673, 891, 2673, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        view.findViewById(R.id.four).setOnClickListener(new ClickListener(
                view,context, R.id.four, 37037,"3456, 3645, 864, 864, 891, 2673, 864, " +
                "891, 864, 2673, 864, 891, 864, 2673, 891, 2673, 864, 2673, 891, 864, 891, 864," +
                " 864, 891, 864, 2673, 891, 2673, 864, 891, 864, 2673, 864, 891, 864, 2673, 891," +
                " 864, 891, 864, 864, 891, 864, 2673, 891, 2673, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        view.findViewById(R.id.five).setOnClickListener(new ClickListener(
                view,context, R.id.five, 37037,"3456, 3645, 864, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 864, 864, 2700, 864, 864," +
                " 891, 864, 864, 2700, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 2673, 891, 864, 891, 2673, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        view.findViewById(R.id.six).setOnClickListener(new ClickListener(
                view,context, R.id.six, 37037,"3456, 3645, 864, 864, 891, 2673, 864, " +
                "891, 864, 2673, 864, 891, 864, 2673, 891, 2673, 864, 891, 864, 2673, 891, 864," +
                " 864, 891, 864, 2673, 891, 2673, 864, 891, 864, 2673, 864, 891, 864, 2673, 891," +
                " 864, 891, 864, 864, 2673, 891, 864, 891, 2673, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        view.findViewById(R.id.seven).setOnClickListener(new ClickListener(
                view,context, R.id.seven, 37037,"3456, 3645, 864, 864, 891, 2673, 864, " +
                "891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864, 2673, 891, 864," +
                " 864, 891, 864, 2673, 891, 2673, 864, 891, 864, 2673, 864, 891, 864, 2673, 891," +
                " 864, 891, 2673, 864, 864, 891, 864, 891, 2673, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        view.findViewById(R.id.Navigate_Down).setOnClickListener(new ClickListener(
                view,context, R.id.Navigate_Down, 37037,"3456, 3645, 864, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 2673, 891, 2673, 864, 891, 864, 891, 864, 2673," +
                " 864, 2673, 891, 2673, 864, 2673, 891, 864, 891, 2673, 864, 891, 864, 2673, 864," +
                " 891, 864, 891, 864, 2673, 864, 2700, 864, 864, 891, 864, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        view.findViewById(R.id.eight).setOnClickListener(new ClickListener(
                view,context, R.id.eight, 37037,"3456, 3645, 864, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 2673, 891, 2673, 864, 2673, 891, 2673, 864, 891," +
                " 864, 864, 891, 2673, 864, 2673, 891, 864, 891, 2673, 864, 891, 864, 2673, 864," +
                " 891, 864, 891, 864, 864, 891, 864, 891, 2673, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        // The OK pattern's first literal carries one more entry than most, so its line breaks fall
        // at different points; only the joined string matters.
        view.findViewById(R.id.OK).setOnClickListener(new ClickListener(
                view,context, R.id.OK, 37037,"3456, 3645, 864, 864, 891, 2673, 864, 891," +
                " 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864, 2673, 891, 2673, 864," +
                " 864, 891, 2673, 864, 2673, 891, 864, 891, 2673, 864, 891, 864, 2673, 864, 891," +
                " 864, 2673, 891, 864, 864, 891, 864, 891, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        view.findViewById(R.id.nine).setOnClickListener(new ClickListener(
                view,context, R.id.nine, 37037,"3456, 3645, 864, 864, 891, 2673, 864, " +
                "891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 864, 864, 891, 864, 2673, " +
                "891, 864, 864, 2700, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 2673, 891, 2673, 864, 891, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        view.findViewById(R.id.Navigate_Left).setOnClickListener(new ClickListener(
                view,context, R.id.Navigate_Left, 37037,"3456, 3645, 864, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 2673, 891, 2673, 864, 2673, 891, 2673, 864, 891," +
                " 864, 864, 891, 864, 891, 2673, 864, 891, 864, 2673, 864, 891, 864, 2673, 891," +
                " 864, 891, 864, 864, 891, 864, 891, 864, 2673, 864, 2700, 864, 2673, 864, 35046"
                ,irManager,activity1, mBoolean));

        // Power gets the same manager and flag as every other button and has no special handling
        // in this fragment.
        view.findViewById(R.id.Power).setOnClickListener(new ClickListener(
                view,context, R.id.Power, 37037,"3456, 3645, 864, 864, 891, 2673, 864, " +
                "891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 864, 864, 891, 864, 891," +
                " 864, 864, 891, 2673, 864, 2673, 891, 864, 891, 2673, 864, 891, 864, 2673, 864," +
                " 891, 864, 2673, 891, 2673, 864, 2673, 891, 2673, 864, 2673, 891, 864, 864, 35046"
                ,irManager,activity1, mBoolean));

        // Last binding: a button in the layout with no line here gets no IR listener from this
        // fragment.
        view.findViewById(R.id.Navigate_Right).setOnClickListener(new ClickListener(
                view,context, R.id.Navigate_Right, 37037,"3456, 3645, 864, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864, 2673, 891, 864," +
                " 864, 891, 864, 891, 864, 2673, 864, 891, 864, 2673, 891, 864, 891, 2673, 864," +
                " 891, 864, 2673, 864, 891, 864, 891, 864, 2673, 864, 2700, 864, 2673, 864, 35046"
                ,irManager,activity1, mBoolean));


        // Returns the view the listeners are bound to; the next onCreateView call inflates a fresh
        // view with a new RepeatedCode and new listeners.
        return view;
    }

}
