/*
 * Receives the scale-tax list result for ScaleTaxFragment. A code of 0 hands the response to the
 * fragment's handler as message what 1, and any other code toasts the server message. Every path
 * ends by cancelling the loading dialog if it is showing.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MessageScaleTaxList;
import net.velnetix.mobile.yst.net.ResponseListener;

class ScaleTaxCallback implements ResponseListener<MessageScaleTaxList>
{
	final ScaleTaxFragment scaleTaxFragment;
	ScaleTaxCallback(ScaleTaxFragment f)
	{
		this.scaleTaxFragment = f;
	}

	@Override
	public void onError(VolleyError error) {
		// A detached fragment has no activity, so the toast is skipped, but the dialog is still
		// cancelled below.
		if(this.scaleTaxFragment.getActivity() != null)
		{
			Toast.makeText(this.scaleTaxFragment.getActivity(), scaleTaxFragment.getResources().getString(R.string.yst_error_request), Toast.LENGTH_LONG).show();
		}
		
    	if(this.scaleTaxFragment.loadingDialog != null && this.scaleTaxFragment.loadingDialog.isShowing())
    	{
    		this.scaleTaxFragment.loadingDialog.cancel();
    	}
	}

	@Override
	public void onResponse(MessageScaleTaxList response) {
		if(this.scaleTaxFragment.getActivity() != null && response != null)
		{
			if(response.getCode() == 0)
			{							
				// The list is applied on the handler's thread; ScaleTaxHandler's case 1 reads this
				// what with a MessageScaleTaxList in obj.
				Message message = new Message();
	            message.what = 1;
	            message.obj = response;
	            this.scaleTaxFragment.handler.sendMessage(message);
			}
			else
			{
				Toast.makeText(this.scaleTaxFragment.getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();	
			}
		}
    	
    	if(this.scaleTaxFragment.loadingDialog != null && this.scaleTaxFragment.loadingDialog.isShowing())
    	{
    		this.scaleTaxFragment.loadingDialog.cancel();
    	}
	}

}
