// Stand-in for the Flutter embedding (a whole engine, not rebuilt): a plain view that lets the screen open.
package io.flutter.view;

import android.content.Context;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class FlutterView extends SurfaceView {
    private final List<String> routes = new ArrayList<>();

    public FlutterView(Context context) { super(context); }

    public void pushRoute(String route) { routes.add(route); }

    public void popRoute() {
        if (!routes.isEmpty()) routes.remove(routes.size() - 1);
    }
}
