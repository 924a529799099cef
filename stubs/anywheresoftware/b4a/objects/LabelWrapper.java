// This project's stand-in for the B4A runtime class LabelWrapper: a label.
package anywheresoftware.b4a.objects;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
