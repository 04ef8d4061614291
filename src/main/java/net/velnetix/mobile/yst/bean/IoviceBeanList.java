/*
 * Wraps an ArrayList of IoviceBean rows in a BaseBean subclass. getData returns the stored list
 * itself, and it is null until setData is called.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class IoviceBeanList extends BaseBean
{

	private static final long serialVersionUID = 2291980388311233880L;

	private ArrayList<IoviceBean> data;

	public ArrayList<IoviceBean> getData()
	{
		return data;
	}

	public void setData(ArrayList<IoviceBean> data)
	{
		this.data = data;
	}

}
