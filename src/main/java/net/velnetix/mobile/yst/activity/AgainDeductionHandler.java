/*
 * Receives messages for AgainDeduction_Activity. A message whose what is 1 must carry a
 * SaveDebitBeanList in obj, and that bean's info message is shown as a short toast.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import net.velnetix.mobile.yst.bean.SaveDebitBeanList;

class AgainDeductionHandler extends Handler{
final AgainDeduction_Activity activity;

	AgainDeductionHandler(AgainDeduction_Activity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			SaveDebitBeanList bean = (SaveDebitBeanList) msg.obj;
			Toast.makeText(activity.getApplication(), bean.getINFO_MESSAGE(), Toast.LENGTH_SHORT).show();

			break;
		}
		// Other what values get no handling here and go only to the base class.
		super.handleMessage(msg);
	}
}
