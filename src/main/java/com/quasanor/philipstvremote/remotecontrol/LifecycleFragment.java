package com.quasanor.philipstvremote.remotecontrol;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the remote pages: getLifecycleActivity() is the activity hosting the page.
 */
public class LifecycleFragment extends Fragment {
    public FragmentActivity getLifecycleActivity() {
        return requireActivity();
    }
}
