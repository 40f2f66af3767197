/*
 * Formats the current moment as text, using one of two pattern strings set up by the static
 * initializer, which also fills the public text field; each call builds its own SimpleDateFormat
 * over a fresh Date.
 */
package cn.jiguang.ald.task;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化工具
 */
public final class DateFormats {

	private static final String[] strings;

	static {
		// 字符串按位异或解码
		String[] encoded = new String[] {"", "", ""};
		int[] key = {91, 20, 44, 125, 80};
		String[] decoded = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				// Each character is XORed with the five-entry key, cycling by index i % 5.
				chars[i] = (char) (chars[i] ^ key[i % 5]);
			}
			decoded[n] = new String(chars).intern();
		}
		strings = new String[] {decoded[0], decoded[1]};
		text = decoded[2];
	}

	/**
	 * 按格式格式化当前时间
	 */
	public static String getTimeText() {
		return new SimpleDateFormat(strings[1]).format(new Date());
	}

	/**
	 * 按格式格式化当前日期
	 */
	public static String getDateText() {
		return new SimpleDateFormat(strings[0]).format(new Date());
	}

	public static String text;

}
