/*
 * Builds a screen from the given width and height after library scaling. A status label runs
 * across the top with a square pnlrose below it. pnlcar and pnlcamp stack beneath the rose, each
 * with a label on its right, and lbldata fills the lower right. Four buttons sit at the rose's
 * corners and lblwait is centered on it. Most positions read views placed earlier.
 */
package com.brilezo.astrocompasspro.designerscripts;

public class LS_layout1 {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
        int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// scaleAll runs after both rate calls, so the rate in place when it runs is the later one,
		// 0.7.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.7);
		
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    views.get("lblstate").vw.setLeft((int)(0));
    views.get("lblstate").vw.setWidth((int)((1d * width) - (0)));
    views.get("lblstate").vw.setTop((int)(0));
    // The status label's height is 10% of the width, not of the height: 40 at width 400.
    views.get("lblstate").vw.setHeight((int)((0.1d * width) - (0)));
    views.get("pnlrose").vw.setTop((int)((views.get("lblstate").vw.getTop() + views.get("lblstate").vw.getHeight())));
    views.get("pnlrose").vw.setLeft((int)(0));
    views.get("pnlrose").vw.setWidth((int)((1d * width) - (0)));
    // pnlrose is a square as wide as the screen, placed directly below lblstate.
    views.get("pnlrose").vw.setHeight((int)((views.get("pnlrose").vw.getWidth())));
    views.get("pnlcar").vw.setLeft((int)((views.get("pnlrose").vw.getLeft() + views.get("pnlrose").vw.getWidth() * 0.03)));
    // pnlcar starts at 3% of the rose's width and 5% of its height below the rose. With width 400
    // and lblstate 40 tall, that is left 12 and top 40 + 400 + 20 = 460. Its own size comes from
    // scaleAll.
    views.get("pnlcar").vw.setTop((int)((views.get("pnlrose").vw.getTop() + views.get("pnlrose").vw.getHeight() + views.get("pnlrose").vw.getHeight() * 0.05)));
    views.get("pnlcamp").vw.setLeft((int)((views.get("pnlcar").vw.getLeft())));
    // pnlcamp sits below pnlcar with a gap of 20% of pnlcar's scaled height, so pnlcar must be
    // placed first.
    views.get("pnlcamp").vw.setTop((int)((views.get("pnlcar").vw.getTop() + views.get("pnlcar").vw.getHeight() + views.get("pnlcar").vw.getHeight() * 0.2)));
    views.get("lblcar").vw.setTop((int)((views.get("pnlcar").vw.getTop())));
    views.get("lblcar").vw.setLeft((int)((views.get("pnlcar").vw.getLeft() + views.get("pnlcar").vw.getWidth())));
    views.get("lblcamp").vw.setTop((int)((views.get("pnlcamp").vw.getTop())));
    views.get("lblcamp").vw.setLeft((int)((views.get("pnlcamp").vw.getLeft() + views.get("pnlcamp").vw.getWidth())));
    views.get("btnmode").vw.setTop((int)(0));
    views.get("btnmode").vw.setLeft((int)(0));
    views.get("btnhelp").vw.setTop((int)(0));
    views.get("btnhelp").vw.setLeft((int)((views.get("pnlrose").vw.getWidth() - views.get("btnhelp").vw.getWidth())));
    // The button corners use only pnlrose's width and height, not its top or left.
    views.get("btnenglish").vw.setTop((int)((views.get("pnlrose").vw.getHeight() - views.get("btnenglish").vw.getHeight())));
    views.get("btnenglish").vw.setLeft((int)(0));
    // btnmetric copies btnenglish's top, so it must come after it.
    views.get("btnmetric").vw.setTop((int)((views.get("btnenglish").vw.getTop())));
    views.get("btnmetric").vw.setLeft((int)((views.get("pnlrose").vw.getWidth() - views.get("btnmetric").vw.getWidth())));
    views.get("lbldata").vw.setLeft((int)((0.55d * width)));
    views.get("lbldata").vw.setWidth((int)((1d * width) - (0.55d * width)));
    views.get("lbldata").vw.setTop((int)((views.get("pnlcar").vw.getTop())));
    // lbldata fills the right 45% from pnlcar's top to the bottom: with width 400 and height 700
    // it is 180 wide and 240 tall.
    views.get("lbldata").vw.setHeight((int)((1d * height) - (views.get("pnlcar").vw.getTop())));
    // lblwait is centered within pnlrose's size using its own scaled size, with the halves
    // truncated to int.
    views.get("lblwait").vw.setTop((int)((views.get("pnlrose").vw.getHeight() - views.get("lblwait").vw.getHeight()) / 2d));
    views.get("lblwait").vw.setLeft((int)((views.get("pnlrose").vw.getWidth() - views.get("lblwait").vw.getWidth()) / 2d));
    
    }
}
