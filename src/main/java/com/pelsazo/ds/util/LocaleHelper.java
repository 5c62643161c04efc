package com.pelsazo.ds.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The app's display language. The chosen language code and its dictionary (language: the JSON
 * text of a downloaded language file, jsonObject: the same parsed, Chinese text -> translation)
 * are kept in the preferences "locale", so onAttach restores them on the next start. Screens built
 * from server data call traverseViews/traverseRecyclerView to put the translations into their
 * texts.
 */
public class LocaleHelper {

    public static String language = "";
    public static JSONObject jsonObject = new JSONObject();

    private static String code = "";

    /** True when a language other than Chinese is chosen. */
    public static boolean isLanguage() {
        return code.length() > 0 && !code.startsWith("zh");
    }

    /** Restores the chosen language and dictionary and applies the language to context. */
    public static void onAttach(Context context) {
        SharedPreferences sp = context.getSharedPreferences("locale", Context.MODE_PRIVATE);
        code = sp.getString("code", "");
        language = sp.getString("language", "");
        try {
            jsonObject = new JSONObject(language.length() > 0 ? language : "{}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (code.length() > 0) apply(context, code);
    }

    /** Chooses languageCode (e.g. "en", "zh"), saves it with the current dictionary, and reloads the activity. */
    public static void changeLanguage(Activity activity, String languageCode) {
        code = languageCode;
        activity.getSharedPreferences("locale", Context.MODE_PRIVATE).edit()
                .putString("code", languageCode).putString("language", language).apply();
        apply(activity, languageCode);
        activity.recreate();
    }

    private static void apply(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /** Replaces the text of view, or of every TextView below it, by its translation when the dictionary has one. */
    public static void traverseViews(View view) {
        if (!isLanguage() || view == null) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString().trim();
            if (text.length() > 0 && jsonObject.has(text)) {
                tv.setText(jsonObject.optString(text));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                traverseViews(group.getChildAt(i));
            }
        }
    }

    /** traverseViews on the rows of the list once it has laid them out. */
    public static void traverseRecyclerView(final RecyclerView recyclerView) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                traverseViews(recyclerView);
            }
        });
    }
}
