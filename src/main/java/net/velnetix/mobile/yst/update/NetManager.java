/*
 * Reads the phone's Wi-Fi and mobile-data state and can switch it back later. initFee records the
 * current mode once in the shared static currentNetworType. recoverNetWorkDir uses that record to
 * turn Wi-Fi on or off and to enable mobile data through toggleMobileData, so initFee has to run
 * first.
 */
package net.velnetix.mobile.yst.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.velnetix.mobile.yst.App;

/**
 * 用于管理用户手机的网络环境
 * 
 */
public class NetManager {

	public static final int WIFI_OPEN = 1;

	public static final int MOBILE_OPEN = 2;

	public static final int NONE_OPEN = 0;

	/**
	 * -1 means no mode is recorded yet, else it holds WIFI_OPEN, MOBILE_OPEN or NONE_OPEN; this
	 * class never sets it back to -1, so the first recorded mode sticks.
	 */
	public static int currentNetworType = -1;

	/**
	 * 检查wi-fi的连接
	 * 
	 * @return
	 */
	public static boolean isWifiConnected() {
		// 获取系统级联网管理器，用于管理和实现各种联网功能
        ConnectivityManager connectManager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // 返回wifi联网服务的状态
        NetworkInfo wifiNetworkInfo = connectManager .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 判断是否已经连接
        boolean isWifiConnect = wifiNetworkInfo.isConnected();
        return isWifiConnect;
	}

	/**
	 * 检查GPRS的状态
	 * 
	 * @return
	 */
	public static boolean isDataConnected(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Only DATA_CONNECTED counts; connecting or suspended data counts as off.
		return (tm.getDataState() == TelephonyManager.DATA_CONNECTED);
	}

	/**
	 * Reaches the private mService field of ConnectivityManager and calls its
	 * setMobileDataEnabled(boolean) by reflection; every failure is only printed, so callers get
	 * no sign that the switch failed.
	 */
	public  static void toggleMobileData(Context context, boolean enabled) {  
        ConnectivityManager connectivityManager = (ConnectivityManager) context .getSystemService(Context.CONNECTIVITY_SERVICE);  
        try {  
            Class<?> connectivityManagerClass = Class.forName(connectivityManager  
                    .getClass().getName());  
            Field iConnectivityManagerField = connectivityManagerClass  
                    .getDeclaredField("mService");  
            iConnectivityManagerField.setAccessible(true);  
            Object iConnectivityManager = iConnectivityManagerField  
                    .get(connectivityManager);  
            Class<?> iConnectivityManagerClass = Class   
                    .forName(iConnectivityManager.getClass().getName());  
            Method setMobileDataEnabledMethod = iConnectivityManagerClass   
                    .getDeclaredMethod("setMobileDataEnabled",   
                                       Boolean.TYPE);  
            setMobileDataEnabledMethod.setAccessible(true);  
              
            /** Attempt to call setMobileDataEnabled through IConnectivityManager 
             * object via reflection */  
             
            setMobileDataEnabledMethod.invoke(iConnectivityManager, enabled);  
        } catch (ClassNotFoundException e) {  
            e.printStackTrace();  
        } catch (NoSuchFieldException e) {  
            e.printStackTrace();  
        } catch (SecurityException e) {  
            e.printStackTrace();  
        } catch (NoSuchMethodException e) {  
            e.printStackTrace();  
        } catch (IllegalArgumentException e) {  
            e.printStackTrace();  
        } catch (IllegalAccessException e) {  
            e.printStackTrace();  
        } catch (InvocationTargetException e) {  
            e.printStackTrace();  
        }  
    }  

	/**
	 * 判断当前的网络状态
	 */
	public static boolean initFee(Context context, WifiManager wiffiManager) {
		// Returns true only when a mode was already recorded, otherwise records one and returns
		// false. E.g. a first call with Wi-Fi enabled stores WIFI_OPEN and returns false, and a
		// second call returns true without checking the network.
		if (currentNetworType == -1) {
			// Nothing is recorded here, so a later call tries again.
			if (wiffiManager == null) {
				return false;
			}
			// Enabled Wi-Fi wins even when it is not connected, and mobile data is then not
			// checked.
			if (wiffiManager.isWifiEnabled()) {//wifi可用
				if (currentNetworType != WIFI_OPEN) {
					currentNetworType = WIFI_OPEN;
				}
				return false;
			}
			if (!isDataConnected(context)) {
				currentNetworType = NONE_OPEN;
			} else {
				if (currentNetworType != MOBILE_OPEN) {
					currentNetworType = MOBILE_OPEN;
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * 设置对应的网络状态
	 * 
	 * @param context
	 * @param wiffiManager
	 */
	public static void recoverNetWorkDir(Context context,
			WifiManager wiffiManager) {
		// There is nothing to restore before initFee has recorded a mode.
		if (wiffiManager == null || currentNetworType == -1) {
			return;
		}
		switch (currentNetworType) {
		case MOBILE_OPEN:
			if (wiffiManager.isWifiEnabled()) {//wifi可用
				wiffiManager.setWifiEnabled(false);
			}
			toggleMobileData(context, true);
			break;
		case WIFI_OPEN:
			if(!wiffiManager.isWifiEnabled()){
				wiffiManager.setWifiEnabled(true);
			}
			break;
		// No-network mode is restored like Wi-Fi mode, by enabling Wi-Fi.
		case NONE_OPEN:
			if (!wiffiManager.isWifiEnabled()) {
				wiffiManager.setWifiEnabled(true);
			}
			break;
		}

	}
}
