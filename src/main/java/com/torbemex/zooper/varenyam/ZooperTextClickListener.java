package com.torbemex.zooper.varenyam;

/**
 * Opens the installed widget app from the text_zooper text, as ZooperClickListener does.
 */
class ZooperTextClickListener extends ZooperClickListener {

    ZooperTextClickListener(MainActivity mainActivity) {
        super(mainActivity);
    }
}
