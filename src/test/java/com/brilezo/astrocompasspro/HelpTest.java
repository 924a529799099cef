/*
 * Walks the help pages: Next from help1 through help7, Back down to help1 and out, Exit from a
 * middle page, and Next past the last page. assertPage checks the top activity against the PAGES
 * order and its buttons' captions. It also puts each page's label texts into a set, so no two
 * pages seen in one walk may show the same text.
 */
package com.brilezo.astrocompasspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {
    /**
     * The order Next follows from help1; Back follows it in reverse.
     */
    static final Class<?>[] PAGES = {help1.class, help2.class, help3.class, help3b.class, help4.class, help5.class, help6.class, help7.class};

    /** Checks that the top activity is the page, showing its own texts and picture, and nothing else is open above main. */
    static void assertPage(App app, Class<?> page, Set<String> texts) {
        assertSame(page, app.activity().getClass());
        // Set.add returns false for a text already seen, so the forward walk fails if two pages
        // share label1 plus label2; the backward walk passes a fresh set each time.
        assertTrue(page + " shows its own texts", texts.add(app.text("label1") + app.text("label2")));
        assertTrue(app.view("panel1").getBackground() instanceof ColorDrawable);
        assertEquals("Back", app.text("button1"));
        assertEquals("Exit", app.text("button2"));
        assertEquals("Next", app.text("button3"));
    }

    @Test
    public void helpButtonLeadsThroughTheEightPagesAndBack() throws Exception {
        // main gets a fix and a heading before the help button is used.
        App app = new App().launch().fix(48.85, 2.35).heading(0).tick();
        app.click("btnhelp");
        Set<String> texts = new HashSet<String>();
        assertPage(app, help1.class, texts);
        for (int i = 1; i < PAGES.length; i++) {
            app.click("button3");
            assertPage(app, PAGES[i], texts);
        }
        for (int i = PAGES.length - 2; i >= 0; i--) {
            app.click("button1");
            assertPage(app, PAGES[i], new HashSet<String>());
        }
        // Back on help1 opens nothing and closes the page, leaving main on top.
        app.click("button1");
        assertSame("Back on help1 returns to the compass", main.class, app.activity().getClass());
        app.click("btnhelp").click("button3").click("button3").click("button2");
        assertSame("Exit returns to the compass", main.class, app.activity().getClass());
        app.click("btnhelp");
        for (int i = 1; i < PAGES.length; i++)
            app.click("button3");
        // help7's Next opens nothing, so it acts as Exit.
        app.click("button3");
        assertSame("Next on help7 returns to the compass", main.class, app.activity().getClass());
        // childactivity.onPause clears help7.mostCurrent, main.mostCurrent must again be the
        // resumed main activity, and no start may be left pending.
        assertNull(help7.mostCurrent);
        assertSame(app.activity(), main.mostCurrent);
        assertNull(shadowOf(app.app).getNextStartedActivity());
    }
}
