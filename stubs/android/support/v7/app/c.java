/** Stand-in for the support library's AppCompatActivity under its short name c, written for this app's calls. */
package android.support.v7.app;

/** Same as AppCompatActivity. */
public class c extends AppCompatActivity {
}
