/*
 * Same action as OpenAboutListener, bound to the second about text view; it starts About with an
 * explicit intent.
 */
package com.torbemex.zooper.varenyam;

import android.content.Intent;
import android.view.View;

class OpenAboutSecondListener implements View.OnClickListener {
    final MainActivity parent;

    OpenAboutSecondListener(MainActivity mainActivity) {
        this.parent = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.parent.startActivity(new Intent(this.parent, About.class));
    }
}
