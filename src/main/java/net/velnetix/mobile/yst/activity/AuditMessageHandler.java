/*
 * Runs the steps of filing the return held in AuditCollectionActivity, dispatching on msg.what and
 * writing straight into the activity's fields. The callbacks in this package post codes 4, 7, 19,
 * 20, 100, 101 and 102 to the activity's handler. Codes 4 and 300 move the view pager to the first
 * table not yet saved, in the order main (0), attached one (1), attached four (2), relief (3), and
 * offer to declare once all are saved. Codes 200 to 202 set the declare, pay and deduction status
 * from a numeric string and refresh the send button.
 */
package net.velnetix.mobile.yst.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MessageList;
import net.velnetix.mobile.yst.bean.SNBean;

class AuditMessageHandler extends Handler {
	AuditMessageHandler(AuditCollectionActivity activity){
		super();
		this.activity=activity;
	}
	final AuditCollectionActivity activity;
	@Override
	public void handleMessage(Message msg) {
		String obj;
		switch (msg.what) {
			case 200: {
				obj = (String) msg.obj;
				// A null or empty string falls back to statusDraft; any other value must parse as
				// an integer or parseInt throws.
				if ("".equals(obj) || obj == null) {
					activity.declareStatus = activity.statusDraft;
				} else {
					activity.declareStatus = Integer.parseInt(obj);
				}
				activity.updateSendButton(obj);

				// An arg1 of 1 marks a status check made after a save: draft offers to declare,
				// init asks to save the main table first, and any other status shows nothing.
				if (msg.arg1 == 1) {
					if (activity.declareStatus == activity.statusDraft) {
						activity.showConfirmDialog("附表一保存成功，是否申报？", "申报", 2);
					} else if (activity.declareStatus == activity.statusInit) {
						activity.showConfirmDialog("申报主表未保存，请先保存！", "确认", 3);
					}
				}
			}
			break;
			case 201: {
				obj = (String) msg.obj;
				activity.payStatus = Integer.parseInt(obj);
				activity.updateSendButton(obj);
			}
			break;
			case 202: {
				obj = (String) msg.obj;
				activity.deductionStatus = Integer.parseInt(obj);
				activity.updateSendButton(obj);
			}
			break;
			// Reads the main table from currentYearFragment, not from msg.obj. submitValid is
			// reset to true before the three checks run, and the save prompt appears only if it is
			// still true after them.
			case 100:
				if (activity.currentYearFragment != null
						&& activity.currentYearFragment.getMessageList() != null) {
					activity.mainMessage = activity.currentYearFragment.getMessageList();
					activity.submitValid = true;
					if (activity.mainMessage != null
							&& activity.mainMessage.getBODY() != null) {
						activity.validateMainTable();
						activity.autoFillDeduction();
						activity.validateReliefAmount();

						activity.currentYearFragment.refreshView();

						if (activity.submitValid) {
							activity.showConfirmDialog("是否保存？", "保存", 9);
						}
					}
				}
				break;
			// Saves attached table one under the SBBXH of the data the fragment holds now; msg.obj
			// is not read.
			case 101:
				if (activity.accompanyOneFragment != null && activity.accompanyOneFragment.getData() != null) {
					activity.attachedOneMessage = activity.accompanyOneFragment.getData();
					activity.saveAttachedOne(activity.attachedOneMessage.getSBBXH());
				}
				break;
			case 102:
				if (activity.accompanyFourFragment != null && activity.accompanyFourFragment.getData() != null) {
					activity.attachedFourMessage = activity.accompanyFourFragment.getData();
					activity.saveAttachedFour(activity.attachedFourMessage.getSBBXH());
				}
				break;
			// obj must be an Integer here. Type 1 marks the main table saved and jumps to the next
			// unsaved table; types 2 and 3 call loadData(1) on the current-year fragment.
			case 4: {
				int type = (Integer) msg.obj;
				if (type == 1) {
					activity.mainModified = true;
					if (!activity.attachedOneModified) {
						if (activity.viewPager != null) {
							activity.viewPager.setCurrentItem(1);
						}
					} else if (!activity.attachedFourModified) {
						if (activity.viewPager != null) {
							activity.viewPager.setCurrentItem(2);
						}
					} else if (!activity.reliefModified) {
						if (activity.viewPager != null) {
							activity.viewPager.setCurrentItem(3);
						}
					} else {
						activity.showConfirmDialog("保存成功，是否申报？", "申报", 1);
					}
				} else if (type == 2 || type == 3) {
					if (activity.currentYearFragment != null) {
						activity.currentYearFragment.loadData(1);
					}
				}
			}
			break;
			// Relief table saved: the same walk as type 1 of code 4 but starting from the main
			// table; for example, main saved and attached one not saved moves to page 1.
			case 300:
				activity.reliefModified = true;
				if (!activity.mainModified) {
					if (activity.viewPager != null) {
						activity.viewPager.setCurrentItem(0);
					}
				} else if (!activity.attachedOneModified) {
					if (activity.viewPager != null) {
						activity.viewPager.setCurrentItem(1);
					}
				} else if (!activity.attachedFourModified) {
					if (activity.viewPager != null) {
						activity.viewPager.setCurrentItem(2);
					}
				} else {
					activity.showConfirmDialog("保存成功，是否申报？", "申报", 1);
				}
				break;
			// obj is the transaction number string; null or empty means the fetch failed, so an
			// error dialog shows and payment is not started.
			case 6:
				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
				if (msg.obj == null || ((String) msg.obj).length() == 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("错误提示");
					builder.setMessage("网络连接失败,请重试!");
					builder.setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();
					return;
				}
				String tn = (String) msg.obj;

				Toast.makeText(activity, "" + tn, Toast.LENGTH_LONG)
						.show();
				//调用unionpay
				UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null,
						tn, "00");
				break;
			// A SNBean with a non-empty tn starts the transaction request; a null bean or an empty
			// tn shows the order-number failure prompt with option 5.
			case 7:
				activity.snBean = (SNBean) msg.obj;
				if (null != activity.snBean
						&& null != activity.snBean.getTn()
						&& !"".equals(activity.snBean.getTn())) {
					activity.startTnRequest(activity.snBean.getTn()+"");
				} else {
					activity.showConfirmDialog("获取订单号失败！", "确认", 5);
				}
				break;
			// Any exception from requestSn, including a ClassCastException when obj is not a
			// String, becomes the order-number failure prompt.
			case 20:
				try {
					activity.requestSn((String) msg.obj);
				} catch (Exception e) {
					activity.showConfirmDialog("获取订单号失败！", "确认", 0);
				}
				break;
			// Codes 0 and 1 both close the loading dialog, then show a deduction-success or
			// save-success toast.
			case 0:
				if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				Toast.makeText(activity.getApplication(),
						activity.getResources().getString(R.string.yst_deduct_success)
						, Toast.LENGTH_SHORT).show();
				break;
			case 1:
				if (null != activity.loadingDialog && activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				Toast.makeText(activity.getApplication(),
						activity.getResources().getString(R.string.yst_saved_successfully)
						, Toast.LENGTH_SHORT).show();
				break;
			case 19:
				activity.queryElectronicTaxNo((String) msg.obj);
				break;
			// Only stores the main table; nothing is redrawn.
			case 2:
				//设置主数据
				activity.mainMessage = (MessageList) msg.obj;
				break;
		}
	}
}
