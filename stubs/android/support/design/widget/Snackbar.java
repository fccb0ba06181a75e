// Stand-in for the design library's Snackbar, under the shrunk names the app calls: a bar of
// framework views laid over the bottom of the screen's content.
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    private final ViewGroup root;
    private final LinearLayout bar;
    private final int duration;

    private Snackbar(View view, CharSequence text, int duration) {
        this.root = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        this.bar = new LinearLayout(view.getContext());
        this.bar.setBackgroundColor(Color.DKGRAY);
        TextView message = new TextView(view.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setPadding(24, 24, 24, 24);
        this.bar.addView(message, new LinearLayout.LayoutParams(0, -2, 1));
        // 0 is the long duration, the others short.
        this.duration = duration == 0 ? 2750 : 1500;
    }

    /**
     * Makes a snackbar for the screen that holds the view.
     */
    public static Snackbar a(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    /**
     * Sets the action: a click runs the listener, then dismisses the snackbar.
     */
    public Snackbar a(CharSequence text, final View.OnClickListener listener) {
        Button action = new Button(this.bar.getContext());
        action.setText(text);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        this.bar.addView(action);
        return this;
    }

    /**
     * Shows it at the bottom of the screen until its duration passes.
     */
    public void a() {
        this.root.addView(this.bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        this.bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, this.duration);
    }

    private void dismiss() {
        this.root.removeView(this.bar);
    }
}
