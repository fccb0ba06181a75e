// Stand-in for the support library's alert-dialog builder, under the shrunk names the app calls.
// It hands on to the framework's android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

public class t extends AlertDialog.Builder {

    public t(Context context, int theme) {
        super(context, theme);
    }

    /** Title. */
    public t a(int titleId) {
        setTitle(titleId);
        return this;
    }

    /** Message. */
    public t b(int messageId) {
        setMessage(messageId);
        return this;
    }

    /** List of the adapter's rows. */
    public t a(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        setAdapter(adapter, listener);
        return this;
    }

    /** Positive button. */
    public t a(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** Negative button. */
    public t b(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** Shows the dialog. */
    public AlertDialog c() {
        return show();
    }
}
