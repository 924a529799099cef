/*
 * Lays out panel1, label1, three buttons and label2 from the screen width and height once the
 * library has scaled them. panel1 takes the left half, label1 the right side, the buttons share
 * the bottom, and label2 fills the space in between.
 */
package com.brilezo.astrocompasspro.designerscripts;

public class LS_help3 {

    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
        int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		
		// Properties not set below, such as panel1's top and each button's height, keep the values
		// scaleAll gives them; every other property set below replaces the scaled one.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    views.get("panel1").vw.setLeft((int)(0));
    views.get("panel1").vw.setWidth((int)((0.5d * width) - (0)));
    // At width 400 the panel is 200 wide and (int)(200 * 1.7778) = 355 tall.
    views.get("panel1").vw.setHeight((int)((views.get("panel1").vw.getWidth() * 1.7778)));
    views.get("label1").vw.setLeft((int)((0.53d * width)));
    views.get("label1").vw.setWidth((int)((1d * width) - (0.53d * width)));
    views.get("label1").vw.setTop((int)(0));
    // label1 copies panel1's height, so panel1's height must be set first.
    views.get("label1").vw.setHeight((int)((views.get("panel1").vw.getHeight()) - (0)));
    views.get("button1").vw.setTop((int)((1d * height) - (views.get("button1").vw.getHeight())));
    views.get("button2").vw.setTop((int)((1d * height) - (views.get("button2").vw.getHeight())));
    views.get("button3").vw.setTop((int)((1d * height) - (views.get("button3").vw.getHeight())));
    // The button slots cover 10–30%, 40–60% and 70–90% of the width, leaving equal 10% margins and
    // gaps.
    views.get("button1").vw.setLeft((int)((0.1d * width)));
    views.get("button1").vw.setWidth((int)((0.3d * width) - (0.1d * width)));
    views.get("button2").vw.setLeft((int)((0.4d * width)));
    views.get("button2").vw.setWidth((int)((0.6d * width) - (0.4d * width)));
    views.get("button3").vw.setLeft((int)((0.7d * width)));
    views.get("button3").vw.setWidth((int)((0.9d * width) - (0.7d * width)));
    views.get("label2").vw.setLeft((int)(0));
    views.get("label2").vw.setWidth((int)((1d * width) - (0)));
    views.get("label2").vw.setTop((int)((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() + 0.02d * height)));
    // At height 800, label2 starts 16 below panel1's bottom and ends at button1's top.
    views.get("label2").vw.setHeight((int)((views.get("button1").vw.getTop()) - (views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight() + 0.02d * height)));
    
    }
}
