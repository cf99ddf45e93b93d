/*
 * Checks the category screen's clicks: each of two images and its caption open their screen, Back
 * finishes the screen, and a view the screen doesn't know starts nothing.
 */
package mws.status.mahakalstatus.hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatagoryTest {
    @Test
    public void imagesAndCaptionsOpenTheirScreensAndBackLeaves() {
        Catagory catagory = App.categories();
        // Each pair is a view id and an index into screens: image1 and text1 lead to
        // Main2Activity, image2 and text2 lead to Image_list.
        int[][] targets = {{R.id.image1, 0}, {R.id.text1, 0}, {R.id.image2, 1}, {R.id.text2, 1}};
        String[] screens = {Main2Activity.class.getName(), Image_list.class.getName()};
        for (int[] target : targets) {
            assertEquals(screens[target[1]], App.click(catagory, target[0]).getComponent().getClassName());
        }
        App.click(catagory, "Back");
        assertTrue(catagory.isFinishing());
    }

    @Test
    public void aClickOnAnotherViewOpensNothing() {
        Catagory catagory = Robolectric.buildActivity(Catagory.class).setup().get();
        // A new View has the id View.NO_ID, so it matches none of the screen's ids and no activity
        // may start.
        catagory.onClick(new View(catagory));
        assertNull(shadowOf(catagory).getNextStartedActivity());
    }
}
