/* Replacement for the support library's AppCompatActivity (not served at the version the code
 * needs), on the framework's Activity: the toolbar becomes the action bar. */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
