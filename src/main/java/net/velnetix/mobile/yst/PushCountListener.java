/*
 * Receives the push message total and four per-type counts, each passed as a string.
 */
package net.velnetix.mobile.yst;

public abstract interface PushCountListener {

	public abstract void setTotalCount(String totalCount);
	public abstract void setCount10(String count10);
	public abstract void setCount11(String count11);
	public abstract void setCount12(String count12);
	public abstract void setCount13(String count13);
	
}
