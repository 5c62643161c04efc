/*
 * Converts longitude/latitude pairs among WGS84, GCJ02 and BD09, each result being a two-element
 * array of longitude then latitude. WGS84 to or from BD09 passes through GCJ02 in two steps. The
 * WGS84/GCJ02 offset comes from the transformLat and transformLon polynomials scaled by ellipsoid
 * radii and is skipped outside the outOfChina box, while the GCJ02/BD09 step is a small shift plus
 * polar tweak applied to every point.
 */
package com.pelsazo.ds.util;

/**
 * 坐标系转换工具 百度地图BD09坐标系只支持中国大陆地区。
 */
public class CoordinateConverter {

	/**
	 * Serves as the semi-major axis a in the radius terms a/√magic and a(1−EE)/(magic·√magic)
	 * below.
	 */
	private static final double semiMajorAxis = 6378245.0d;
	/**
	 * Enters as the factor in magic = 1 − EE·sin²(latitude).
	 */
	private static final double EE = 0.006693421622965943d;

	/**
	 * Multiplies coordinates given in degrees inside the BD09 sine and cosine perturbation terms.
	 */
	private static final double X_PI = Math.PI * 3000.0d / 180.0d;
	private static final double PI = 3.141592653589793d;

	/**
	 * 传入一个WGS84点，转化成BD09坐标系的点
	 * 
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 */
	public static double[] wgs84ToBd09(double longitude, double latitude) {
		// Outside the outOfChina box the first step returns its input, so only the BD09 shift is
		// applied.
		double[] temp = wgs84ToGcj02(longitude, latitude);
		temp = gcj02ToBd09(temp[0], temp[1]);
		return temp;
	}

	/**
	 * 传入一个BD09点，转化成WGS84坐标系的点
	 * 
	 * @param bd_lon
	 *            BD09坐标系下的经度
	 * @param bd_lat
	 *            BD09坐标系下的纬度
	 */
	public static double[] bd09ToWgs84(double bd_lon, double bd_lat) {
		double[] tem = bd09ToGcj02(bd_lon, bd_lat);
		tem = gcj02ToWgs84(tem[0], tem[1]);
		return tem;
	}

	/**
	 * 传入一个WGS84经纬度点，转化成GCJ02经纬度点
	 * 
	 * @param longitude
	 *            WGS84坐标系下的经度
	 * @param latitude
	 *            WGS84坐标系下的纬度
	 */
	private static double[] wgs84ToGcj02(double longitude, double latitude) {
		// Points outside the box pass through unchanged.
		if (outOfChina(longitude, latitude)) {
			return new double[] { longitude, latitude };
		}
		double tempLatitude, formalLongitude;
		// Both polynomials take offsets from 105°E and 35°N, e.g. (116.4, 39.9) becomes (11.4,
		// 4.9).
		double tempLongitude = transformLon(longitude - 105.0d, latitude - 35.0d);
		double d = latitude - 35.0d;
		double LngLat = transformLat(longitude - 105.0d, d);
		// formalLongitude holds the latitude in radians; the lines below divide each polynomial
		// offset by the matching radius times PI/180 to turn it into degrees of longitude and
		// latitude.
		formalLongitude = (latitude / 180.0d) * PI;
		double magic = Math.sin(formalLongitude);
		magic = 1.0d - (EE * magic * magic);
		double sqrtMagic = Math.sqrt(magic);
		tempLongitude = (tempLongitude * 180.0d) / ((semiMajorAxis / sqrtMagic) * Math.cos(formalLongitude) * PI);
		tempLatitude = (LngLat * 180.0d)	/ (((semiMajorAxis * (1 - EE)) / (magic * sqrtMagic)) * PI);
		double[] mgLoc = { longitude + tempLongitude, latitude + tempLatitude };
		return mgLoc;
	}

	/**
	 * 百度坐标系(BD-09)转火星坐标系(GCJ-02)
	 * 
	 * 百度——>谷歌、高德
	 * 
	 * @param ggLng
	 *            百度坐标经度
	 * @param ggLat
	 *            百度坐标纬度
	 */
	public static double[] bd09ToGcj02(double ggLng, double ggLat) {
		double bdLng, bdLat;
		// Removes the fixed shift of 0.0065 and 0.006, then shrinks the radius and rotates the
		// angle by the same small terms gcj02ToBd09 adds, evaluated on the shifted values.
		double x = ggLng - 0.0065d, y = ggLat - 0.006d;
		double z = Math.sqrt(x * x + y * y) - Math.sin(y * X_PI) * 0.00002d;
		double theta = Math.atan2(y, x) - Math.cos(x * X_PI) * 0.000003d;
		bdLng = z * Math.cos(theta);
		bdLat = z * Math.sin(theta);
		double[] gg = { bdLng, bdLat };
		return gg;
	}

	/**
	 * 火星坐标系(GCJ-02)转百度坐标系(BD-09)
	 * 
	 * 谷歌、高德——>百度
	 * 
	 * @param bdLng
	 *            火星坐标系的经度
	 * @param bdLat
	 *            火星坐标系纬度
	 */
	public static double[] gcj02ToBd09(double bdLng, double bdLat) {
		double ggLng, ggLat;
		// Worked example: input (0, 0) gives z = 0 and theta = 0.000003, so the output is (0.0065,
		// 0.006).
		double z = Math.sqrt(bdLng * bdLng + bdLat * bdLat) + Math.sin(bdLat * X_PI) * 0.00002d;
		double theta = Math.atan2(bdLat, bdLng) + Math.cos(bdLng * X_PI) * 0.000003d;
		ggLng = z * Math.cos(theta) + 0.0065d;
		ggLat = z * Math.sin(theta) + 0.006d;
		double[] bd = { ggLng, ggLat };
		return bd;
	}

	/**
	 * GCJ02 转换为 WGS84
	 * 
	 * @param longitude
	 *            GCJ02坐标系下的经度
	 * @param latitude
	 *            GCJ02坐标系下的纬度
	 */
	public static double[] gcj02ToWgs84(double longitude, double latitude) {
		if (outOfChina(longitude, latitude)) {
			return new double[] { longitude, latitude };
		}
		double tempLatitude, formalLongitude;
		double tempLongitude = transformLon(longitude - 105.0d, latitude - 35.0d);
		double _latitude = latitude - 35.0d;
		double LngLat = transformLat(longitude - 105.0d, _latitude);
		formalLongitude = (latitude / 180.0d) * PI;
		double magic = Math.sin(formalLongitude);
		magic = 1.0d - (EE * magic * magic);
		double sqrtMagic = Math.sqrt(magic);
		tempLongitude = (tempLongitude * 180.0d)/ ((semiMajorAxis / sqrtMagic) * Math.cos(formalLongitude) * PI);
		tempLatitude = (LngLat * 180.0d)
				/ (((semiMajorAxis * (1 - EE)) / (magic * sqrtMagic)) * PI);
		// A one-step inverse: the offset is evaluated at the GCJ02 input itself and subtracted,
		// rather than at the WGS84 point being sought.
		double mgLoc[] = { longitude - tempLongitude, latitude - tempLatitude };
		return mgLoc;
	}

	/**
	 * Polynomial in the two offsets plus three sine groups, each group scaled by 2/3; the last two
	 * groups depend only on the latitude offset.
	 */
	private static double transformLat(double lon, double lat) {
		double result = -100.0d + 2.0d * lon + 3.0d * lat + 0.2d * lat * lat + 0.1d
				* lon * lat + 0.2d * Math.sqrt(Math.abs(lon));
		result = (result + (20.0d * Math.sin(6.0d * lon * PI) + 20.0d * Math.sin(2.0d * lon * PI)) * 2.0d / 3.0d);
		result = (result+ (20.0d * Math.sin(lat * PI) + 40.0d * Math.sin(lat / 3.0d * PI)) * 2.0d / 3.0d);
		result = (result+ (160.0d * Math.sin(lat / 12.0d * PI) + 320 * Math.sin(lat * PI	/ 30.0d)) * 2.0d / 3.0d);
		return result;
	}

	/**
	 * Mirrors transformLat with its own coefficients, but here every sine group depends only on
	 * the longitude offset.
	 */
	private static double transformLon(double lon, double lat) {
		double result = 300.0d + lon + 2.0d * lat + 0.1d * lon * lon + 0.1d * lon	* lat+ 0.1d * Math.sqrt(Math.abs(lon));
		result = (result + (20.0d * Math.sin(6.0d * lon * PI) + 20.0d * Math.sin( 2.0d * lon * PI)) * 2.0d / 3.0d);
		result = (result + (20.0d * Math.sin(lon * PI)+ 40.0d * Math.sin(lon / 3.0d * PI)) * 2.0d / 3.0d);
		result = (result + (150.0d * Math.sin(lon / 12.0d * PI) + 300.0d * Math.sin(lon / 30.0d * PI))* 2.0d / 3.0d);
		return result;
	}

	/**
	 * 判断是否在国内，不在国内则不做偏移
	 * 
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 */
	private static boolean outOfChina(double longitude, double latitude) {
		// Bounds are exclusive: (116.4, 39.9) is inside and returns false, while (0, 0), or any
		// longitude at or below 73.66, returns true.
		return !(longitude > 73.66d && longitude < 135.05d && latitude > 3.86d && latitude < 53.55d);
	}

}
