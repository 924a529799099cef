// This project's stand-in for the B4A runtime class ViewWrapper: a view's place and size, kept in its layout params.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
    /** The id given to the last view that a layout created. */
    public static int lastId;
    private T view;

    public T getObject() {
        return view;
    }

    public void setObject(T view) {
        this.view = view;
    }

    private BALayout.LayoutParams params() {
        return (BALayout.LayoutParams) view.getLayoutParams();
    }

    public int getLeft() { return params().left; }
    public int getTop() { return params().top; }
    public int getWidth() { return params().width; }
    public int getHeight() { return params().height; }

    /** Each setter changes the layout params at once, so that a designer script reads the new value back. */
    public void setLeft(int left) { params().left = left; view.requestLayout(); }
    public void setTop(int top) { params().top = top; view.requestLayout(); }
    public void setWidth(int width) { params().width = width; view.requestLayout(); }
    public void setHeight(int height) { params().height = height; view.requestLayout(); }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
