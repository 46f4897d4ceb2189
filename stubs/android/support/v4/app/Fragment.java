/** Stand-in for the support library's Fragment, written for this app's calls. */
package android.support.v4.app;

/**
 * A framework Fragment: its view comes from onCreateView and its saved state goes through
 * onSaveInstanceState. Subclasses need a public no-argument constructor.
 */
public class Fragment extends android.app.Fragment {
}
