package com.torbemex.zooper.varenyam;

/**
 * The floating button sends feedback the way About's email link does.
 */
class FabClickListener extends SendFeedbackListener {

    FabClickListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
