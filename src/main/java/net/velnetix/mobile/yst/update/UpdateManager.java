package net.velnetix.mobile.yst.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Ó¦ÓÃ³ÌÐò¸üÐÂ¹ÜÀíÆ÷
 * 
 */

public class UpdateManager 
{

	/* ÉÏÏÂÎÄ */
	Context mContext;
	
	/**
	 * ¼ì²âÊÇ·ñÍøÂç¿ÉÓÃ
	 * @return
	 */
	public static boolean isNetworkAvailable() 
	{
		boolean netstate = false;
		try
		{
			   ConnectivityManager connectivity = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
			   if (connectivity != null) 
			   {
			       NetworkInfo info = connectivity.getActiveNetworkInfo();
			       if (info != null && info.isConnected()) 
			           // µ±Ç°ÍøÂç¿ÉÓÃ
			           netstate = true;
			   }
		}catch(Exception ex)
		{
		}
		return netstate;
	}
	
	/**
	 * ½«InputStreamÁ÷×ª»»³ÉÎÄ±¾
	 * @param inputStream
	 * @return
	 */
	public static String convertStreamToString(InputStream inputStream)
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try
		{
			while ((line = reader.readLine()) != null) 
			{
				sb.append(line);
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally 
		{
			try 
			{
				inputStream.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}		
		return sb.toString();
	}

	/** 
     * ½øÐÐsuÃüÁî²Ù×÷£¬·µ»Ø0µÄ»°±íÊ¾³É¹¦,·ñÔò´íÎó 
     * @param command ÃüÁîÐÐ 
     * @return Ö´ÐÐsuÃüÁîºóµÄ·µ»ØÖµ 
     */ 
    public static int suCommandLine(String command)
    {
        DataOutputStream os = null;
        int result = -1;
        try
		{
            Process process = Runtime.getRuntime().exec("su");  
            os = new DataOutputStream(process.getOutputStream());  
            os.writeBytes(command);  
            os.writeBytes("\nexit $?\n");  //Í¨¹ýexit ÓÃ $? ·µ»ØÔ­ÃüÁîÖ´ÐÐµÄ×îºóÒ»´ÎµÄÖµ 
            os.flush();
            os.close();
            result = process.waitFor();
            process.destroy();  
        } catch (Exception e) 
		{
        	e.printStackTrace();
        } 
        return result;
	}

	public long getTotalExternalMemorySize() 
	{
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getAbsolutePath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}
	/**
	 * »ñµÃÍâ²¿´æ´¢Ä¿Â¼
	 * @return
	 */
	public static String getExternalStoragePath() 
	{
		//ÅÐ¶ÏsdcardÊÇ·ñ¿ÉÓÃ   
		boolean  sdCardExist  =  Environment.getExternalStorageState()  
		                         .equals(Environment.MEDIA_MOUNTED);  
		File  sdDir  =  null;  
		if ( sdCardExist )  
		{   
		    sdDir  =  Environment.getExternalStorageDirectory();    
		    if(sdDir.canWrite())
		    {
		    	return sdDir.getPath();
		    }
		}  
		return null;
	}
	
	/* µ¥ÀýÄ£Ê½ */
	private static UpdateManager instance;

	/**
	 * Ë½ÓÐ¹¹Ôìº¯Êý
	 * 
	 * @param context
	 */
	private UpdateManager(Context context) 
	{
		this.mContext = context;
	}

	public static UpdateManager getInstance(Context context)
	{
		if (instance == null) {
			instance = new UpdateManager(context);
		}
		return instance;
	}

	
	/**
	 * Ã»ÓÐroot×¨ÓÐ¿Õ¼ä°²×°apk
	 * 
	 * @param apk
	 */
	final void installApk(ApkInfo apk) 
	{
		synchronized (mContext)
		{
			try 
			{
				File file = new File(apk.path);
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setDataAndType(
						Uri.fromFile(file),
						"application/vnd.android.package-archive");
				mContext.startActivity(intent);
			} catch (Exception ex) 
			{
				ex.printStackTrace();
				installFailed(apk);
			}
		}
	}
	
	public void installSuccess(ApkInfo apk) 
	{
		NotificationUtils.updateNotication(
				null,
				mContext,
				mContext.getString(
						R.string.notification_install_success_title, apk.name),
				mContext.getString(R.string.notification_install_success,
						apk.name), apk.Id, apk.packageName);
	}

	/**
	 * ×°ÖÃÊ§°Ü·¢³öÍ¨Öª
	 * 
	 * @param apk
	 */
	public void installFailed(ApkInfo apk) 
	{
		NotificationUtils.updateNotication(
				null,
				mContext,
				mContext.getString(R.string.notification_install_failed,
						apk.name),
				mContext.getString(R.string.notification_install_failed,
						apk.name), apk.Id, null);
	}

	/**
	 * Installs the apk on a background thread, through su when root is available.
	 * 
	 * @param apk
	 */
	public synchronized void installSilenceApk(final ApkInfo apk) 
	{
		SilentInstallThread silentInstallThread = new SilentInstallThread(this, apk);
		silentInstallThread.start();
	}

	/**
	 * ÏÂÔØ°²×°°ü
	 * 
	 * @param apk
	 *            Ó¦ÓÃ³ÌÐò°üÐÅÏ¢
	 */
	public void loadApk(final ApkInfo apk) 
	{
		if (!isNetworkAvailable()) 
		{
			NotificationUtils.updateNotication(null, mContext, 
					mContext.getString(R.string.notification_update_error,apk.name), 
					mContext.getString(R.string.newwork_unavailable)
					,apk.Id, null);
		}else
		{
			apk.Id = Constant.baseId++;
			ApkDownLoader.load(apk, new ApkDownLoader.LoadListener()
			{
				public void loadComplete(ApkInfo apk) 
				{
					installSilenceApk(apk);
					NotificationUtils.showInstallNotication(
							mContext,
							apk.Id,
							mContext.getString(
									R.string.notification_update_success_title,
									apk.name),
							mContext.getString(R.string.notification_update_success,
									apk.name), apk.path);
				}

				public void loadFailed(ApkInfo apk, String exception) 
				{
					NotificationUtils.updateNotication(
							null,
							mContext,
							mContext.getString(
									R.string.notification_update_error,
									apk.name), exception, apk.Id, null);
					Constant.number_installed++;
					SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("isAutoUpdate", Context.MODE_PRIVATE); 
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putBoolean("isAutoUpdate", true);
					editor.commit();
				}

				public void loadStart(ApkInfo apk)
				{
					NotificationUtils.updateNotication(
							null,
							mContext,
							mContext.getString(
									R.string.notification_update_start_title,
									apk.name),
							mContext.getString(R.string.notification_update_start,
									apk.name), apk.Id, null);
				}

				public void loading(ApkInfo apk, long current, long total) 
				{
					int per = 0;
					if (total != 0)
					{
						per = (int) (100 * current / total);
					}
					NotificationUtils
							.updateNotication(
									null,
									mContext,
									mContext.getString(
											R.string.notification_updating,
											apk.name), per + "%", apk.Id, null);
				}
			});
		}
	}
	
	/**
	 * Æô¶¯¸üÐÂ
	 */
	public void start(final Activity activity,final UpdateListener l) 
	{
		NotificationUtils.clearNotification(activity);
		new Thread(new Runnable()
		{
			public void run() 
			{
				try 
				{
					Thread.sleep(500);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				
				//»ñµÃµ±Ç°°æ±¾ºÅ
				String versionName="";
				try 
				{
					PackageManager manager = activity.getPackageManager();
					PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0x4000);
					versionName = versionName+info.versionName;
				} catch (PackageManager.NameNotFoundException e)
				{
					e.printStackTrace();
				}
				
				String url = TaxServiceApi.queryKhdbb();
				checkUpdate(l, url,versionName);
			}
		}).start();
	}
	
	/**
	 * ×¢²áÏÂÔØ¼àÌý
	 */
	public static interface UpdateListener
	{
		public void updateResult(UpdadeBean updateBean);
	}	
	
	/**
	 * ¼ì²é¸üÐÂ
	 */
	public void checkUpdate(UpdateListener l,String url,String versionName)
	{
		InputStream in = null;
		HttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet(url);
		HttpResponse response = null;
		try 
		{
			response = client.execute(request);// Ö´ÐÐÇëÇó
			if (response.getStatusLine().getStatusCode() == 200)
			{
				HttpEntity entity = response.getEntity();
				in = entity.getContent(); // ¿ÉÒÔµÃµ½Á÷

				String result = convertStreamToString(in);
				Gson gson = new Gson();
				UpdadeBean update =  gson.fromJson(result, UpdadeBean.class);
				if (l != null && update != null && update.getInfo()!= null) 
				{
					if(compareVersions(versionName, update.getInfo().getAPP_BBH())<0)
					{
						l.updateResult(update);
					}
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally 
		{
			client.getConnectionManager().shutdown();
			if (in != null)
			{
				try 
				{
					in.close();
				} catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	private static int compareVersions(String a, String b)
	{
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++)
		{
			String sa = i < pa.length ? pa[i].trim() : "0";
			String sb = i < pb.length ? pb[i].trim() : "0";
			int c;
			try
			{
				c = Long.valueOf(sa).compareTo(Long.valueOf(sb));
			} catch (NumberFormatException e)
			{
				c = sa.compareTo(sb);
			}
			if (c != 0)
			{
				return c;
			}
		}
		return 0;
	}
	
	public String getApkPackageName(String path)
	{
		String mPackageName = null;
		PackageManager pm = mContext.getPackageManager();
		PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
		if(packageInfo != null)
		{
			mPackageName = packageInfo.packageName;
		}
		return mPackageName;
	}
	
	/**
	 * »ñµÃIMEIºÅ
	 */
	public String obtainImei(Context context)
	{
		String imei="";
		try  
		{  
		      //»ñÈ¡ÏµÍ³³ÖÓÐµÄµç»°·þÎñµÄ¾ä±ú  
		      TelephonyManager telephonyManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);  
		      //»ñÈ¡ÊÖ»úµÄimeiºÅ.
		      imei=imei+telephonyManager.getDeviceId();  
		} catch (Exception e) 
		{  
		}  
		return imei;
	}
}
