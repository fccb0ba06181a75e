/*
 * Builds the About activity, clicks each link view and checks the intent it starts, which the
 * shadow activity queues as the next started activity. The email link is checked with the helper
 * shared with MainActivityTest.
 */
package com.torbemex.zooper.varenyam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void eachLinkOpensItsPage() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        int[] links = {R.id.dev_name, R.id.dev_pic, R.id.gplus, R.id.instagram, R.id.fb};
        // Parallel to links: both developer views expect devUrl, and the social links are matched
        // by address prefix only.
        String[] pages = {about.devUrl, about.devUrl, "https://plus.google.com/", "https://www.instagram.com/",
                "https://www.facebook.com/"};
        for (int i = 0; i < links.length; i++) {
            about.findViewById(links[i]).performClick();
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals("android.intent.action.VIEW", intent.getAction());
            assertEquals(true, intent.getDataString().startsWith(pages[i]));
        }
        about.findViewById(R.id.email).performClick();
        MainActivityTest.assertEmail(shadowOf(about).getNextStartedActivity());
    }
}
