// Stand-in for the Bugly crash-report service (a cloud service, not available here): reports
// nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
	public static void initCrashReport(Context context, String appId, boolean debug) {
	}
}
