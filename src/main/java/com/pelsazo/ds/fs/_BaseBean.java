/*
 * Copies values between an object's fields and JSON by reflection. getFIELDS selects, and caches
 * per class, the declared fields that are neither static, public nor transient. assignFromJSON
 * fills those fields from a JSONObject by field name. getJSON turns the String, int and long ones
 * into a string map.
 */
package com.pelsazo.ds.fs;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class _BaseBean {

	static String TAG = "_BaseBean";

	/**
	 * A cache keyed by class in a plain HashMap shared by all callers.
	 */
	private final static Map<Class<?>, Field[]> _fmaps_ = new HashMap<Class<?>, Field[]>();

	protected static Field[] getFIELDS(Class<?> type) {

		Field[] fs = _fmaps_.get(type);

		if (fs == null) {

			// getDeclaredFields gives only the class's own fields, so superclass fields are never
			// copied.
			fs = type.getDeclaredFields();
			ArrayList<Field> af = new ArrayList<Field>();

			for (int i = 0; i < fs.length; i++)
			{
				int mm = fs[i].getModifiers();
				if (!(Modifier.isStatic(mm)) && !(Modifier.isPublic(mm)) && !(Modifier.isTransient(mm)))
				{
					// Needed because every selected field is non-public.
					fs[i].setAccessible(true);
					af.add(fs[i]);
				}

			}

			fs = af.toArray(new Field[0]);

			_fmaps_.put(type, fs);
		}
		return fs;
	}

	public static void assignFromJSON(Object obj, JSONObject jso) throws Exception {

		Field[] fs = getFIELDS(obj.getClass());

		for (int i = 0; i < fs.length; i++) {

			Field fd = fs[i];
			String nm = fd.getName();

			Object dat = null;


			// A key that is absent or JSON null leaves dat null, which is then written to the
			// field.
			if (!jso.isNull(nm))
			{
				if(fd.getType().equals(String.class))
				{
					if(jso.getString(nm) != null){
						dat = jso.getString(nm);
					}

				}
				else{
					dat = jso.get(nm);
					// An int field also accepts a numeric string: "42" becomes Integer 42. Other
					// values are set as the JSON returned them.
					if(fd.getType().equals(int.class)){
						if(dat.getClass().equals(String.class)){
							dat = new Integer((String)dat);
						}
					}

				}

			}


			fd.set(obj, dat);
		}
	}


	public static Map<String,String> getJSON(Object obj) throws Exception
	{
		Map<String,String> m = new HashMap<String,String>();


		Field[] fs = getFIELDS(obj.getClass());

		for (int i = 0; i < fs.length; i++)
		{

			Field fd = fs[i];
			String nm = fd.getName();

			Object dat = fd.get(obj);
			// A null String becomes "", int and long values go through toString, and fields of any
			// other type are left out of the map.
			if (fd.getType().equals(String.class))
				if (dat != null) {
					dat = (String) dat;
					m.put(nm, dat.toString());
				}
				else{
					m.put(nm, "");
				}

			else if (fd.getType().equals(int.class)) {
				m.put(nm, dat.toString());
			}
			else if(fd.getType().equals(long.class)) {
				m.put(nm, dat.toString());
			}
				else continue;
		}
		return m;
	}
}
