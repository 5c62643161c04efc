/*
 * Derives pinyin forms of Chinese text from the HanziToPinyin token list: the full lowercase
 * spelling, the initials of each token, or only the first initial.
 */
package com.pelsazo.zzbplus.util;

import java.util.ArrayList;

public class Code {

	/**
	 * 获取名称简拼字符
	 * @param name
	 * @return
	 */
	public static String getSpellFirst(String name) {
		if (null == name || name.length() < 1) {
			return "";
		}
		// When no tokens come back, getFirstPinYin returns the name itself, so the name's first
		// character is used.
		String fGet = getFirstPinYin(name);
		return fGet.charAt(0) + "";
	}

	//获取字符串的拼音
	public static String getPinYin(String input) {
		ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(input);
		StringBuilder sb = new StringBuilder();
		if (tokens != null && tokens.size() > 0) {
			for (HanziToPinyin.Token token : tokens) {
				// Non-pinyin tokens contribute their source text unchanged, and the whole result
				// is lowercased.
				if (HanziToPinyin.Token.PINYIN == token.type) {
					sb.append(token.target);
				} else {
					sb.append(token.source);
				}
			}
		}
		return sb.toString().toLowerCase();
	}

	/**
	 * 获取首字母
	 *
	 * @param str
	 * @return  */
	public static String getFirstPinYin(String str) {

		ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(str);
		if (tokens != null && tokens.size() != 0) {
			StringBuffer sb = new StringBuffer();
			for (HanziToPinyin.Token token : tokens) {
				if (token.type == HanziToPinyin.Token.PINYIN) {
					// Pinyin tokens give only their first letter, other tokens their whole target,
					// and case is kept.
					sb.append(token.target.charAt(0));
				} else {
					sb.append(token.target);
				}
			}
			return sb.toString();
		}
		return str;
	}

}
