/*
 * Collects named int codes, string keys, command texts and action strings, alongside non-final
 * static fields that act as mutable process-wide state. Every member is static, so the class is
 * used only through its name, and any class can read or reassign the non-final fields. Those
 * fields take the initial values shown here when the class loads.
 */
package net.velnetix.mobile.yst.update;

public class Constant {
	public static final String SET_USER_NAME = "userName";
	
	public static final String SET_USER_PIC = "userPic";
	
	public static final String USER_INFORMATION = "userInformation";
	
	public static final String IS_AUTO_UPDATE = "isAutoUpdate";
	
	/**
	 * Non-final flags like this one are global: any class may flip them, and nothing here resets
	 * them.
	 */
	public static boolean isGetUserNameOK = false;
	
	public static boolean stopExchange = false;
	
	/**
	 * These type names are not final, so unlike the keys above they can be reassigned at runtime.
	 */
	public static String CONTACT = "contact";
	public static String SMS = "sms";
	public static String APP = "app";
	public static String PHOTO = "photo";
	public static String MUSIC = "music";
	public static String VIDEO = "video";
	
	public static int AP_USER_PHOTO = 2;
	
	public static String APUSERNAME = "";
	
	public static final String COMMAND_USERNAME_CHANGED = "command_username_changed";
	
	public static final String COMMAND_WIFI_STATUS_CHANGE = "command_wifi_status_change";
	
	public static final String COMMAND_CHANGE_NAME = "command_change_name";
	
	public static final String COMMAND_DATA_LOADED_FINISHED = "command_data_loaded_finished";
	
	public static final String COMMAND_EXIT_EXCHANGE = "command_exit_exchange";
	
	public static final String COMMAND_BREAK_STATUS = "command_break_status";
	
	public static final String ACTION_DATA_TRAN_ERROR = "com_buding_action_data_tran_error";
	
	public static final String ACTION_DATA_SEND_FINISHED = "com_buding_action_data_send_finished";
	
	public static final String ACTION_REFRASH_HISTORY = "com_buding_action_refrash_history";
	
	public static final String ACTION_SEND_BREAK = "com_buding_action_send_break";
	
	/**
	 * Codes here are spread over unrelated ranges, so check the whole class before choosing a new
	 * value, not just the neighbouring ones.
	 */
	public static final int HANDLER_NEWPHONE_SMS_OK = 76;
	
	public static final int HANDLER_NEWPHONE_CONTACT_OK = 77;
	
	public static final int HANDLER_NEWPHONE_CONTACT_AMOUNT = 78;
	
	public static final int HANDLER_NEWPHONE_SMS_AMOUNT = 79;
	
	public static final int MSG_CONTENT_OK = 73;
	
	public static final int MSG_FILE_OK = 74;
	
	public static final int MSG_FILE_FAIL = 75;
	
	public static final int MSG_SEND_AP_WIFI_SCAN_OK = 13;
	
	public static final int MSG_SEND_AP_WIFI_CONNECTED = 14;
	
	public static final int MSG_SEND_AP_WIFI_CONNECTED_CHANGE_STATE = 15;
	
	public static final int MSG_SEND_SCAN_WIFI_AP_OK = 16;
	
	public static final int MSG_SEND_SCAN_WIFI_AP_CANCEL = 17;

	public static final int MSG_SEND_USER_MSG = 18;
	
	
	public static final int MSG_RECEIVE_IP_OK= 26;
	
	public static final int MSG_SEND_FILE_OK= 25;
	
	/**
	 * The text itself is the value, so editing it changes what every comparison against these
	 * constants matches.
	 */
	public static final String MSG_COMMAND_ISCONNECTED= "Are_you_connected?";
	
	public static final String MSG_COMMAND_YES= "Connected_is_YES";
	
	public static final String MSG_COMMAND_NO= "Connected_is_NO";
	
	public static final int MSG_RECEIVE_FILE_NAME= 27;
	
	public static final int MSG_RECEIVE_FILE_START= 28;
	
	public static final int MSG_RECEIVE_FILE_PROGRESS= 29;
	
	public static final int MSG_RECEIVE_FILE_OK= 30;
	
	public static final int MSG_RECEIVE_FILE_FAIL= 31;
	
	public static final int MSG_RECEIVE_CREATE_AP_OK= 32;
	
	public static final int MSG_SEND_FILE_FAIL= 34;
	
	public static final int MSG_RECEIVE_USERNAME_OK= 37;
	
	public static final int MSG_SEND_CONTACT_OK= 38;
	
	public static final int MSG_SEND_SMS_OK = 39;
	
	public static final int MSG_SCAN_APPS = 71;
	
	public static final int MSG_SCAN_COUNT = 72;
	
	/**
	 * Shares the value 76 with HANDLER_NEWPHONE_SMS_OK, so code that switches on both cannot tell
	 * them apart.
	 */
	public static final int MSG_SCAN_ALL = 76;
	
	public static final int MSG_SEND_FILE_NAME = 60;
	
	public static final int MSG_SEND_FILE_START = 61;
	
	public static final int MSG_SEND_FILE_CONTENT = 62;
	
	public static final int MSG_SEND_ONE_FILE_OK = 63;
	
	public static final int MSG_SEND_ONE_FILE_FAIL = 64;
	
	public static final int MSG_SEND_FILE_PROGRESS = 65;
	
	public static final int MSG_SEND_SCAN_WIFI_AP_NOT_FOUND = 33;
	
	public static final int MSG_SOCKET_CONNECTED = 35;
	
	/**
	 * The AP state codes run 0 to 4 in declared order: disabling, disabled, enabling, enabled,
	 * failed.
	 */
	public static final int WIFI_AP_STATE_DISABLING =       0;
    /**
     * Wi-Fi AP is disabled.
     */
    public static final int WIFI_AP_STATE_DISABLED =        1;
    /**
     * Wi-Fi AP is currently being enabled.
     */
    public static final int WIFI_AP_STATE_ENABLING =        2;
    /**
     * Wi-Fi AP is enabled.
     */
    public static final int WIFI_AP_STATE_ENABLED =         3;
    /**
     * Wi-Fi AP is in a failed state.
     */
    public static final int WIFI_AP_STATE_FAILED =          4;
    
    public static final String MSG_COMMAND_CLOSE= "command_close";
    
    /**
     * 0x68 to 0x6c are 104 to 108, clear of the decimal codes above, which end at 79.
     */
    public static final int MSG_SHOW_UPDATE_DIALOG= 0x68;
    
    public static final int MSG_SHOW_OVERTIME= 0x69;
    
    public static final int MSG_SHOW_WAITTING= 0x6a;
    
    public static final int MSG_SHOW_FAIL= 0x6b;
    
    public static final int MSG_SHOW_NO_NEEDED= 0x6c;
	
    public static final String MSG_COMMAND_OTHER_PHONE_CONNECT = "command_other_phone_connect";
    
    /**
     * Both addresses start null until some code assigns them, so readers have to handle null.
     */
    public static String APIP = null;
    
    public static String IP = null;
    
    public static boolean isAP = false;
    
    public static boolean isConnectedAP = false;
    
    public static boolean isNowJoin = false;
    
    public static boolean isSendFlag = false;
    
    public static boolean isExchangeConnectedAp = false;
    
    public static boolean isReceiveAndCloseTimerTask = false;
    
    public static boolean isApReceiveAndCloseTimerTask = false;
    
    public static int number_installed = 0;
    
    public static final String MSG_COMMAND_SPACE = "resend_phone_msg";
    
    public static final String MSG_COMMAND_SEND_OK = "Send_is_OK";
    
    /**
     * Computed once at class load from the yst.server system property, or a local default, with
     * the update script path appended; later property changes have no effect unless the field is
     * reassigned.
     */
    public static String UPDATE_URL = System.getProperty("yst.server", "http://127.0.0.1:8080") + "/api/update.php";
    
    public static String FEEDBACK_URL = "http://app.example/api/feedback.php";
    
    public static String ERRORINFO_URL = "http://app.example/api/error.php";
    
    public static boolean isUpdateRequested = false;
    
    public static boolean isPhoneGetUserNameOK = false;
    
    /**
     * baseId starts at 150 and length at 0; both can be reassigned by any class.
     */
    public static int baseId=150;
    public static int length=0;
}
