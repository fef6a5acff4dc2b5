// Small stand-in for the data binding runtime's ViewDataBinding (android.databinding),
// written from the app's callers: binding classes call this constructor and read getRoot().
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
