// This project's stand-in for the B4A runtime class ActivityWrapper: the activity's root panel, which loads layouts.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /** There is no debug shell here, so this is never reached. */
    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void setTitle(Object title) {
        ba.activity.setTitle(String.valueOf(title));
    }

    public void Finish() {
        ba.activity.finish();
    }

    /**
     * Reads the layout <name>.json from the assets, adds its views, binds each to the activity's
     * field _<name>, then runs the layout's designer script.
     */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        String name = layoutFile.toLowerCase(BA.cul);
        // The layout comes from a JSON asset, while B4A's LoadLayout reads the designer's .bal
        // layout file.
        JSONObject root = new JSONObject(Common.File.ReadString(Common.File.getDirAssets(), name + ".json"));
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        addViews(ba, getObject(), root.getJSONArray("views"), views);
        int width = getObject().getWidth(), height = getObject().getHeight();
        LayoutBuilder.setLayoutSize(width, height);
        Class.forName(ba.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, BALayout.getDeviceScale());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void addViews(final BA ba, BALayout parent, JSONArray list, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        float scale = BALayout.getDeviceScale();
        for (int i = 0; i < list.length(); i++) {
            JSONObject v = list.getJSONObject(i);
            final String name = v.getString("name").toLowerCase(BA.cul);
            String type = v.getString("type");
            View view;
            ViewWrapper w;
            if (type.equals("Panel")) {
                view = new BALayout(ba.context);
                w = new PanelWrapper();
            } else if (type.equals("Button")) {
                view = new Button(ba.context);
                w = new ButtonWrapper();
            } else if (type.equals("EditText")) {
                view = new EditText(ba.context);
                w = new EditTextWrapper();
            } else if (type.equals("CheckBox")) {
                view = new CheckBox(ba.context);
                w = new CheckBoxWrapper();
            } else {
                view = new TextView(ba.context);
                w = new LabelWrapper();
            }
            view.setId(++lastId);
            view.setTag(name);
            if (v.has("color"))
                view.setBackgroundColor(Color.parseColor(v.getString("color")));
            if (view instanceof TextView) {
                TextView t = (TextView) view;
                t.setText(v.optString("text"));
                if (v.has("textSize"))
                    t.setTextSize((float) v.getDouble("textSize"));
                if (v.has("textColor"))
                    t.setTextColor(Color.parseColor(v.getString("textColor")));
            }
            final ViewWrapper sender = w;
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View clicked) {
                    ba.raiseEvent(sender, name + "_click");
                }
            });
            parent.addView(view, new BALayout.LayoutParams((int) (v.getInt("left") * scale), (int) (v.getInt("top") * scale),
                    (int) (v.getInt("width") * scale), (int) (v.getInt("height") * scale)));
            w.setObject(view);
            views.put(name, new ViewWrapperAndAnchor(w));
            try {
                ba.activity.getClass().getField("_" + name).set(ba.activity, w);
            } catch (NoSuchFieldException e) {
                // a view that the activity does not name
            }
            if (v.has("views"))
                addViews(ba, (BALayout) view, v.getJSONArray("views"), views);
        }
    }
}
