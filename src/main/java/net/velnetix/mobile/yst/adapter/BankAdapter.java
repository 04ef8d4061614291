/*
 * Feeds a list of bank results to an AdapterView, one row per entry, reusing each inflated
 * item_change row through a BankHolder kept in the view's tag. The list is handed over by
 * setBanks, and the constructor's bankType chooses which name field of each entry the row shows.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.BankBeanList;

public class BankAdapter extends BaseAdapter {

	private ArrayList<BankBeanList.BankBean.ResultBank> banks;
	private Context context;
	private BankHolder holder;
	/**
	 * Only 2, 3 and 4 pick a field in getView (YHZL_MC, XZQHMC and YHYYWDMC in that order); any
	 * other value sets no title text at all.
	 */
	private int bankType = 0;

	public BankAdapter(Context context, int bankType) {
		this.context = context;
		this.bankType = bankType;
	}
	
	/**
	 * Returns the holder cached in the row's tag, creating and attaching one the first time a row
	 * is seen.
	 */
	private BankHolder getHolder(View convertView) {
		BankHolder holder = (BankHolder) convertView.getTag();
		if(holder == null) {
			holder =new BankHolder(this, convertView);
			convertView.setTag(holder);
		}
		return holder;
	}

	public BankBeanList.BankBean.ResultBank getBank(int position) {
		return banks.get(position);
	}

	/**
	 * Stores the list reference as given and does not call notifyDataSetChanged itself.
	 */
	public void setBanks(ArrayList<BankBeanList.BankBean.ResultBank> banks) {
		this.banks = banks;
	}

	@Override
	public int getCount() {
		return banks == null ? 0 : banks.size();
	}

	@Override
	public Object getItem(int position) {
		return getBank(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null) {
			convertView = View.inflate(context, R.layout.item_change, null);
		}
		holder = getHolder(convertView);		
		BankBeanList.BankBean.ResultBank bank = getBank(position);
		if (bankType == 2) {
			holder.title.setText(bank.getYHZL_MC());
		}else if (bankType == 3) {
			holder.title.setText(bank.getXZQHMC());			
		}else if (bankType == 4) {
			holder.title.setText(bank.getYHYYWDMC());			
		}

		return convertView;
	}

}
