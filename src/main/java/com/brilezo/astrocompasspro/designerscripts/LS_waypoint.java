/*
 * Places the views of one layout by percentages of the given width and height. It first sets the
 * scale rate to 0.3 and scales every view in the map, then gives each view explicit left, top,
 * width and height values. Because these setters run after scaleAll, they replace whatever
 * position and size the scaling gave. Each view is fetched by its lowercase key, so a missing key
 * yields null and a NullPointerException.
 */
package com.brilezo.astrocompasspro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_waypoint {

/**
 * Each size is the far edge minus the near edge, and the int cast truncates. For example, txtlat
 * at width 800 gets left 0.4*800 = 320 and width 680 - 320 = 360.
 */
public static void  LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
//SetScaleRate(0.3)
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//ScaleAll(Views)
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//Label1.SetLeftAndRight(0dip, 100%x)
views.get("label1").vw.setLeft((int) ((0d)));
views.get("label1").vw.setWidth((int) ((1.0 * width) - 0d));
//Label1.SetTopAndBottom(0dip, 08%y)
views.get("label1").vw.setTop((int) ((0d)));
// With height 1000, label1 fills the top 80 pixels.
views.get("label1").vw.setHeight((int) ((0.08 * height) - 0d));
//Label2.SetLeftAndRight(0dip, 100%x)
views.get("label2").vw.setLeft((int) ((0d)));
views.get("label2").vw.setWidth((int) ((1.0 * width) - 0d));
//Label2.SetTopAndBottom(08%y, 20%y)
views.get("label2").vw.setTop((int) ((0.08 * height)));
// label2 starts exactly where label1 ends, so the two stack with no gap. At height 1000 it gets
// top 80 and height 200 - 80 = 120.
views.get("label2").vw.setHeight((int) ((0.2 * height) - 0.08 * height));
//chkcurloc.SetLeftAndRight(25%x, 75%x)
views.get("chkcurloc").vw.setLeft((int) ((0.25 * width)));
views.get("chkcurloc").vw.setWidth((int) ((0.75 * width) - 0.25 * width));
//chkcurloc.SetTopAndBottom(27%y, 35%y)
views.get("chkcurloc").vw.setTop((int) ((0.27 * height)));
views.get("chkcurloc").vw.setHeight((int) ((0.35 * height) - 0.27 * height));
//lbllat.SetLeftAndRight(10%x, 45%x)
views.get("lbllat").vw.setLeft((int) ((0.1 * width)));
views.get("lbllat").vw.setWidth((int) ((0.45 * width) - 0.1 * width));
//lbllat.SetTopAndBottom(49%y, 59%y)
views.get("lbllat").vw.setTop((int) ((0.49 * height)));
// lbllat spans 49–59% of height while txtlat spans 45–55%, so the two overlap vertically.
// Horizontally they share the 40–45% band. The lbllon/txtlon pair repeats this offset at 64–74%
// and 60–70%.
views.get("lbllat").vw.setHeight((int) ((0.59 * height) - 0.49 * height));
//txtlat.SetLeftAndRight(40%x, 85%x)
views.get("txtlat").vw.setLeft((int) ((0.4 * width)));
views.get("txtlat").vw.setWidth((int) ((0.85 * width) - 0.4 * width));
//txtlat.SetTopAndBottom(45%y, 55%y)
views.get("txtlat").vw.setTop((int) ((0.45 * height)));
views.get("txtlat").vw.setHeight((int) ((0.55 * height) - 0.45 * height));
//lbllon.SetLeftAndRight(10%x, 45%x)
views.get("lbllon").vw.setLeft((int) ((0.1 * width)));
views.get("lbllon").vw.setWidth((int) ((0.45 * width) - 0.1 * width));
//lbllon.SetTopAndBottom(64%y, 74%y)
views.get("lbllon").vw.setTop((int) ((0.64 * height)));
views.get("lbllon").vw.setHeight((int) ((0.74 * height) - 0.64 * height));
//txtlon.SetLeftAndRight(40%x, 85%x)
views.get("txtlon").vw.setLeft((int) ((0.4 * width)));
views.get("txtlon").vw.setWidth((int) ((0.85 * width) - 0.4 * width));
//txtlon.SetTopAndBottom(60%y, 70%y)
views.get("txtlon").vw.setTop((int) ((0.6 * height)));
views.get("txtlon").vw.setHeight((int) ((0.7 * height) - 0.6 * height));
//btncancel.SetLeftAndRight(15%x, 45%x)
views.get("btncancel").vw.setLeft((int) ((0.15 * width)));
views.get("btncancel").vw.setWidth((int) ((0.45 * width) - 0.15 * width));
//btncancel.SetTopAndBottom(85%y, 95%y)
views.get("btncancel").vw.setTop((int) ((0.85 * height)));
// Both buttons share the 85–95% band, and the 45–55% gap between them is 80 pixels at width 800.
views.get("btncancel").vw.setHeight((int) ((0.95 * height) - 0.85 * height));
//btnokay.SetLeftAndRight(55%x, 85%x)
views.get("btnokay").vw.setLeft((int) ((0.55 * width)));
views.get("btnokay").vw.setWidth((int) ((0.85 * width) - 0.55 * width));
//btnokay.SetTopAndBottom(85%y, 95%y)
views.get("btnokay").vw.setTop((int) ((0.85 * height)));
views.get("btnokay").vw.setHeight((int) ((0.95 * height) - 0.85 * height));
}
}
