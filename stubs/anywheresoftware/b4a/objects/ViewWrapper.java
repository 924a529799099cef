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

    private void setParams(BALayout.LayoutParams lp) {
        view.setLayoutParams(lp);
    }

    public int getLeft() { return params().left; }
    public int getTop() { return params().top; }
    public int getWidth() { return params().width; }
    public int getHeight() { return params().height; }

    public void setLeft(int left) {
        BALayout.LayoutParams lp = params();
        lp.left = left;
        setParams(lp);
    }

    public void setTop(int top) {
        BALayout.LayoutParams lp = params();
        lp.top = top;
        setParams(lp);
    }

    public void setWidth(int width) {
        BALayout.LayoutParams lp = params();
        lp.width = width;
        setParams(lp);
    }

    public void setHeight(int height) {
        BALayout.LayoutParams lp = params();
        lp.height = height;
        setParams(lp);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
