package com.torbemex.zooper.varenyam;

/**
 * Opens the developer's store page from the developer's picture, as DevNameClickListener does.
 */
class DevPicClickListener extends DevNameClickListener {

    DevPicClickListener(About aboutActivity) {
        super(aboutActivity);
    }
}
