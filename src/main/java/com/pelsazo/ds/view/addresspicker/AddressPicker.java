package com.pelsazo.ds.view.addresspicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / county picker over the city.json tree (areaName, cities, counties), shown as
 * wheels in a dialog.
 */
public class AddressPicker {
    private final Activity activity;
    private final ArrayList<Province> data;
    private boolean hideCounty;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final NumberPicker pv = new NumberPicker(activity);
        final NumberPicker ct = new NumberPicker(activity);
        final NumberPicker co = new NumberPicker(activity);
        LinearLayout row = new LinearLayout(activity);
        row.addView(pv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(ct, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (!hideCounty) {
            row.addView(co, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).areaName;
        }
        fill(pv, names);
        fillCities(ct, co, 0);
        pv.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(ct, co, newVal);
            }
        });
        ct.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties(co, city(pv.getValue(), newVal));
            }
        });
        new AlertDialog.Builder(activity).setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null || data.isEmpty()) {
                            return;
                        }
                        Province p = data.get(pv.getValue());
                        City c = city(pv.getValue(), ct.getValue());
                        String county = "";
                        if (!hideCounty && c != null && c.counties != null && !c.counties.isEmpty()) {
                            county = c.counties.get(co.getValue()).areaName;
                        }
                        listener.onAddressPicked(p.areaName, c == null ? "" : c.areaName, county);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    private City city(int p, int c) {
        if (data.isEmpty() || data.get(p).cities == null || data.get(p).cities.size() <= c) {
            return null;
        }
        return data.get(p).cities.get(c);
    }

    private void fillCities(NumberPicker ct, NumberPicker co, int p) {
        List<City> cities = data.isEmpty() || data.get(p).cities == null ? new ArrayList<City>() : data.get(p).cities;
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).areaName;
        }
        fill(ct, names);
        fillCounties(co, city(p, 0));
    }

    private void fillCounties(NumberPicker co, City c) {
        List<County> counties = c == null || c.counties == null ? new ArrayList<County>() : c.counties;
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).areaName;
        }
        fill(co, names);
    }

    private static void fill(NumberPicker picker, String[] names) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(names.length - 1, 0));
        picker.setDisplayedValues(names.length == 0 ? new String[]{""} : names);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }

    public static class Province {
        public String areaId;
        public String areaName;
        public List<City> cities;
    }

    public static class City {
        public String areaId;
        public String areaName;
        public List<County> counties;
    }

    public static class County {
        public String areaId;
        public String areaName;
    }
}
