/*
 * Serializable wrapper that carries one QueryTaxesBean under data, which stays null until setData
 * is called.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class QueryTaxesBeanList implements Serializable {
	private static final long serialVersionUID = -8338433628710990716L;
	private QueryTaxesBean data;
	public QueryTaxesBean getData() {
		return data;
	}

	public void setData(QueryTaxesBean data) {
		this.data = data;
	}
	
}
