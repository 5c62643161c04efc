/*
 * Plain event object posted on EventBus, carrying an action name, a page selector string, an extra
 * parameter and a JSON payload.
 */
package com.pelsazo.ds;

import org.json.JSONObject;

public class MessageEvent {
    public String act;	
    public String pagesel;
    public JSONObject j;
    public String temptable_param;

	public MessageEvent(String _act, String _pagesel, String _temptable_param, JSONObject _json)
	{
		this.act = _act;	
		this.pagesel = _pagesel;	
		this.j = _json;
		this.temptable_param = _temptable_param;
	}
	
	/**
	 * This short form sets the payload to an empty JSONObject and the parameter to "", so neither
	 * is null.
	 */
	public MessageEvent(String _act, String _pagesel)
	{
		this.act = _act;	
		this.pagesel = _pagesel;
		this.j = new JSONObject();
		this.temptable_param = "";
	}	
}
