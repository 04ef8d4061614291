/*
 * Holds lazily built lookup tables: upper-case file extensions grouped as image, video and audio,
 * and tax return tables that map row keys to item names and to column formulas. Each getter builds
 * its collection on the first call and then returns that same mutable instance, so a change made
 * by one caller is seen by all later callers. There are two label/formula pairs: one with the 核定
 * rows, keyed 1 to 21, and one without them, keyed 1 to 19, where keys equal column numbers.
 */
package net.velnetix.mobile.yst.util;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class TaxDictionaries {
	/**
	 * Entries are upper case with no dot, so callers must upper-case the extension before calling
	 * contains; "jpg" or ".JPG" would not match.
	 */
	private static LinkedList<String> imageExtensions = null;
	private static LinkedList<String> videoExtensions = null;
	private static LinkedList<String> audioExtensions = null;
	private static Map<String, String> invoiceLabels = null;
	private static Map<String, String> invoiceFormulas = null;
	private static Map<String, String> invoiceLabelsAlt = null;
	private static Map<String, String> invoiceFormulasAlt = null;
	private static Map<String, String> invoiceLabelsExtra = null;
	private static Map<String, String> invoiceFormulasExtra = null;
	private static Map<String, String> invoiceLabelsSecond = null;
	private static Map<String, String> invoiceFormulasSecond = null;

	/**
	 * 图片扩展名
	 */
	public static synchronized LinkedList<String> getImageExtensions() {
		// All getters are static synchronized and share the class lock, so concurrent first calls
		// build only one list.
		if (imageExtensions == null) {
			imageExtensions = new LinkedList<String>();
			imageExtensions.add("JPEG");
			imageExtensions.add("JPG");
			imageExtensions.add("PNG");
			imageExtensions.add("GIF");
			imageExtensions.add("BMP");
		}
		return imageExtensions;
	}

	/**
	 * 视频扩展名
	 */
	public static synchronized LinkedList<String> getVideoExtensions() {
		if (videoExtensions == null) {
			videoExtensions = new LinkedList<String>();
			videoExtensions.add("AVI");
			videoExtensions.add("RMVB");
			videoExtensions.add("RM");
			videoExtensions.add("ASF");
			videoExtensions.add("DIVX");
			videoExtensions.add("MPG");
			videoExtensions.add("MPEG");
			videoExtensions.add("MPE");
			videoExtensions.add("WMV");
			videoExtensions.add("MP4");
			videoExtensions.add("MKV");
			videoExtensions.add("VOB");
		}
		return videoExtensions;
	}

	/**
	 * 音频扩展名
	 */
	public static synchronized LinkedList<String> getAudioExtensions() {
		if (audioExtensions == null) {
			audioExtensions = new LinkedList<String>();
			audioExtensions.add("WAV");
			audioExtensions.add("MP3");
			audioExtensions.add("WMA");
			audioExtensions.add("OGG");
			audioExtensions.add("APE");
			audioExtensions.add("AAC");
			audioExtensions.add("AMR");
			audioExtensions.add("CD");
			audioExtensions.add("AIFF");
			audioExtensions.add("VQF");
			audioExtensions.add("AU");
			audioExtensions.add("MIDI");
		}
		return audioExtensions;
	}

	/**
	 * 申报表项目名称（含核定项）
	 */
	public static synchronized Map<String, String> getInvoiceLabels() {
		if (invoiceLabels == null) {
			// HashMap keeps no key order. To walk the rows in order, sort the keys as numbers,
			// since string order puts "10" before "2".
			invoiceLabels = new HashMap<String, String>();
			invoiceLabels.put("1", "应征增值税不含税销售额");
			invoiceLabels.put("2", "税务机关代开的增值税专用发票不含税销售额");
			invoiceLabels.put("3", "税控器具开具的普通发票不含税销售额");
			invoiceLabels.put("4", "销售使用过的应税固定资产不含税销售额");
			invoiceLabels.put("5", "其中：税控器具开具的普通发票不含税销售额");
			invoiceLabels.put("6", "(三)免税销售额");
			invoiceLabels.put("7", "其中：小微企业免税销售额");
			invoiceLabels.put("8", "未达起征点销售额");
			invoiceLabels.put("9", "其他免税销售额");
			invoiceLabels.put("10", "(四)出口免税销售额");
			invoiceLabels.put("11", "其中：税控器具开具的普通发票销售额");
			// Rows 12 and 14 are the 核定 items; they have no column and map to "" in
			// getInvoiceFormulas.
			invoiceLabels.put("12", "核定销售额");
			invoiceLabels.put("13", "本期应纳税额");
			invoiceLabels.put("14", "核定应纳税额");
			invoiceLabels.put("15", "本期应纳税额减征额");
			invoiceLabels.put("16", "本期免税额");
			invoiceLabels.put("17", "其中：小微企业免税额");
			invoiceLabels.put("18", "未达起征点免税额");
			invoiceLabels.put("19", "应纳税额合计");
			invoiceLabels.put("20", "本期预缴税额");
			invoiceLabels.put("21", "本期应补（退）税额");
		}
		return invoiceLabels;
	}

	/**
	 * 申报表项目栏次公式（含核定项）
	 */
	public static synchronized Map<String, String> getInvoiceFormulas() {
		if (invoiceFormulas == null) {
			invoiceFormulas = new HashMap<String, String>();
			// Values are the form's column numbers. They trail the key by one after row 12 and by
			// two after row 14, for example key "13" maps to "12" and key "15" maps to "13".
			invoiceFormulas.put("1", "1");
			invoiceFormulas.put("2", "2");
			invoiceFormulas.put("3", "3");
			// The bracket holds a check: column 4 must be at least column 5, its 其中 part.
			invoiceFormulas.put("4", "4(4>=5)");
			invoiceFormulas.put("5", "5");
			// Column 6 is the sum of columns 7, 8 and 9.
			invoiceFormulas.put("6", "6=7+8+9");
			invoiceFormulas.put("7", "7");
			invoiceFormulas.put("8", "8");
			invoiceFormulas.put("9", "9");
			invoiceFormulas.put("10", "10(10>=11)");
			invoiceFormulas.put("11", "11");
			// An empty string, not a missing key, marks a row with no column number.
			invoiceFormulas.put("12", "");
			invoiceFormulas.put("13", "12");
			invoiceFormulas.put("14", "");
			invoiceFormulas.put("15", "13");
			invoiceFormulas.put("16", "14");
			invoiceFormulas.put("17", "15");
			invoiceFormulas.put("18", "16");
			// Row 19, the total tax, is column 17, computed as column 12 minus column 13.
			invoiceFormulas.put("19", "17=12-13");
			invoiceFormulas.put("20", "18");
			invoiceFormulas.put("21", "19=17-18");
		}
		return invoiceFormulas;
	}
	
	/**
	 * 申报表项目名称（不含核定项）
	 */
	public static synchronized Map<String, String> getInvoiceLabelsAlt() {
		if (invoiceLabelsAlt == null) {
			// Same items without the two 核定 rows, so the keys equal column numbers: key "17" here
			// is the item at key "19" in getInvoiceLabels.
			invoiceLabelsAlt = new HashMap<String, String>();
			invoiceLabelsAlt.put("1", "应征增值税不含税销售额");
			invoiceLabelsAlt.put("2", "税务机关代开的增值税专用发票不含税销售额");
			invoiceLabelsAlt.put("3", "税控器具开具的普通发票不含税销售额");
			invoiceLabelsAlt.put("4", "销售使用过的应税固定资产不含税销售额");
			invoiceLabelsAlt.put("5", "其中：税控器具开具的普通发票不含税销售额");
			invoiceLabelsAlt.put("6", "(三)免税销售额");
			invoiceLabelsAlt.put("7", "其中：小微企业免税销售额");
			invoiceLabelsAlt.put("8", "未达起征点销售额");
			invoiceLabelsAlt.put("9", "其他免税销售额");
			invoiceLabelsAlt.put("10", "(四)出口免税销售额");
			invoiceLabelsAlt.put("11", "其中：税控器具开具的普通发票销售额");
			invoiceLabelsAlt.put("12", "本期应纳税额");
			invoiceLabelsAlt.put("13", "本期应纳税额减征额");
			invoiceLabelsAlt.put("14", "本期免税额");
			invoiceLabelsAlt.put("15", "其中：小微企业免税额");
			invoiceLabelsAlt.put("16", "未达起征点免税额");
			invoiceLabelsAlt.put("17", "应纳税额合计");
			invoiceLabelsAlt.put("18", "本期预缴税额");
			invoiceLabelsAlt.put("19", "本期应补（退）税额");
		}
		return invoiceLabelsAlt;
	}

	/**
	 * 申报表项目栏次公式（不含核定项）
	 */
	public static synchronized Map<String, String> getInvoiceFormulasAlt() {
		if (invoiceFormulasAlt == null) {
			invoiceFormulasAlt = new HashMap<String, String>();
			invoiceFormulasAlt.put("1", "1");
			invoiceFormulasAlt.put("2", "2");
			invoiceFormulasAlt.put("3", "3");
			invoiceFormulasAlt.put("4", "4(4>=5)");
			invoiceFormulasAlt.put("5", "5");
			invoiceFormulasAlt.put("6", "6=7+8+9");
			invoiceFormulasAlt.put("7", "7");
			invoiceFormulasAlt.put("8", "8");
			invoiceFormulasAlt.put("9", "9");
			invoiceFormulasAlt.put("10", "10(10>=11)");
			invoiceFormulasAlt.put("11", "11");
			// From row 12 on, each value equals its key, unlike in getInvoiceFormulas.
			invoiceFormulasAlt.put("12", "12");
			invoiceFormulasAlt.put("13", "13");
			invoiceFormulasAlt.put("14", "14");
			invoiceFormulasAlt.put("15", "15");
			invoiceFormulasAlt.put("16", "16");
			invoiceFormulasAlt.put("17", "17=12-13");
			invoiceFormulasAlt.put("18", "18");
			// Column 19 is column 17 minus column 18; for example, a total of 1,000 with 300
			// prepaid gives 700.
			invoiceFormulasAlt.put("19", "19=17-18");
		}
		return invoiceFormulasAlt;
	}
}
