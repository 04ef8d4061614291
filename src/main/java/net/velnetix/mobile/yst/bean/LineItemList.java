/*
 * Carries a BODY list of MessageBody rows, each with two String properties, in a BaseBean
 * subclass.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class LineItemList extends BaseBean
{

	private static final long	serialVersionUID	= -7868190232774565454L;

	private ArrayList<MessageBody>	BODY;

	public ArrayList<MessageBody> getBODY()
	{
		return BODY;
	}

	public void setBODY(ArrayList<MessageBody> BODY)
	{
		this.BODY = BODY;
	}

	/**
	 * As a non-static inner class, each instance refers to the LineItemList that created it, and
	 * Java serialization writes that enclosing object too.
	 */
	public class MessageBody implements java.io.Serializable
	{

		private String				JMXZ_MC;
		private String				XLH;

		public String getJMXZ_MC()
		{
			return JMXZ_MC;
		}

		public String getXLH()
		{
			return XLH;
		}

		/**
		 * The parameter has the same name as the field, so the this. prefix is what makes the
		 * value reach the field. Without it, the parameter would only be assigned to itself.
		 */
		public void setJMXZ_MC(String JMXZ_MC)
		{
			this.JMXZ_MC = JMXZ_MC;
		}

		public void setXLH(String XLH)
		{
			this.XLH = XLH;
		}

	}

}
