package mws.status.mahakalstatus.hindi;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusListTest {
    @BeforeClass
    public static void serve() throws Exception {
        App.serveData();
    }

    private static Main2Activity statusTabs() {
        MainActivity home = App.home();
        home.findViewById(R.id.stusts).performClick();
        Catagory catagory = App.follow(home);
        catagory.findViewById(R.id.image1).performClick();
        return App.follow(catagory);
    }

    @Test
    public void hindiTabListsTheServedStatusesAndOpensOne() {
        Main2Activity tabs = statusTabs();
        GridView grid = tabs.findViewById(R.id.list);
        App.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals(3, grid.getAdapter().getCount());
        TextView first = grid.getChildAt(0).findViewById(R.id.Hindilist);
        assertEquals("\u091c\u092f \u092e\u0939\u093e\u0915\u093e\u0932! \u0939\u0930 \u0939\u0930 \u092e\u0939\u093e\u0926\u0947\u0935\u0964", first.getText().toString());
        grid.getChildAt(0).performClick();
        Status status = App.follow(tabs);
        assertEquals(first.getText().toString(), status.getIntent().getStringExtra("Image"));
    }
}
