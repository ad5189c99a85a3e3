/*
 * Backs a ListView of SaveSmartWord rows and supports prefix filtering. getCount and getItem read
 * mproducts, the list currently shown, rather than ArrayAdapter's own storage. The filter swaps
 * mproducts for a filtered list and keeps the unfiltered snapshot in mOriginalValues. getView
 * inflates the layout given to the three-argument constructor and fills whichever known child
 * views that layout contains.
 */
package com.quasanor.philipstvremote.philipsandroidtvremote.androidremotecontrol;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.quasanor.philipstvremote.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SaveSmartWordAdapter extends ArrayAdapter<SaveSmartWord> implements Filterable
{
    /**
     * Taken once, on the first filtering call, from whatever mproducts held then. Every later
     * filter searches this snapshot, not the live list.
     */
    private ArrayList<SaveSmartWord> mOriginalValues;
    SQLiteDatabase db;
    Context mContext;
    private int mLayout;

    View view;


    /**
     * The list that getCount, getItem and getView read. It starts as the caller's list, which
     * SearchTv adds to directly before calling notifyDataSetChanged. publishResults replaces it.
     */
    private ArrayList<SaveSmartWord> mproducts;
    private final ArrayList<SaveSmartWord> mproducts1 = new ArrayList<>();
    public SaveSmartWordAdapter(Context context, ArrayList<SaveSmartWord> target) {
        super(context, 0, target);
        mproducts=target;

    }
    /**
     * Only this constructor stores a context and a layout. getView inflates mLayout, and the
     * delete dialog builder uses mContext.
     */
    public SaveSmartWordAdapter(Context context,ArrayList<SaveSmartWord> target,int layout) {
        super(context,0,target);
        mContext = context;
        mLayout = layout;
        mproducts=target;



    }

    @Override
    public int getCount() {
        return mproducts.size();
    }

    @Override
    public SaveSmartWord getItem(int position) {
        return mproducts.get(position);
    }

    /**
     * Reuses a recycled row view when one is passed in. Each findViewById result is null-checked,
     * so one adapter works with layouts that lack some of these views.
     */
    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(mLayout, parent, false);
        }

        final SaveSmartWord my_word = getItem(position);



        // noinspection ConstantConditions
        TextView nameTextView = view.findViewById(R.id.default_text_view);

        if (nameTextView != null) {
            String name = my_word.getmText();
            List<String> itemList = new ArrayList<String>(Arrays.asList(name.split(" ")));

            // Only the first row can get styling, and only when the second space-separated word of
            // its text is exactly "Saved": "3 Saved TVs" splits into [3, Saved, TVs] and
            // qualifies.
            if (position == 0 ) {
                if(itemList.size() > 1 && itemList.get(1).equals("Saved")){
                    nameTextView.setText(my_word.getmText(), TextView.BufferType.SPANNABLE);
                    Spannable spannable = (Spannable) nameTextView.getText();
                    // The red span covers only the character at index 1. The size span sets
                    // characters 0 to 2 to 17 dip. A first word plus " Saved" always gives at
                    // least 3 characters, so these ranges stay in bounds.
                    spannable.setSpan(new ForegroundColorSpan(0xFFFF0000), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new AbsoluteSizeSpan(17, true), 0, 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    nameTextView.setText(my_word.getmText());
                }

            } else {


                nameTextView.setText(my_word.getmText());
            }


        }
        ImageView imageView = view.findViewById(R.id.image);
        if (imageView != null) {
            if (my_word != null) {
                // A row with an image gets the resource tinted with colorPrimaryDark. A row
                // without one hides the view with GONE.
                if (my_word.hasImage()) {
                    imageView.setImageResource(my_word.getImageResourceId());
                    Drawable mDrawable = imageView.getDrawable();
                    DrawableCompat.setTint(mDrawable, ContextCompat.getColor(getContext(), com.quasanor.philipstvremote.R.color.colorPrimaryDark));
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
        ImageView imageView1 = view.findViewById(R.id.image1);
        if (imageView1 != null) {
            if (my_word != null) {
               imageView1.setImageResource(my_word.getImageResourceId());

            }
        }

        TextView namePdtTextView = view.findViewById(R.id.txt_pdt_name);
        if (namePdtTextView != null) {
            if (my_word != null) {
                namePdtTextView.setText(my_word.getmText());
            }
        }
        // Pressing Confirm removes the row at this position from mproducts, the displayed list,
        // and refreshes. Cancel only dismisses.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);


        builder.setCancelable(true);
        builder.setTitle("Are you sure you want to delete " + my_word.getmText()+"?");

        builder.setPositiveButton("Confirm",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.v(">>>>>>>","delete"+my_word.getmText());
                        mproducts.remove(position);
                        notifyDataSetChanged();
                    }
                });

        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });


        return view;

    }
    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call. Android runs performFiltering on a worker thread
        // and publishResults on the UI thread.
        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // From here on, getCount and getItem see the filtered list. The full list survives
                // only in mOriginalValues.
                mproducts =(ArrayList<SaveSmartWord>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<SaveSmartWord> filteredList = new ArrayList<SaveSmartWord>();

                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<SaveSmartWord>(mproducts); // saves the original data in mOriginalValues
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                 *  else does the Filtering and returns filteredList(Filtered)
                 *
                 ********/
                if (charSequence == null || charSequence.length() == 0) {

                    // set the Original result to return
                    results.count = mOriginalValues.size();
                    // The same list object is handed back, so after an empty constraint mproducts
                    // and mOriginalValues refer to one list.
                    results.values = mOriginalValues;
                } else {
                    // Both sides are lowercased with the default locale and matched as a prefix of
                    // the whole text: "liv" keeps "Living Room" but drops "My Living Room".
                    Locale locale = Locale.getDefault();
                    charSequence = charSequence.toString().toLowerCase(locale);
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        SaveSmartWord data = mOriginalValues.get(i);
                        if (data.getmText().toLowerCase(locale).startsWith(charSequence.toString())) {
                            filteredList.add(data);
                        }
                    }
                    // set the Filtered result to return
                    results.count = filteredList.size();
                    results.values = filteredList;
                }
                return results;
            }
        };
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they shift whenever filtering or a deletion moves rows.
        return i;
    }


}
