/*
 * Holds two lists, TaxpayerMsg records and TaxpayerMsgTree nodes, each stored and returned whole
 * by reference.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

public class TaxpayerMsgList {

	private ArrayList<TaxpayerMsg> LOGINLIST;
	private ArrayList<TaxpayerMsgTree> TREELIST;

	/**
	 * getData reads LOGINLIST and getData2 reads TREELIST; both are null until set.
	 */
	public ArrayList<TaxpayerMsg> getData() {
		return LOGINLIST;
	}

	
	public ArrayList<TaxpayerMsgTree> getData2() {
		return TREELIST;
	}

	public void setData(ArrayList<TaxpayerMsg> data) {
		LOGINLIST = data;
	}

	public void setData2(ArrayList<TaxpayerMsgTree> data) {
		TREELIST = data;
	}
}
