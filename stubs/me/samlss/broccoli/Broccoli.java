// Stand-in for the Broccoli placeholder library (me.samlss.broccoli, not served): shows a placeholder drawable on views until the content comes.
package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Broccoli {
    private final List<PlaceholderParameter> params = new ArrayList<>();
    private final Map<View, Drawable> saved = new HashMap<>();

    public Broccoli addPlaceholders(PlaceholderParameter... parameters) {
        for (PlaceholderParameter p : parameters) if (p != null && p.view != null) params.add(p);
        return this;
    }

    /** Puts each placeholder's drawable on its view as background, keeping the old one. */
    public void show() {
        for (PlaceholderParameter p : params) {
            if (!saved.containsKey(p.view)) saved.put(p.view, p.view.getBackground());
            p.view.setBackground(p.drawable);
        }
    }

    public void removeAllPlaceholders() {
        for (Map.Entry<View, Drawable> e : saved.entrySet()) e.getKey().setBackground(e.getValue());
        saved.clear();
        params.clear();
    }
}
