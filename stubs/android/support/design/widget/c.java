/** Stand-in for the support library's design widget class c, written for this app's calls. */
package android.support.design.widget;

/** Holds the listener interface b only. */
public class c {

    private c() {
    }

    /** A listener with no methods. */
    public interface b {
    }
}
