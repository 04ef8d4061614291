/*
 * Colors a whole string with foreground spans: buildColoredText sets a fixed default color, then,
 * given a semicolon-separated list, covers the text with the last hex code that parses before the
 * first color name, using isNamedColor to find where to stop.
 */
package com.unionpay.mobile.android.data;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.unionpay.mobile.android.utils.StringUtils;

import java.util.HashMap;

public final class ColorTextUtils {
	public static final HashMap<String, Integer> namedColors;
	static {
		namedColors = new HashMap<String, Integer>();
	}

	public static final boolean isNamedColor(String str) {
		boolean isColor = false;
		if (!StringUtils.isEmpty(str)) {
			for (String color : new String[] { "black", "darkgray", "gray",
					"lightgray", "white", "red", "green", "blue", "yellow",
					"cyan", "magenta" }) {
				// The match ignores case, so "RED" and "red" both count as named colors.
				if (color.equalsIgnoreCase(str)) {
					isColor = true;
					break;
				}
			}
		}
		return isColor;

	}

	public static SpannableString buildColoredText(String mapping, String color) {
		int c = -16758391;

		SpannableString text = new SpannableString(mapping);
		// 初始值为默认颜色
		text.setSpan(new ForegroundColorSpan(-16758391), 0, mapping.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (null != color) {
			String[] colorArr = color.split(";");
			// For example, "ff0000;zz;red;00ff00" yields the color #ff0000: "zz" fails to parse
			// and keeps the previous value, and "red" ends the loop before "00ff00" is read.
			for (String clr : colorArr) {
				// 遇到颜色名称时停止解析
				if (isNamedColor(clr)) {
					break;
				}
				// 16进制转换, 解析失败时保留上一个颜色
				try {
					c = Color.parseColor("#" + clr);
				} catch (Exception e) {
				}
			}
			text.setSpan(new ForegroundColorSpan(c), 0, mapping.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		return text;
	}
}
