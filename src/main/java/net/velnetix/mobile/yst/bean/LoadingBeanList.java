/*
 * Groups one LoadingBean under data with two lists, LOGINLIST of LoginListBean and TREELIST of
 * TreeListBean, in a BaseBean subclass.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class LoadingBeanList extends BaseBean
{

	private static final long	serialVersionUID	= -4245714515565446335L;
	/**
	 * Unlike the other list beans here, data is a single object rather than a list. All three
	 * fields stay null until their setters run.
	 */
	private LoadingBean					data;
	private ArrayList<LoginListBean>	LOGINLIST;
	private ArrayList<TreeListBean>		TREELIST;

	public LoadingBean getData()
	{
		return data;
	}

	public ArrayList<LoginListBean> getLOGINLIST()
	{
		return LOGINLIST;
	}

	public ArrayList<TreeListBean> getTREELIST()
	{
		return TREELIST;
	}

	public void setData(LoadingBean data)
	{
		this.data = data;
	}

	public void setLOGINLIST(ArrayList<LoginListBean> lOGINLIST)
	{
		LOGINLIST = lOGINLIST;
	}

	public void setTREELIST(ArrayList<TreeListBean> tREELIST)
	{
		TREELIST = tREELIST;
	}

}
