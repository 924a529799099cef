// This project's stand-in for the B4A runtime class CheckBoxWrapper: a check box.
package anywheresoftware.b4a.objects;

public class CheckBoxWrapper extends TextViewWrapper<android.widget.CheckBox> {
    public boolean getChecked() {
        return getObject().isChecked();
    }
}
