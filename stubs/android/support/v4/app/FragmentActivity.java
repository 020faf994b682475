/* Empty stand-in: Glide 3.7.0 compiles and verifies only with the support library's
 * FragmentActivity on the classpath, as an Activity. */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
