// Small stand-in for the data binding runtime's DataBindingUtil (android.databinding),
// written from the app's callers. It finds the app's mapper by reflection as
// <package name>.DataBinderMapperImpl and also asks the mappers from its collectDependencies().
package android.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // When attached, inflate() returns the parent; the new root is its last child.
        View root = attachToParent && parent != null ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return bind(root, layoutId);
    }

    /**
     * Unlike the library, which first returns a binding already attached to the view, this makes a
     * new binding on every call.
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            int layoutId = mapper.getLayoutId((String) tag);
            if (layoutId != 0) {
                return bind(root, layoutId);
            }
        }
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers(root.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /**
     * The mapper list is rebuilt by reflection on each call, whereas the library keeps one static
     * mapper.
     */
    private static List<DataBinderMapper> mappers(Context context) {
        String name = context.getPackageName() + ".DataBinderMapperImpl";
        List<DataBinderMapper> mappers = new ArrayList<>();
        try {
            mappers.add((DataBinderMapper) Class.forName(name, true, context.getClassLoader())
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binding mapper " + name, e);
        }
        for (int i = 0; i < mappers.size(); i++) {
            for (DataBinderMapper dependency : mappers.get(i).collectDependencies()) {
                if (!hasMapperOfClass(mappers, dependency.getClass())) {
                    mappers.add(dependency);
                }
            }
        }
        return mappers;
    }

    private static boolean hasMapperOfClass(List<DataBinderMapper> mappers, Class<?> type) {
        for (DataBinderMapper mapper : mappers) {
            if (mapper.getClass() == type) {
                return true;
            }
        }
        return false;
    }
}
