// Stand-in for the support library's activity base class, under the shrunk name the app calls.
// It hands on to the framework's android.app.Activity.
package android.support.v7.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class u extends Activity {

    /**
     * Sets the toolbar as this activity's action bar.
     */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
