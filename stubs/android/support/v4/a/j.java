/** Stand-in for the support library's Fragment (short name j), written for this app's calls. */
package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A framework Fragment whose view comes from a(LayoutInflater, ViewGroup, Bundle) and whose saved
 * state goes through e(Bundle). Subclasses need a public no-argument constructor.
 */
public class j extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        e(outState);
    }

    /** Creates the fragment's view; none by default. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Create hook; does nothing here and is not called by the stand-in itself. */
    public void a(Bundle savedInstanceState) {
    }

    /** Saves state into outState; nothing by default. */
    public void e(Bundle outState) {
    }

    /** The activity the fragment is attached to. */
    public Activity j() {
        return getActivity();
    }

    /** The arguments. */
    public Bundle h() {
        return getArguments();
    }

    /** Sets the arguments. */
    public void g(Bundle args) {
        setArguments(args);
    }
}
