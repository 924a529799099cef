/*
 * Lays out five views after library scaling: panel1 is a square on the left half, label1 fills the
 * right side down to a gap below panel1, three buttons sit on the bottom edge, and label2, inset
 * 10% from the left, fills the space above the buttons.
 */
package com.brilezo.astrocompasspro.designerscripts;

public class LS_help7 {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
        int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		
		// The setters below override the scaled values. panel1's top and the button heights keep
		// whatever scaleAll produced.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    views.get("panel1").vw.setLeft((int)(0));
    views.get("panel1").vw.setWidth((int)((0.5d * width) - (0)));
    // panel1 is square: at width 400 it is 200 by 200.
    views.get("panel1").vw.setHeight((int)((views.get("panel1").vw.getWidth())));
    views.get("label1").vw.setLeft((int)((0.53d * width)));
    views.get("label1").vw.setWidth((int)((1d * width) - (0.53d * width)));
    views.get("label1").vw.setTop((int)(0));
    // label1 reaches 22% of the screen height below panel1's bottom: at height 800 with panel1's
    // top at 0, this gives 200 + 176 = 376.
    views.get("label1").vw.setHeight((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() + 0.22d * height) - (0)));
    views.get("button1").vw.setTop((int)((1d * height) - (views.get("button1").vw.getHeight())));
    views.get("button2").vw.setTop((int)((1d * height) - (views.get("button2").vw.getHeight())));
    views.get("button3").vw.setTop((int)((1d * height) - (views.get("button3").vw.getHeight())));
    views.get("button1").vw.setLeft((int)((0.1d * width)));
    views.get("button1").vw.setWidth((int)((0.3d * width) - (0.1d * width)));
    views.get("button2").vw.setLeft((int)((0.4d * width)));
    views.get("button2").vw.setWidth((int)((0.6d * width) - (0.4d * width)));
    views.get("button3").vw.setLeft((int)((0.7d * width)));
    views.get("button3").vw.setWidth((int)((0.9d * width) - (0.7d * width)));
    // label2 starts at 10% of the width and runs to the right edge: 40 and 360 at width 400.
    views.get("label2").vw.setLeft((int)((0.1d * width)));
    views.get("label2").vw.setWidth((int)((1d * width) - (0.1d * width)));
    views.get("label2").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() + 0.22d * height)));
    // label2 begins where label1 ends and stops at button1's top, which is set above.
    views.get("label2").vw.setHeight((int)((views.get("button1").vw.getTop()) - (views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() + 0.22d * height)));
    
    }
}
