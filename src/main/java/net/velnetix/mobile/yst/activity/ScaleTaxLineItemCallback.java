/*
 * Handles the line-item lookup for ScaleTaxFragment. A code of 1 stores the returned rows in
 * searchResults and, when there are any, replaces the locally stored scales with them and shows
 * them in the search adapter. Other codes toast the server message, errors toast a request
 * failure, and the loading dialog is cancelled in every case.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.LineItemList;
import net.velnetix.mobile.yst.db.LocalTableDao;
import net.velnetix.mobile.yst.net.ResponseListener;

class ScaleTaxLineItemCallback implements ResponseListener<LineItemList>
{
	final ScaleTaxFragment scaleTaxFragment;
	ScaleTaxLineItemCallback(ScaleTaxFragment f)
	{
		this.scaleTaxFragment = f;
	}

	@Override
	public void onError(VolleyError error) {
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
	public void onResponse(LineItemList response) {
		if(this.scaleTaxFragment.getActivity() != null)
    	{
	    	if(response != null)
	    	{
	    		// Success here is code 1, unlike ScaleTaxCallback, which treats 0 as success.
	    		if(response.getCode() == 1)
	    		{
	    			//保存到本地表
		    		this.scaleTaxFragment.searchResults = response.getBODY();
		    		// An empty or null result still overwrites searchResults but leaves the local
		    		// table and the adapter with their previous rows.
		    		if(this.scaleTaxFragment.searchResults != null && this.scaleTaxFragment.searchResults.size() > 0)
	    			{	    				
	    				// Clearing before saving keeps the table holding only the latest result.
	    				LocalTableDao.clearScales(this.scaleTaxFragment.getActivity());
	    				LocalTableDao.saveScales(this.scaleTaxFragment.getActivity(), this.scaleTaxFragment.searchResults);
	    				this.scaleTaxFragment.searchAdapter.setItems(this.scaleTaxFragment.searchResults);
	    				this.scaleTaxFragment.searchAdapter.notifyDataSetChanged();
	    			}
	    		}
	    		else
	    		{
	    			Toast.makeText(this.scaleTaxFragment.getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();	    			
	    		}
	    	}
    	}
    	
    	if(this.scaleTaxFragment.loadingDialog != null && this.scaleTaxFragment.loadingDialog.isShowing())
    	{
    		this.scaleTaxFragment.loadingDialog.cancel();
    	}
	}

}
