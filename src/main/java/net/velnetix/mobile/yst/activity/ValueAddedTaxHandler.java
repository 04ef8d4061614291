/*
 * Dispatches messages for the value added tax declaration screen by their what code. Codes 0 and 1
 * report success, and code 2 stores a loaded message list. Codes 3, 4, 100, 20 and 19 start
 * delete, basic-info, save, order-number and loadDzsphm calls. Code 7 checks an order's tn before
 * fetchTn, and code 6 launches the UnionPay payment plugin with the string it carries. Unknown
 * codes are ignored.
 */
package net.velnetix.mobile.yst.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Handler;
import android.os.Message;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MessageList;
import net.velnetix.mobile.yst.bean.SNBean;
import net.velnetix.mobile.yst.widget.MessageToast;

class ValueAddedTaxHandler extends Handler {

	final ValueAddedTaxTable_Activity activity;
	
	ValueAddedTaxHandler(ValueAddedTaxTable_Activity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Codes 0 and 1 close the loading dialog only if it is still showing, then toast
			// deduct or save success.
			case 0:
			{
				if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
	            }
				MessageToast.showToast(activity.getApplication(), activity.getResources().getString(R.string.yst_deduct_success));
				break;
			}
			
			case 1:
			{
				if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
	            }
				MessageToast.showToast(activity.getApplication(), activity.getResources().getString(R.string.yst_saved_successfully));
				break;
			}
				
			case 2:
			{
				// obj must hold a MessageList; any other type throws ClassCastException. The list
				// reaches the this-term fragment before the header is refreshed.
				activity.messageList = (MessageList) msg.obj;
				activity.thisTermFragment.setMessageList(activity.messageList);
				activity.refreshHeader();
				break;
			}
			case 3:
			{
				// 删除申报表
				
				try {
					// A failure here closes the dialog and asks the user to retry, while an
					// exception from loadBasicInfo under code 4 is dropped silently.
					activity.deleteDeclaration();
				} catch (Exception e) {
					if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
						activity.loadingDialog.cancel();
					}
					MessageToast.showToast(activity.getApplication(), "删除失败,请重试!");
				}
				break;
			}
			case 4:
			{
				try {
					activity.loadBasicInfo();
				} catch (Exception e) {
				}
				break;
			}
			case 100:
			{
				// 保存申报表
				try {
					activity.saveDeclaration();
				} catch (Exception e) {
					if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
						activity.loadingDialog.cancel();
					}
					MessageToast.showToast(activity.getApplication(), "保存失败,请重试!");
				}
				break;
			}
			
			case 20:
			{
				// 获得订单号
				try {
					// obj must be a String or null; if loadSnInfo throws, a confirm dialog reports
					// the order number failure.
					activity.loadSnInfo((String) msg.obj);
				} catch (Exception e) {
					activity.showConfirmDialog("获取订单号失败！",
							"确认", 5);
				}
				break;
			}
					
			case 19:
				// There is no try block here, so an exception from loadDzsphm leaves
				// handleMessage.
				activity.loadDzsphm((String) msg.obj);
				
				break;
							
			case 6: {
				// The progress dialog closes first, whether or not the plugin starts.
				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
                }
              /*************************************************
              * 通过银联工具类启动支付插件
                 *************************************************/
                if (msg.obj != null && ((String)msg.obj).length() != 0) {  
                    String payResultStr = (String)msg.obj;  
                    String mode = "00";
                    UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, payResultStr,  
                            mode); 
                } else {
                	// A null or empty obj shows a network error dialog whose only button dismisses
                	// it.
                	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                	builder.setTitle("错误提示");
                	builder.setMessage("网络连接失败,请重试!");
                	builder.setNegativeButton("确定", new OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							
						}
					});
                	builder.create().show();
                }

				break;
			}
			
			case 7: {
				// 调用银联支付
				activity.snInfo = (SNBean) msg.obj;
				// A null snInfo, or a null or empty tn, shows the order number failure dialog
				// instead of fetching.
				if (activity.snInfo != null && activity.snInfo.getTn() != null
						&& !"".equals(activity.snInfo.getTn())) {
					activity.fetchTn(activity.snInfo.getTn() + "");
				} else {
					activity.showConfirmDialog("获取订单号失败！",
							"确认", 5);
				}
				
				break;
			}	
		}
	}

}
