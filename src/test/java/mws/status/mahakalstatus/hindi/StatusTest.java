/*
 * Opens the Status screen with a text in its Image extra. It checks that the screen shows the
 * text, appends the typed name after a blank line, copies the text, and sends it to two messaging
 * packages or through a chooser. It also checks that the screen closes from its label.
 */
package mws.status.mahakalstatus.hindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    private Status status;

    @Before
    public void open() {
        // Status reads its text from the extra named Image, and each test gets a fresh screen from
        // this setup.
        Intent intent = new Intent().putExtra("Image", "Jai Mahakal");
        status = Robolectric.buildActivity(Status.class, intent).setup().get();
    }

    private String shown() {
        return ((TextView) status.findViewById(R.id.texts)).getText().toString();
    }

    @Test
    public void showsTheStatusAndSendsItOnEachWay() {
        assertEquals("Jai Mahakal", shown());
        ((EditText) status.findViewById(R.id.edtxt)).setText("Ram");
        App.click(status, R.id.set);
        // Set joins the shown text, two line feeds and the field's text: Jai Mahakal, then \n\n,
        // then Ram.
        assertEquals("Jai Mahakal\n\nRam", shown());

        // Both direct sends and the chooser carry the joined text, because set has already changed
        // what the screen shows.
        Intent whatsapp = App.click(status, R.id.priview);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("Jai Mahakal\n\nRam", whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        Intent messenger = App.click(status, R.id.next);
        assertEquals("com.facebook.orca", messenger.getPackage());
        assertEquals("Jai Mahakal\n\nRam", messenger.getStringExtra(Intent.EXTRA_TEXT));
        Intent chooser = App.click(status, R.id.share);
        assertEquals("Shearing Option", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Jai Mahakal\n\nRam", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("MAHAKAL STATUS", share.getStringExtra(Intent.EXTRA_SUBJECT));

        status.findViewById(R.id.txtLabel).performClick();
        assertTrue(status.isFinishing());
    }

    @Test
    public void setWithAnEmptyFieldLeavesTwoNewLines() {
        App.click(status, R.id.set);
        // An empty field still adds the separator, so the text ends in two line feeds.
        assertEquals("Jai Mahakal\n\n", shown());
    }

    @Test
    public void copyPutsTheStatusOnTheClipboard() {
        App.click(status, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) status.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy takes the text as shown, unchanged here because set was not pressed.
        assertEquals("Jai Mahakal", clipboard.getText().toString());
        assertEquals("COPY", ShadowToast.getTextOfLatestToast());
    }
}
