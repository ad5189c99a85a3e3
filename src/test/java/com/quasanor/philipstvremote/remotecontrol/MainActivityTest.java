package com.quasanor.philipstvremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheThreeEntries() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.gridview);
        shadowOf(list).populateItems();
        assertEquals(3, list.getChildCount());
        assertEquals("Select Philips IR Model", ((TextView) list.getChildAt(0).findViewById(R.id.default_text_view)).getText().toString());
    }
}
