/*
 * Fills hellocharts column, line, pie and combined line-and-column views from JSONArray data.
 * Public fields such as color, the label flags and the axis names act as shared settings that each
 * method reads when it runs, so set them before the call. Every method reads entries with
 * optString, converts them with Float.parseFloat, builds the library's Column, Line or SliceValue
 * objects, wraps them in the matching chart data with axes, and hands the result to the view. A
 * missing entry gives "" and a non-numeric one fails to parse; either way Float.parseFloat throws
 * NumberFormatException, which none of these methods catch.
 */
package com.pelsazo.ds.view;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONArray;

public class HelloCharts {

    public boolean hasAxes = true;
    public boolean hasAxesNames = true;
    /**
     * When true, labels are drawn on every column, line point and pie slice. hasLabelForSelected
     * instead limits them to the touched element.
     */
    public boolean hasLabels = false;
    public boolean hasLabelForSelected = false;
    public int width = -1;
    public int height = -1;
    /**
     * Axis names. If either one is non-empty, both axes get their names. In the two-argument
     * ColumnChart and in ComboLineColumnChart, leaving both empty removes the axes entirely.
     */
    public String axisX = "";
    public String axisY = "";


    /**
     * Overwritten by LineChart and ComboLineColumnChart on each call, so it only reflects the most
     * recent chart built.
     */
    private int numberOfLines = 1;

    private int numberOfPoints = 12;

    float[][] randomNumbersTab;

    /**
     * Line style settings applied to every Line that LineChart and ComboLineColumnChart build.
     */
    private ValueShape shape = ValueShape.CIRCLE;

    private boolean isCubic = false;

    private boolean isFilled = false;

    private boolean hasLines = true;

    private boolean hasPoints = true;

    private boolean hasGradientToTransparent = false;

    /**
     * When true, LineChart gives each line's points the next palette color after the line's own
     * color. ComboLineColumnChart uses the line color instead.
     */
    private boolean pointsHaveDifferentColor = false;

    /**
     * 0 means no color was chosen. In that case columns and slices take ChartUtils.pickColor() and
     * lines cycle through ChartUtils.COLORS. Any other value is used for every column, slice and
     * line, so fully transparent black (0) cannot be selected as a color.
     */
    public int color = 0;

    private boolean hasLabelsOutside = false;

    private boolean hasCenterCircle = false;

    /**
     * When true, pie slices are drawn 24 apart.
     */
    private boolean isExploded = false;

    /**
     * Center texts are applied only when hasCenterCircle is true and the text is non-empty.
     */
    private String centertext1 = "";

    private String centertext2 = "";

    /**
     * Builds one column per entry of value, placed at x = 0, 1, 2 and so on. If title is given, it
     * labels those positions: for example value ["3","5"] with title ["Jan","Feb"] gives two
     * columns labelled Jan and Feb. Both axes are always attached, unlike the two-argument
     * overload.
     */
    public void ColumnChart(ColumnChartView colmChart, JSONArray value,
                            JSONArray title) {

        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values;
        List<AxisValue> axisValues = null;
        // Fixed at 1, so the inner loop adds exactly one subcolumn per value.
        int numSubcolumns = 1;
        int len = value.length();
        for (int i = 0; i < len; ++i) {
            values = new ArrayList<SubcolumnValue>();
            for (int j = 0; j < numSubcolumns; ++j) {
                if (color != 0) {
                    values.add(new SubcolumnValue(Float.parseFloat(value
                            .optString(i)), color));
                } else {
                    // With no fixed color, each column gets its own ChartUtils.pickColor() result.
                    values.add(new SubcolumnValue(Float.parseFloat(value
                            .optString(i)), ChartUtils.pickColor()));
                }
            }
            Column mColumn = new Column(values);
            mColumn.setHasLabels(hasLabels);
            mColumn.setHasLabelsOnlyForSelected(hasLabelForSelected);
            columns.add(mColumn);
        }

        ColumnChartData mColumnChartData = new ColumnChartData(columns);

        // These locals shadow the String fields of the same name, which is why the names below are
        // read through this.
        Axis axisX = new Axis();
        // The Y axis draws horizontal grid lines.
        Axis axisY = new Axis().setHasLines(true);

        // With no title the X axis keeps its own automatic values.
        if (title != null) {
            axisValues = new ArrayList<AxisValue>();

            for (int i = 0; i < title.length(); i++) {
                axisValues.add(new AxisValue(i).setLabel(title.optString(i)));
            }

            axisX.setValues(axisValues);
        }

        if (this.axisX.length() > 0 || this.axisY.length() > 0) {
            axisX.setName(this.axisX);
            axisY.setName(this.axisY);
        }

        mColumnChartData.setAxisXBottom(axisX);
        mColumnChartData.setAxisYLeft(axisY);

        colmChart.setColumnChartData(mColumnChartData);
    }

    /**
     * Same columns as the three-argument overload, but without X labels. Axes appear only when a
     * name is set; otherwise both are set to null and the chart shows none.
     */
    public void ColumnChart(ColumnChartView colmChart, JSONArray value) {

        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values;

        int numSubcolumns = 1;
        int len = value.length();
        for (int i = 0; i < len; ++i) {
            values = new ArrayList<SubcolumnValue>();
            for (int j = 0; j < numSubcolumns; ++j) {
                if (color != 0) {
                    values.add(new SubcolumnValue(Float.parseFloat(value
                            .optString(i)), color));
                } else {
                    values.add(new SubcolumnValue(Float.parseFloat(value
                            .optString(i)), ChartUtils.pickColor()));
                }
            }
            Column mColumn = new Column(values);
            mColumn.setHasLabels(hasLabels);
            mColumn.setHasLabelsOnlyForSelected(hasLabelForSelected);
            columns.add(mColumn);
        }

        ColumnChartData mColumnChartData = new ColumnChartData(columns);

        // No local axis exists yet at this point, so axisX and axisY here are the String fields.
        if (axisX.length() > 0 || axisY.length() > 0) {
            Axis axisX = new Axis();
            Axis axisY = new Axis().setHasLines(true);
            axisX.setName(this.axisX);
            axisY.setName(this.axisY);
            mColumnChartData.setAxisXBottom(axisX);
            mColumnChartData.setAxisYLeft(axisY);
        } else {
            mColumnChartData.setAxisXBottom(null);
            mColumnChartData.setAxisYLeft(null);
        }

        colmChart.setColumnChartData(mColumnChartData);
    }

    /**
     * json holds one inner array per line. Index j of an inner array becomes x = j and its value
     * becomes y. An empty json returns without touching the chart.
     */
    public void LineChart(LineChartView mLineChart, JSONArray json,
                          JSONArray labels) {

        numberOfLines = json.length();

        if (numberOfLines == 0) {
            return;
        }
        // Sized from the first entry, which must itself be an array: optJSONArray returns null
        // otherwise, and .length() then throws.
        randomNumbersTab = new float[numberOfLines][json.optJSONArray(0)
                .length()];

        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < numberOfLines; ++i) {
            List<PointValue> values = new ArrayList<PointValue>();
            // Each line uses its own inner array's length, so lines may have different point
            // counts.
            numberOfPoints = json.optJSONArray(i).length();
            for (int j = 0; j < numberOfPoints; ++j) {
                values.add(new PointValue(j, Float.parseFloat(json
                        .optJSONArray(i).optString(j))));
            }

            Line line = new Line(values);
            if (color != 0) {
                line.setColor(color);
            } else {
                // Lines cycle through the palette. With n colors, line i uses COLORS[i % n], so
                // line n reuses the first color.
                line.setColor(ChartUtils.COLORS[i % ChartUtils.COLORS.length]);
            }
            line.setShape(shape);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setHasLabels(hasLabels);
            line.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line.setHasLines(hasLines);
            line.setHasPoints(hasPoints);
            if (pointsHaveDifferentColor) {
                // Uses the next palette entry so a line's points differ in color from the line
                // itself.
                line.setPointColor(ChartUtils.COLORS[(i + 1)
                        % ChartUtils.COLORS.length]);
            }
            lines.add(line);
        }

        LineChartData data = new LineChartData(lines);

        Axis axisX = new Axis();
        if (labels != null) {
            List<AxisValue> axisValues = new ArrayList<AxisValue>();
            for (int i = 0; i < labels.length(); i++) {
                axisValues.add(new AxisValue(i).setLabel(labels.optString(i)));
            }
            axisX.setValues(axisValues);
        }
        Axis axisY = new Axis().setHasLines(true);
        if (this.axisX.length() > 0 || this.axisY.length() > 0) {
            axisX.setName(this.axisX);
            axisY.setName(this.axisY);
        }
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);

        data.setBaseValue(Float.NEGATIVE_INFINITY);
        mLineChart.setLineChartData(data);
        // Disabled only after the data is set, so the viewport calculated for this data is kept
        // afterwards.
        mLineChart.setViewportCalculationEnabled(false);
    }

    /**
     * An empty array returns without changing the chart. Two or more values give one slice each. A
     * single value is drawn against its remainder, always with pickColor colors, ignoring the
     * color field.
     */
    public void PieChart(PieChartView mPieChart, JSONArray values) {

        int len = values.length();
        if (len == 0) {
            return;
        }
        List<SliceValue> mSliceValues = new ArrayList<SliceValue>();

        if (len > 1) {
            for (int i = 0; i < len; ++i) {
                if (color != 0) {
                    mSliceValues.add(new SliceValue(Float.parseFloat(values
                            .optString(i)), color));
                } else {
                    mSliceValues.add(new SliceValue(Float.parseFloat(values
                            .optString(i)), ChartUtils.pickColor()));
                }
            }
        } else {
            // a single value is shown as a percentage next to its remainder
            mSliceValues.add(new SliceValue(Float.parseFloat(values
                    .optString(0)), ChartUtils.pickColor()));
            // For example "30" yields slices of 30 and 70.
            mSliceValues.add(new SliceValue(100 - Float.parseFloat(values
                    .optString(0)), ChartUtils.pickColor()));
        }

        PieChartData mPieChartData = new PieChartData(mSliceValues);

        mPieChartData.setHasLabels(hasLabels);
        mPieChartData.setHasLabelsOnlyForSelected(hasLabelForSelected);
        mPieChartData.setHasLabelsOutside(hasLabelsOutside);
        mPieChartData.setHasCenterCircle(hasCenterCircle);

        if (isExploded) {
            // Gap used between slices when isExploded is set.
            mPieChartData.setSlicesSpacing(24);
        }

        if (hasCenterCircle) {
            if (centertext1.length() > 0) {
                mPieChartData.setCenterText1(centertext1);
            }
            if (centertext2.length() > 0) {
                mPieChartData.setCenterText2(centertext2);
            }
        }
        mPieChart.setPieChartData(mPieChartData);
    }

    /**
     * Same as the two-argument PieChart, but with two or more values each slice is labelled
     * "title(value)": title "A" and value "12" give "A(12)". In that case title must be non-null.
     * The single-value case ignores title.
     */
    public void PieChart(PieChartView mPieChart, JSONArray values,
                         JSONArray title) {

        int len = values.length();
        if (len == 0) {
            return;
        }
        List<SliceValue> mSliceValues = new ArrayList<SliceValue>();

        if (len > 1) {
            for (int i = 0; i < len; ++i) {
                SliceValue val = null;
                if (color != 0) {
                    val = new SliceValue(Float.parseFloat(values.optString(i)),
                            color);
                } else {
                    val = new SliceValue(Float.parseFloat(values.optString(i)),
                            ChartUtils.pickColor());
                }
                val.setLabel(title.optString(i) + "(" + values.optString(i)
                        + ")");
                mSliceValues.add(val);
            }
        } else {
            // a single value is shown as a percentage next to its remainder
            mSliceValues.add(new SliceValue(Float.parseFloat(values
                    .optString(0)), ChartUtils.pickColor()));
            mSliceValues.add(new SliceValue(100 - Float.parseFloat(values
                    .optString(0)), ChartUtils.pickColor()));
        }

        PieChartData mPieChartData = new PieChartData(mSliceValues);

        mPieChartData.setHasLabels(hasLabels);
        mPieChartData.setHasLabelsOnlyForSelected(hasLabelForSelected);
        mPieChartData.setHasLabelsOutside(hasLabelsOutside);
        mPieChartData.setHasCenterCircle(hasCenterCircle);

        if (isExploded) {
            mPieChartData.setSlicesSpacing(24);
        }

        if (hasCenterCircle) {
            if (centertext1.length() > 0) {
                mPieChartData.setCenterText1(centertext1);
            }
            if (centertext2.length() > 0) {
                mPieChartData.setCenterText2(centertext2);
            }
        }

        mPieChart.setPieChartData(mPieChartData);
    }

    /**
     * Draws only the first inner array of impression as a line in lineColor, one column per value
     * entry in columnColor, and labels the X axis from values3. The color field is ignored here.
     */
    public void ComboLineColumnChart(ComboLineColumnChartView combolColmChart,
                                     JSONArray impression, JSONArray value, JSONArray values3,
                                     int lineColor, int columnColor) {

        // Fixed at one line, so any further arrays in impression are not drawn.
        numberOfLines = 1;
        randomNumbersTab = new float[numberOfLines][impression.optJSONArray(0)
                .length()];

        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < numberOfLines; ++i) {
            List<PointValue> values = new ArrayList<PointValue>();
            numberOfPoints = impression.optJSONArray(i).length();
            for (int j = 0; j < numberOfPoints; ++j) {
                values.add(new PointValue(j, Float.parseFloat(impression
                        .optJSONArray(i).optString(j))));
            }

            Line line = new Line(values);
            line.setColor(lineColor);
            line.setShape(shape);
            line.setCubic(isCubic);
            line.setFilled(isFilled);
            line.setHasLabels(hasLabels);
            line.setHasLabelsOnlyForSelected(hasLabelForSelected);
            line.setHasLines(hasLines);
            line.setHasPoints(hasPoints);
            if (pointsHaveDifferentColor) {
                // Points take the line's own color, unlike LineChart's next-palette-color rule.
                line.setPointColor(lineColor);
            }
            lines.add(line);
        }

        LineChartData data = new LineChartData(lines);

        int len = value.length();
        List<SubcolumnValue> values;
        List<Column> columns = new ArrayList<Column>();
        int numSubcolumns = 1;
        for (int i = 0; i < len; ++i) {
            values = new ArrayList<SubcolumnValue>();
            for (int j = 0; j < numSubcolumns; ++j) {
                values.add(new SubcolumnValue(Float.parseFloat(value
                        .optString(i)), columnColor));
            }

            Column mColumn = new Column(values);
            mColumn.setHasLabels(hasLabels);
            mColumn.setHasLabelsOnlyForSelected(hasLabelForSelected);
            columns.add(mColumn);
        }
        ColumnChartData mColumnChartData = new ColumnChartData(columns);

        ComboLineColumnChartData mComboLineColumnChartData = new ComboLineColumnChartData(
                mColumnChartData, data);

        // Here axisX and axisY are still the String fields. Labels from values3 are attached only
        // when an axis name is set; otherwise the combo chart has no axes.
        if (axisX.length() > 0 || axisY.length() > 0) {
            Axis axisX = new Axis();
            if (values3 != null) {
                List<AxisValue> axisValues = new ArrayList<AxisValue>();
                for (int i = 0; i < values3.length(); i++) {
                    axisValues.add(new AxisValue(i).setLabel(values3
                            .optString(i)));
                }
                axisX.setValues(axisValues);
            }

            Axis axisY = new Axis().setHasLines(true);
            axisX.setName(this.axisX);
            axisY.setName(this.axisY);
            mComboLineColumnChartData.setAxisXBottom(axisX);
            mComboLineColumnChartData.setAxisYLeft(axisY);
        } else {
            mComboLineColumnChartData.setAxisXBottom(null);
            mComboLineColumnChartData.setAxisYLeft(null);
        }

        combolColmChart.setComboLineColumnChartData(mComboLineColumnChartData);

    }
}
