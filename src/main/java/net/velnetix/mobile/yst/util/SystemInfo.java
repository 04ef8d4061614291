/*
 * Reads hardware facts from Linux system files: the first line of /proc/meminfo, which holds the
 * total memory line, obtained by running cat through CommandRunner; and cpu0's maximum frequency
 * from cpufreq in kHz. getMaxCpuFreq returns 0 when the file cannot be read or is empty.
 */
package net.velnetix.mobile.yst.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class SystemInfo {
	/**
	 * 获取系统总内存
	 * @return
	 */
	public static String getMemInfoLine() {
		String result = new CommandRunner().runCommand(
				new String[] { "/system/bin/cat", "/proc/meminfo" }, "/system/bin/");
		// Only the first line of the command output is returned.
		if (result.split("\n") != null && result.split("\n").length > 0)
			return result.split("\n")[0];
		else
			return null;
	}

	/**
	 * 获取CPU最大频率
	 * @return
	 */
	public static int getMaxCpuFreq() {
		int maxFreq = 0;
		FileReader fr = null;
		BufferedReader br = null;
		String path = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
		try {
			fr = new FileReader(path);
			br = new BufferedReader(fr);
			String line = br.readLine();
			// An empty first line is treated as "0", and other values are trimmed so a trailing
			// newline or spaces do not break parsing.
			if (line == null || line.equals(""))
				line = "0";
			else
				line = line.trim();
			// Text that is not a number throws NumberFormatException, which none of the catch
			// blocks handles.
			maxFreq = Integer.parseInt(line);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return maxFreq;
	}
}
