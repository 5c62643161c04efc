/*
 * Stands in for the Tianditu map web service (api.tianditu.gov.cn: geocoder and v2/search), which
 * the app's server fetches for the app (fun.getContent) and which cannot be had here. It answers from
 * a small gazetteer, data/places.json ([{name, address, phone, lonlat "lon,lat" WGS84, province,
 * city, county, road}]): reverse geocoding gives the nearest place, forward geocoding the place whose
 * name or address holds the words, a search the places matching the keyword (all for an empty one)
 * within the radius of a point or in a city, nearest first. Answers have Tianditu's shape.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Tianditu {
    static final String HOST = "api.tianditu.gov.cn";
    private static JsonArray places;

    static synchronized JsonArray places() throws Exception {
        if (places == null)
            places = Store.read(new File(System.getProperty("server.data", "stubs/server/data"), "places.json")).getAsJsonArray();
        return places;
    }

    static double[] lonlat(JsonObject place) {
        String[] p = Store.str(place, "lonlat").split(",");
        return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
    }

    /** The body Tianditu gives for the address. */
    static String answer(URI uri) throws Exception {
        Map<String, String> q = new HashMap<>();
        if (uri.getRawQuery() != null)
            for (String kv : uri.getRawQuery().split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        JsonObject post = JsonParser.parseString(q.getOrDefault("postStr", q.getOrDefault("ds", "{}"))).getAsJsonObject();
        JsonObject r = new JsonObject();
        if (uri.getPath().endsWith("/geocoder") && post.has("lon")) {
            JsonObject near = nearest(Maps.num(post, "lat"), Maps.num(post, "lon"));
            r.addProperty("status", near == null ? "1" : "0");
            r.addProperty("msg", near == null ? "无结果" : "ok");
            if (near != null) {
                JsonObject res = new JsonObject(), ac = new JsonObject(), loc = new JsonObject();
                res.addProperty("formatted_address", Store.str(near, "province") + Store.str(near, "city") + Store.str(near, "county") + Store.str(near, "address"));
                for (String f : new String[]{"province", "city", "county", "road"}) ac.addProperty(f, Store.str(near, f));
                ac.addProperty("address", Store.str(near, "address"));
                ac.addProperty("poi", Store.str(near, "name"));
                loc.addProperty("lon", Maps.num(post, "lon"));
                loc.addProperty("lat", Maps.num(post, "lat"));
                res.add("addressComponent", ac);
                res.add("location", loc);
                r.add("result", res);
            }
        } else if (uri.getPath().endsWith("/geocoder")) {
            JsonObject hit = null;
            for (JsonObject p : matching(Store.str(post, "keyWord"), null)) if (hit == null) hit = p;
            r.addProperty("status", hit == null ? "101" : "0");
            r.addProperty("msg", hit == null ? "无结果" : "ok");
            if (hit != null) {
                JsonObject loc = new JsonObject();
                loc.addProperty("lon", String.valueOf(lonlat(hit)[0]));
                loc.addProperty("lat", String.valueOf(lonlat(hit)[1]));
                loc.addProperty("level", "门址");
                r.add("location", loc);
            }
        } else if (uri.getPath().endsWith("/search")) {
            List<JsonObject> hits = matching(Store.str(post, "keyWord"), Store.str(post, "specify"));
            String[] pt = Store.str(post, "pointLonlat").split(",");
            if (pt.length == 2) {
                double lon = Double.parseDouble(pt[0]), lat = Double.parseDouble(pt[1]);
                double radius = post.has("queryRadius") ? Maps.num(post, "queryRadius") : 5000;
                hits.removeIf(p -> Maps.distance(lat, lon, lonlat(p)[1], lonlat(p)[0]) > radius);
                hits.sort(Comparator.comparingDouble(p -> Maps.distance(lat, lon, lonlat(p)[1], lonlat(p)[0])));
            }
            JsonArray pois = new JsonArray();
            for (JsonObject p : hits) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"name", "address", "phone", "lonlat"}) o.addProperty(f, Store.str(p, f));
                pois.add(o);
            }
            JsonObject status = new JsonObject();
            status.addProperty("infocode", 1000);
            status.addProperty("cndesc", "服务正常");
            r.addProperty("resultType", 1);
            r.addProperty("count", String.valueOf(pois.size()));
            r.add("pois", pois);
            r.add("status", status);
        } else {
            r.addProperty("status", "404");
            r.addProperty("msg", "未知服务");
        }
        return r.toString();
    }

    static JsonObject nearest(double lat, double lon) throws Exception {
        JsonObject best = null;
        double bd = Double.MAX_VALUE;
        for (JsonElement e : places()) {
            double[] ll = lonlat(e.getAsJsonObject());
            double d = Maps.distance(lat, lon, ll[1], ll[0]);
            if (d < bd) {
                bd = d;
                best = e.getAsJsonObject();
            }
        }
        return best;
    }

    /** Places whose name or address holds the keyword (all for an empty one), in the city when given. */
    static List<JsonObject> matching(String key, String city) throws Exception {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : places()) {
            JsonObject p = e.getAsJsonObject();
            String text = Store.str(p, "province") + Store.str(p, "city") + Store.str(p, "county") + Store.str(p, "address") + Store.str(p, "name");
            if (city != null && !city.isEmpty() && !text.contains(city)) continue;
            if (key.trim().isEmpty() || text.contains(key.trim()) || Store.str(p, "name").contains(key.trim())) l.add(p);
        }
        return l;
    }
}
