/*
 * Reports the outcome of a save made from ScaleTaxFragment. Code 1 notifies the fragment's
 * callbackHandler with what 300 and toasts the server message, other codes toast that message, and
 * a null response or a network error toasts a fixed save error. The loading dialog is cancelled on
 * every path without checking whether it is showing.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.net.ResponseListener;

class ScaleTaxSaveCallback implements ResponseListener<BasicInfoBean>
{
	final ScaleTaxFragment scaleTaxFragment;
	ScaleTaxSaveCallback(ScaleTaxFragment f)
	{
		this.scaleTaxFragment = f;
	}

	@Override
	public void onError(VolleyError error) {
		if(this.scaleTaxFragment.loadingDialog != null)
		{
			this.scaleTaxFragment.loadingDialog.cancel();
		}
		
		if(this.scaleTaxFragment.getActivity() != null)
		{
			Toast.makeText(this.scaleTaxFragment.getActivity(), "保存数据错误!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResponse(BasicInfoBean response) {
		if(response != null && this.scaleTaxFragment.getActivity() != null)
		{
			if(response.getCode() == 1)
			{
				if(this.scaleTaxFragment.callbackHandler != null) 
				{
					//发消息给界面处理
					Message msg = this.scaleTaxFragment.callbackHandler.obtainMessage();
					msg.what = 300;
					msg.sendToTarget();
				}
				Toast.makeText(this.scaleTaxFragment.getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(this.scaleTaxFragment.getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
		else if(this.scaleTaxFragment.getActivity() != null)
		{
			Toast.makeText(this.scaleTaxFragment.getActivity(), "保存数据错误!", Toast.LENGTH_SHORT).show();
		}
		
		if(this.scaleTaxFragment.loadingDialog != null)
		{
			this.scaleTaxFragment.loadingDialog.cancel();
		}
	}

}
