/*
 * Fills a staggered-grid RecyclerView with dashboard cards. Each position's object in mLayout
 * gives a card id, and mCards[id].component.result.type picks the view type. The card's content is
 * read from the static datacards map under the same id. onCreateViewHolder inflates one layout per
 * type, onBindViewHolder hands the holder to one InitView method per type, and
 * onViewAttachedToWindow widens some cards to span every column. Chart and map cards build an
 * ECharts option as a JSONObject and load it into a web view as an HTML page. Grid cards nest a
 * GridItemAdapter list whose clicks open a record through PageManage.
 */
package com.pelsazo.ds.activity.desktop;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.DsHttp;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.tbs.MyWebView;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.AutoNewLineLayout;
import com.pelsazo.ds.view.HelloCharts;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ObjDesktopActChildBinding;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaterFallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Card definitions keyed by card id, read by getItemViewType. The field is static, so
     * constructing any adapter replaces it for every instance.
     */
    public static JSONObject mCards;
    /**
     * One object per adapter position, holding the card "id" and a width "w". Its length is the
     * item count, so it must be set before the RecyclerView asks for items.
     */
    public static JSONArray mLayout;
    /**
     * Per-id card data read by every InitView method. While it has no entry for an id,
     * optJSONObject returns null and the chained lookup throws NullPointerException, which the
     * InitView methods catch.
     */
    public static JSONObject datacards = new JSONObject();
    public static int positionStart = 0;
    /**
     * Highest adapter position bound so far. It is only raised, in onBindViewHolder, and never
     * lowered in this class.
     */
    public static int positionEnd = 0;
    private Activity mactivity;

    /**
     * Besides keeping the activity, this assigns the shared static card and layout data.
     */
    public WaterFallAdapter(Activity activity, JSONObject cards, JSONArray lout) {
        mactivity = activity;
        mCards = cards;
        mLayout = lout;
    }


    /**
     * Chart and Map share the web view layout and ChartCardViewHolder_Web. Any unknown type (-1)
     * gets the image-only MyViewHolder, and onBindViewHolder binds nothing into it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ChangYongGongNeng) {
            View view = LayoutInflater.from(mactivity).inflate(R.layout.card_type_changyonggongneng, parent, false);
            return new ChangYongGognNengViewHolder(view);
        } else if (viewType == Number) {
            View view = LayoutInflater.from(mactivity).inflate(R.layout.card_type_number, parent, false);
            return new NumberCardViewHolder(view);
        } else if (viewType == Chart) {
            View view = LayoutInflater.from(mactivity).inflate(R.layout.card_type_chart_webview, parent, false);
            return new ChartCardViewHolder_Web(view);
        } else if (viewType == Map) {
            View view = LayoutInflater.from(mactivity).inflate(R.layout.card_type_chart_webview, parent, false);
            return new ChartCardViewHolder_Web(view);
        } else if (viewType == Grid) {
            View view = LayoutInflater.from(mactivity).inflate(R.layout.card_type_grid, parent, false);
            return new GridCardViewHolder(view);
        } else if (viewType == KpiDay) {
            View view = LayoutInflater.from(mactivity).inflate(R.layout.card_type_kpiday, parent, false);
            return new KpiDayCardViewHolder(view);
        } else {
            View view = LayoutInflater.from(mactivity).inflate(R.layout.numbercard_item, parent, false);
            return new MyViewHolder(view);
        }
    }

    /**
     * The layout params are cast to StaggeredGridLayoutManager.LayoutParams, so the RecyclerView
     * must use that manager or this throws ClassCastException. ChangYongGongNeng and Map cards
     * always span the full width. Chart and Grid cards span it only when their layout "w" is above
     * 2: w=4 spans every column, while w=2 takes one column.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // wide cards span all columns of the staggered grid
        if (getItemViewType(holder.getLayoutPosition()) == ChangYongGongNeng) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        } else if (getItemViewType(holder.getLayoutPosition()) == Chart && (mLayout.optJSONObject(holder.getLayoutPosition()).optInt("w") > 2)) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        } else if (getItemViewType(holder.getLayoutPosition()) == Map) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        } else if (getItemViewType(holder.getLayoutPosition()) == Grid && (mLayout.optJSONObject(holder.getLayoutPosition()).optInt("w") > 2)) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        }
    }

    /**
     * View type codes returned by getItemViewType, with -1 for any type string not listed.
     */
    private static final int ChangYongGongNeng = 0;
    private static final int Number = 1;
    private static final int Chart = 2;
    private static final int Map = 3;
    private static final int Grid = 4;
    private static final int KpiDay = 5;


    /**
     * Follows mLayout[position].id into mCards and then into component.result.type. If any object
     * on that path is missing, optJSONObject returns null and the next call throws
     * NullPointerException, which is not caught here.
     */
    @Override
    public int getItemViewType(int position) {
        String type = mCards.optJSONObject(mLayout.optJSONObject(position).optString("id")).optJSONObject("component").optJSONObject("result").optString("type");
        switch (type) {
            case "ChangYongGongNeng":
                return ChangYongGongNeng;
            case "Number":
                return Number;
            case "Chart":
                return Chart;
            case "Map":
                return Map;
            case "Grid":
                return Grid;
            case "KpiDay":
                return KpiDay;
            default:
                return -1;
        }
    }

    /**
     * getItemViewType is recomputed for each branch test, so each test repeats the full JSON
     * lookup. Each branch passes the card id, not the position, because the InitView methods read
     * their data from datacards by id.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == ChangYongGongNeng)
            InitViewChangYongGongNeng((ChangYongGognNengViewHolder) holder, mLayout.optJSONObject(position).optString("id"));
        else if (getItemViewType(position) == Number)
            InitViewNumberCard((NumberCardViewHolder) holder, mLayout.optJSONObject(position).optString("id"));
        else if (getItemViewType(position) == Chart)
            InitViewChartCard_Webview((ChartCardViewHolder_Web) holder, mLayout.optJSONObject(position).optString("id"));
        else if (getItemViewType(position) == Map)
            InitViewMapCard_Webview((ChartCardViewHolder_Web) holder, mLayout.optJSONObject(position).optString("id"));
        else if (getItemViewType(position) == Grid)
            InitViewGridCard((GridCardViewHolder) holder, mLayout.optJSONObject(position).optString("id"));
        else if (getItemViewType(position) == KpiDay)
            InitViewKpiDayCard((KpiDayCardViewHolder) holder, mLayout.optJSONObject(position).optString("id"));
        // The > 0 test means binding position 0 never changes positionEnd. For example, binding
        // positions 0, 1, 5 and then 3 leaves positionEnd at 5.
        if (holder.getAdapterPosition() > 0 && holder.getAdapterPosition() > positionEnd) {
            positionEnd = holder.getAdapterPosition();
        }
    }


    @Override
    public int getItemCount() {
        return mLayout.length();
    }

    /**
     * Fallback holder for unknown card types, which only looks up an image view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mDraweeView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mDraweeView = (ImageView) itemView.findViewById(R.id.image_item);
        }
    }

    /**
     * Holder for the shortcut card. anl receives one child view per feature in
     * InitViewChangYongGongNeng.
     */
    public class ChangYongGognNengViewHolder extends RecyclerView.ViewHolder {
        public AutoNewLineLayout anl;

        public ChangYongGognNengViewHolder(View itemView) {
            super(itemView);
            anl = itemView.findViewById(R.id.anl);
        }
    }

    public class NumberCardViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView number;

        public NumberCardViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            number = itemView.findViewById(R.id.number);
        }
    }

    /**
     * Shared by Chart and Map cards. Both draw by loading generated HTML into webView.
     */
    public class ChartCardViewHolder_Web extends RecyclerView.ViewHolder {
        public TextView title;
        public MyWebView webView;

        public ChartCardViewHolder_Web(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            webView = itemView.findViewById(R.id.webview);
        }
    }

    /**
     * Holder for native chart views, filled by InitViewChartCard. That method shows exactly one of
     * the three chart views for the known types.
     */
    public class ChartCardViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ColumnChartView columnChartView;
        public LineChartView lineChartView;
        public PieChartView pieChartView;

        public ChartCardViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            columnChartView = itemView.findViewById(R.id.chart_column);
            lineChartView = itemView.findViewById(R.id.chart_line);
            pieChartView = itemView.findViewById(R.id.chart_pie);
        }
    }

    public class GridCardViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView listView;

        public GridCardViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            listView = itemView.findViewById(R.id.listView);
        }
    }

    public class KpiDayCardViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView number;

        public KpiDayCardViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            number = itemView.findViewById(R.id.number);
        }
    }


    /**
     * Shows prefix + value + suffix from the first source entry. For example, "+", "12" and "%"
     * give "+12%". An empty source makes getJSONObject(0) throw. The title is then already set and
     * the number text is left empty.
     */
    private void InitViewKpiDayCard(KpiDayCardViewHolder myViewHolder, String layout_id) {
        // Holders are recycled, so the number is cleared first. Without this, a card whose lookup
        // fails would keep the previous card's number.
        myViewHolder.number.setText("");
        try {
            // The outer catch handles a missing datacards entry or title, which throws
            // NullPointerException. The inner catch only handles the JSONException from
            // getJSONObject(0).
            myViewHolder.title.setText(datacards.optJSONObject(layout_id).optJSONObject("title").optString("text"));
            try {
                JSONObject js = datacards.optJSONObject(layout_id).optJSONObject("dataset").optJSONArray("source").getJSONObject(0);
                myViewHolder.number.setText(js.optString("prefix") + js.optString("value") + js.optString("suffix"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception ideas) {

        }
    }

    /**
     * Plain list adapter used inside grid cards. Each item is an object whose "str" value becomes
     * the row text. Clicks report the adapter position to an optional listener.
     */
    public static class GridItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Activity mactivity;
        public JSONArray mArray;
        /**
         * Stays null until setOnItemClickListener is called, and clicks are ignored until then.
         */
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;
        //define interface

        public interface OnRecyclerViewItemClickListener {
            void onItemClick(View view, int position);
        }


        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView text;

            public MyViewHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.text);
                // The holder is its own click listener, so each row forwards clicks through
                // onClick below.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION when the row has no
                    // current position, for example while a layout is pending.
                    mOnItemClickListener.onItemClick(view, getAdapterPosition());
                }
            }
        }

        public GridItemAdapter(Activity activity, JSONArray array) {
            mactivity = activity;
            mArray = array;
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mactivity).inflate(R.layout.card_type_grid_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((MyViewHolder) holder).text.setText(mArray.optJSONObject(position).optString("str"));
        }


        @Override
        public int getItemCount() {
            return mArray.length();
        }
    }

    /**
     * Column keys come from fetch[0].columns and rows from dataset.source[0].data. The title adds
     * two spaces, the total row count and a fixed suffix: title "Orders" with 10 rows shows
     * "Orders  10" plus that suffix, although only 6 rows are listed.
     */
    private void InitViewGridCard(GridCardViewHolder myViewHolder, String layout_id) {
        try {
            JSONArray columns = datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).optJSONArray("columns");
            JSONArray rows = datacards.optJSONObject(layout_id).optJSONObject("dataset").optJSONArray("source").optJSONObject(0).optJSONArray("data");
            myViewHolder.title.setText(datacards.optJSONObject(layout_id).optJSONObject("title").optString("text") + "  " + rows.length() + "条");

            // The one-element array is captured by the click listener below, which reads each
            // row's id from itemarr[0] at the clicked position.
            JSONArray[] itemarr = {new JSONArray()};
            // show at most the first six rows
            for (int j = 0; j < 6 && j < rows.length(); j++) {
                JSONObject js = rows.optJSONObject(j);
                String str = "";
                for (int i = 0; i < columns.length(); i++) {
                    // Each cell is row[column].show followed by a space. Columns ["name","qty"]
                    // with shows "Pen" and "3" give "Pen 3 ". A row lacking a column object throws
                    // NullPointerException, and the outer catch abandons the whole list.
                    str = str + js.optJSONObject(columns.optString(i)).optString("show") + " ";
                }
                JSONObject js2 = new JSONObject();
                // The row id is kept next to the text so a click can open that exact record.
                js2.put("id", js.optString("id"));
                js2.put("str", str);
                itemarr[0].put(js2);
            }
            // A new layout manager and adapter are attached on every bind, so a recycled holder
            // never keeps another card's rows.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mactivity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            myViewHolder.listView.setLayoutManager(linearLayoutManager);
            GridItemAdapter gridItemAdapter = new GridItemAdapter(mactivity, itemarr[0]);
            myViewHolder.listView.setAdapter(gridItemAdapter);
            gridItemAdapter.setOnItemClickListener(new GridItemAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The table name is read from datacards at click time, not at bind time. For
                    // table "Order" and row id "42", the target is "_id=order|42".
                    String tb = WaterFallAdapter.datacards.optJSONObject(layout_id).optJSONArray("fetch").optJSONObject(0).optString("table");

                    try {
                        PageManage.view.go(mactivity, "_id=" + tb.toLowerCase() + "|" + itemarr[0].optJSONObject(position).optString("id"));
                    } catch (Exception ideas) {
                        ideas.printStackTrace();
                    }
                }
            });
        } catch (Exception ideas) {
            ideas.printStackTrace();
        }
    }

    /**
     * userDefinedSource[0].data is an object of objects. Its values are copied into an array in
     * the order returned by names(). Only typeUserDefined "chinaProvince" builds a map here.
     */
    private void InitViewMapCard_Webview(ChartCardViewHolder_Web myViewHolder, String layout_id) {
        try {
            myViewHolder.title.setText(datacards.optJSONObject(layout_id).optJSONObject("title").optString("text"));
            JSONObject jsondata = datacards.optJSONObject(layout_id).optJSONObject("dataset").optJSONArray("userDefinedSource").optJSONObject(0).optJSONObject("data");
            JSONArray names = jsondata.names();
            JSONArray datas = new JSONArray();
            for (int i = 0; i < names.length(); i++) {
                datas.put(jsondata.optJSONObject(names.optString(i)));
            }
            String typeUserDefined = datacards.optJSONObject(layout_id).optJSONArray("series").optJSONObject(0).optString("typeUserDefined");
            Log.i("####typeUserDefined", typeUserDefined);
            if (typeUserDefined.equals("chinaProvince")) {
                String map = "china";
                // org.json parses this lenient text, with its unquoted keys and single-quoted
                // strings, into a JSONObject. The visualMap colours values from 500000 to
                // 38000000. The series name is pasted inside single quotes, so a name containing a
                // quote makes parsing fail and the outer catch leaves the card with only its
                // title.
                JSONObject option = new JSONObject("{\n" +
                        "    tooltip: {\n" +
                        "      trigger: 'item'\n" +
                        "    },\n" +
                        "    visualMap: {\n" +
                        "      left: 'right',\n" +
                        "      min: 500000,\n" +
                        "      max: 38000000,\n" +
                        "      inRange: {\n" +
                        "        color: [\n" +
                        "          '#ffffff', '#8ab9ff', '#70a9ff', '#579aff', '#3d8bff', '#247bff', '#0a6cff', '#0060f0', '#0056d6'" +
                        "        ]\n" +
                        "      },\n" +
                        "      text: ['高', '低'],\n" +
                        "      calculable: true\n" +
                        "    },\n" +
                        "    series: [\n" +
                        "      {\n" +
                        "        name: '" + datacards.optJSONObject(layout_id).optJSONObject("dataset").optJSONArray("userDefinedSource").optJSONObject(0).optString("name") + "',\n" +
                        "        type: 'map',\n" +
                        "        roam: true,\n" +
                        "        map: '" + map + "',\n" +
                        "        emphasis: {\n" +
                        "          label: {\n" +
                        "            show: true\n" +
                        "          }\n" +
                        "        },\n" +
                        "        data: " + datas + "\n" +
                        "      }\n" +
                        "    ]\n" +
                        "  }");
                // Strips "open/?" from the host and appends the map path. For example,
                // "host/open/?" becomes "host/cdn/sources/map/china-simple.json".
                String mapurl = DsHttp.getHost().replace("open/?", "") + "cdn/sources/map/china-simple.json";
                showMap(myViewHolder.webView, map, mapurl, option);
            } else if (typeUserDefined.equals("chinaProvinceCities")) {

            } else if (typeUserDefined.equals("chinaCities")) {

            }


        } catch (Exception ideas) {

        }
    }

    /**
     * Builds a page that loads jQuery and ECharts, fetches the geo JSON from mapurl, registers it
     * under the name in map, and only then sets the option. The later synchronous check runs
     * before the fetch callback, while option is still undefined, so setOption there does nothing.
     * The option is written into the script through JSONObject.toString.
     */
    private void showMap(MyWebView webView, String map, String mapurl, JSONObject option) {
        String html = "<!DOCTYPE html>\n" +
                "<html lang=\"zh-CN\" style=\"height: 100%\">\n" +
                "<head>\n" +
                "  <meta charset=\"utf-8\">\n" +
                "</head>\n" +
                "<body style=\"height: 100%; margin: 0\">\n" +
                "  <div id=\"container\" style=\"height: 100%\"></div>\n" +
                "\n" +
                "  <script type=\"text/javascript\" src=\"https://fastly.jsdelivr.net/npm/jquery\"></script>\n" +
                "  <script type=\"text/javascript\" src=\"" + DsHttp.getHost().replace("open/?", "") + "cdn/sources/echarts/echarts.min.js\"></script>\n" +
                "  <script type=\"text/javascript\">\n" +
                "    var dom = document.getElementById('container');\n" +
                "    var myChart = echarts.init(dom, null, {\n" +
                "      renderer: 'canvas',\n" +
                "      useDirtyRect: false\n" +
                "    });\n" +
                "    var app = {};\n" +
                "    var ROOT_PATH = '" + map + "';\n" +
                "    var option;\n" +
                "\n" +
                " myChart.showLoading();\n" +
                "$.getJSON('" + mapurl + "', function (geoJson) {\n" +
                "  myChart.hideLoading();" +
                "  echarts.registerMap('" + map + "', geoJson);\n" +
                "  option = " + option + ";\n" +
                "  myChart.setOption(option);\n" +
                "});\n" +
                "\n" +
                "    if (option && typeof option === 'object') {\n" +
                "      myChart.setOption(option);\n" +
                "    }\n" +
                "\n" +
                "    window.addEventListener('resize', myChart.resize);\n" +
                "  </script>\n" +
                "</body>\n" +
                "</html>";
        // Logs the whole generated page, including the option data.
        Log.i("####html", html);
        // A null base URL is passed, so the page's scripts are fetched from the absolute URLs
        // written into it.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * userDefinedSource.chart[0] is an array of points, each shaped {name, series:[{value}]}.
     * names and values stay aligned by index, and values are kept as strings.
     */
    private void InitViewChartCard_Webview(ChartCardViewHolder_Web myViewHolder, String layout_id) {
        try {
            myViewHolder.title.setText(datacards.optJSONObject(layout_id).optJSONObject("title").optString("text"));
            JSONArray jsonArray = datacards.optJSONObject(layout_id).optJSONObject("dataset").optJSONObject("userDefinedSource").optJSONArray("chart").optJSONArray(0);
            JSONArray names = new JSONArray();
            JSONArray values = new JSONArray();

            for (int i = 0; i < jsonArray.length(); i++) {
                names.put(jsonArray.optJSONObject(i).optString("name"));
                values.put(jsonArray.optJSONObject(i).optJSONArray("series").optJSONObject(0).optString("value"));
            }

            String type = datacards.optJSONObject(layout_id).optJSONArray("series").optJSONObject(0).optString("type");

            myViewHolder.webView.setTag("loaded");
            // Bar and line charts share a category x-axis of names and a value y-axis. Only the
            // series type differs, and the line series adds smooth: true.
            if (type.equals("bar")) {
                JSONObject option = new JSONObject(" {" +
                        "  xAxis: {" +
                        "    type: 'category'," +
                        "    data: " + names +
                        "  }," +
                        "  yAxis: {" +
                        "    type: 'value'" +
                        "  }," +
                        "  series: [" +
                        "    {" +
                        "      type: 'bar'," +
                        "      data: " + values +
                        "    }" +
                        "  ]" +
                        "}");
                showChart(myViewHolder.webView, option);
            } else if (type.equals("line")) {
                JSONObject option = new JSONObject(" {" +
                        "  xAxis: {" +
                        "    type: 'category'," +
                        "    data: " + names +
                        "  }," +
                        "  yAxis: {" +
                        "    type: 'value'" +
                        "  }," +
                        "  series: [" +
                        "    {" +
                        "      type: 'line'," +
                        "      smooth: true," +
                        "      data: " + values + "" +
                        "    }\n" +
                        "  ]\n" +
                        "}");
                showChart(myViewHolder.webView, option);
            } else if (type.equals("pie")) {
                // Pairs values and names by index into pie items. Names ["A","B"] and values
                // ["3","5"] give [{"value":"3","name":"A"},{"value":"5","name":"B"}].
                JSONArray pie_value = new JSONArray();
                for (int i = 0; i < names.length(); i++) {
                    JSONObject obj = new JSONObject();
                    obj.put("value", values.optString(i));
                    obj.put("name", names.optString(i));
                    pie_value.put(obj);
                }
                String typeUserDefined = datacards.optJSONObject(layout_id).optJSONArray("series").optJSONObject(0).optString("typeUserDefined");
                // typeUserDefined "pie" draws a full pie of radius 50%. Any other value draws a
                // ring from 40% to 70% with rounded, white-bordered segments.
                if (typeUserDefined.equals("pie")) {
                    JSONObject option = new JSONObject(" {" +
                            "  tooltip: {" +
                            "    trigger: 'item'" +
                            "  }," +
                            "  series: [" +
                            "    {" +
                            "      name: 'Access From'," +
                            "      type: 'pie'," +
                            "      radius: '50%'," +
                            "      data: " + pie_value +
                            "      ," +
                            "      emphasis: {" +
                            "        itemStyle: {" +
                            "          shadowBlur: 10," +
                            "          shadowOffsetX: 0," +
                            "          shadowColor: 'rgba(0, 0, 0, 0.5)'" +
                            "        }" +
                            "      }" +
                            "    }" +
                            "  ]" +
                            "}");
                    showChart(myViewHolder.webView, option);
                } else {
                    JSONObject option = new JSONObject(" {" +
                            "  tooltip: {" +
                            "    trigger: 'item'" +
                            "  }," +
                            "  series: [" +
                            "    {" +
                            "      name: 'Access From'," +
                            "      type: 'pie'," +
                            "      radius: ['40%', '70%']," +
                            "      avoidLabelOverlap: false," +
                            "      itemStyle: {" +
                            "        borderRadius: 10," +
                            "        borderColor: '#fff'," +
                            "        borderWidth: 2" +
                            "      }," +
                            "      emphasis: {" +
                            "        label: {" +
                            "          show: true," +
                            "          fontSize: '40'," +
                            "          fontWeight: 'bold'" +
                            "        }" +
                            "      }," +
                            "      data: " + pie_value +
                            "    }" +
                            "  ]" +
                            "}");
                    showChart(myViewHolder.webView, option);
                }
            }
        } catch (Exception ideas) {
            ideas.printStackTrace();
            // Loads an empty page so a recycled web view does not keep showing the previous card's
            // chart after a failure.
            myViewHolder.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        }
    }

    /**
     * Same page as showMap without the geo fetch. The option is applied synchronously as soon as
     * the ECharts script has loaded, and the chart resizes with the window.
     */
    private void showChart(MyWebView webView, JSONObject option) {
        String html = "<!DOCTYPE html>\n" +
                "<html lang=\"zh-CN\" style=\"height: 100%\">\n" +
                "<head>\n" +
                "  <meta charset=\"utf-8\">\n" +
                "</head>\n" +
                "<body style=\"height: 100%; margin: 0\">\n" +
                "  <div id=\"container\" style=\"height: 100%\"></div>\n" +
                "  <script type=\"text/javascript\" src=\"" + DsHttp.getHost().replace("open/?", "") + "cdn/sources/echarts/echarts.min.js\"></script>\n" +
                "  <script type=\"text/javascript\">\n" +
                "    var dom = document.getElementById('container');\n" +
                "    var myChart = echarts.init(dom, null, {\n" +
                "      renderer: 'canvas',\n" +
                "      useDirtyRect: false\n" +
                "    });\n" +
                "    var app = {};\n" +
                "    var option;\n" +
                "    option = " + option + ";\n" +
                "    if (option && typeof option === 'object') {\n" +
                "      myChart.setOption(option);\n" +
                "    }\n" +
                "    window.addEventListener('resize', myChart.resize);\n" +
                "  </script>\n" +
                "</body>\n" +
                "</html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Native counterpart of InitViewChartCard_Webview, reading the same data. It draws through
     * HelloCharts and makes visible only the view that matches the series type.
     */
    private void InitViewChartCard(ChartCardViewHolder myViewHolder, String layout_id) {
        try {
            myViewHolder.title.setText(datacards.optJSONObject(layout_id).optJSONObject("title").optString("text"));
            JSONArray jsonArray = datacards.optJSONObject(layout_id).optJSONObject("dataset").optJSONObject("userDefinedSource").optJSONArray("chart").optJSONArray(0);
            JSONArray names = new JSONArray();
            JSONArray values = new JSONArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                names.put(jsonArray.optJSONObject(i).optString("name"));
                values.put(jsonArray.optJSONObject(i).optJSONArray("series").optJSONObject(0).optString("value"));
            }
            HelloCharts helloCharts = new HelloCharts();
            String type = datacards.optJSONObject(layout_id).optJSONArray("series").optJSONObject(0).optString("type");
            if (type.equals("bar")) {
                myViewHolder.columnChartView.setVisibility(View.VISIBLE);
                myViewHolder.lineChartView.setVisibility(View.GONE);
                myViewHolder.pieChartView.setVisibility(View.GONE);
                helloCharts.color = Color.parseColor("#5571c3");
                helloCharts.ColumnChart(myViewHolder.columnChartView, values, names);
            } else if (type.equals("line")) {
                myViewHolder.columnChartView.setVisibility(View.GONE);
                myViewHolder.lineChartView.setVisibility(View.VISIBLE);
                myViewHolder.pieChartView.setVisibility(View.GONE);
                helloCharts.color = Color.parseColor("#5571c3");
                // LineChart receives the values wrapped in one more array, which makes them a
                // single line series.
                helloCharts.LineChart(myViewHolder.lineChartView, new JSONArray().put(values), names);
            } else if (type.equals("pie")) {
                myViewHolder.columnChartView.setVisibility(View.GONE);
                myViewHolder.lineChartView.setVisibility(View.GONE);
                myViewHolder.pieChartView.setVisibility(View.VISIBLE);
                // Pie slices get labels. No colour is set here, unlike the bar and line branches.
                helloCharts.hasLabels = true;
                helloCharts.PieChart(myViewHolder.pieChartView, values, names);
            }
        } catch (Exception ideas) {
        }
    }


    /**
     * Same rules as InitViewKpiDayCard: the number is prefix + value + suffix of source[0], and an
     * empty source leaves the number text empty.
     */
    private void InitViewNumberCard(NumberCardViewHolder myViewHolder, String layout_id) {
        myViewHolder.number.setText("");
        try {
            myViewHolder.title.setText(datacards.optJSONObject(layout_id).optJSONObject("title").optString("text"));
            try {
                JSONObject js = datacards.optJSONObject(layout_id).optJSONObject("dataset").optJSONArray("source").getJSONObject(0);
                myViewHolder.number.setText(js.optString("prefix") + js.optString("value") + js.optString("suffix"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception ideas) {

        }
    }

    private void InitViewChangYongGongNeng(ChangYongGognNengViewHolder myViewHolder, String layout_id) {
        // Child views are cleared first because the holder may be recycled from another shortcut
        // card.
        myViewHolder.anl.removeAllViews();

        // Each shortcut is a quarter of the screen width minus 100 px. A 1080 px wide screen gives
        // (1080 - 100) / 4 = 245 px per item.
        int withpa = mactivity.getResources().getDisplayMetrics().widthPixels - 100;
        int withh = withpa / 4;

        try {
            // source[0] is an array of feature keys. Each key is looked up in
            // userDefinedSource.allFeatures, which maps it to an object with "nm", "ic", "url" and
            // "parm".
            JSONArray jsonArray = datacards.optJSONObject(layout_id)
                    .optJSONObject("dataset")
                    .optJSONArray("source")
                    .optJSONArray(0);

            JSONObject source_all = datacards.optJSONObject(layout_id)
                    .optJSONObject("dataset")
                    .optJSONObject("userDefinedSource")
                    .optJSONObject("allFeatures");
            for (int i = 0; i < jsonArray.length(); i++) {
                // A per-item try means one bad feature key skips only that shortcut, not the rest
                // of the card.
                try {
                    JSONObject act_i = source_all.optJSONObject(jsonArray.optString(i));

                    // The child is inflated without a parent, so explicit LinearLayout params set
                    // its fixed width before it is added.
                    ObjDesktopActChildBinding actChildBinding = DataBindingUtil.bind(LayoutInflater.from(mactivity).inflate(R.layout.obj_desktop_act_child, null));
                    LinearLayout.LayoutParams mParaitem = new LinearLayout.LayoutParams(withh, LinearLayout.LayoutParams.WRAP_CONTENT);
                    actChildBinding.getRoot().setLayoutParams(mParaitem);


                    actChildBinding.nm.setText(act_i.optString("nm"));
                    // The icon is looked up by name as a drawable resource. A result of 0 means no
                    // resource exists, and the default icon is then left in place.
                    if (BaseUtil.getResId(mactivity, act_i.optString("ic"), "drawable") != 0)
                        actChildBinding.ic.setBackground(mactivity.getResources().getDrawable(BaseUtil.getResId(mactivity, act_i.optString("ic"), "drawable")));
                    actChildBinding.act.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Only features with a non-empty url navigate. The listener
                                // captures act_i, so each child opens its own feature's url with
                                // its "parm".
                                if (act_i.optString("url").length() > 0) {
                                    DsClass.getInst().gopage(mactivity, act_i.optString("url"), act_i.optString("parm"));

                                }
                            } catch (Exception ideas) {
                                ideas.printStackTrace();
                            }

                        }
                    });
                    myViewHolder.anl.addView(actChildBinding.getRoot());
                } catch (Exception ideas) {
                    ideas.printStackTrace();
                }
            }

        } catch (Exception ideas) {
        }

    }


}
