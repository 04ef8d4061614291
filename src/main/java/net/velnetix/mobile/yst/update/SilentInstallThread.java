package net.velnetix.mobile.yst.update;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class SilentInstallThread extends Thread 
{
	private final UpdateManager manager;
	private final ApkInfo apk;

	SilentInstallThread(UpdateManager manager, ApkInfo apk) 
	{
		this.manager = manager;
		this.apk = apk;
	}

	private static String shellQuote(String value) 
	{
		return "'" + value.replace("'", "'\\''") + "'";
	}

	@Override
	public void run() 
	{
		OutputStream stdin = null;
		InputStream stdout = null;
		apk.packageName = manager.getApkPackageName(apk.path);
		try 
		{
			// ÅÐ¶ÏÊÖ»ú ÊÇ²»ÊÇ ÓÐroot È¨ÏÞ²Ù×÷£¬Ã»ÓÐ»¹ÊÇÆÕÍ¨°²×°¡£
			if (UpdateManager.suCommandLine("ls /data/local/") == 0) 
			{
				// ÓÐroot²Ù×÷
				Process process = Runtime.getRuntime().exec("su");
				stdin = process.getOutputStream();
				String cmd = "pm install -r " + shellQuote(apk.path) + "\n";
				stdin.write(cmd.getBytes());
				stdout = process.getInputStream();
				byte[] buffer = new byte[256]; // ¶ÁÈ¡Á÷ ÉèÖÃ»º³å³ØµÄ´óÐ¡
				try {
					sleep(1000);
				} catch (Exception e) 
				{
				}
				int read = stdout.read(buffer);
				String outstr = new String(buffer, 0, read);
				if (!outstr.equals("Success\n")) 
				{
					manager.installApk(apk);
				}
			} else 
			{
				manager.installApk(apk);
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
			// ÆÕÍ¨µÄi°²×°
			manager.installApk(apk);
		} finally 
		{
			Constant.number_installed++;
			try 
			{
				if (stdin != null) 
				{
					stdin.flush();
					stdin.close();
				}
				if (stdout != null) 
				{
					stdout.close();
				}
			} catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
	}
}
