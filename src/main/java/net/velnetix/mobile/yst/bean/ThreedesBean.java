package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class ThreedesBean implements Serializable {

	private static final long serialVersionUID = 6744019141404347297L;

	private String Code;
	private String Msg;
	
	private Cert data;
	
	  
	/**
	 * Cert is a static nested class, so it holds no hidden link to a ThreedesBean. Its only link
	 * is the owner passed to its constructor, which is final and read by no accessor here.
	 */
	public static class Cert implements Serializable{
		
		private String cert;
		
		public Cert(final ThreedesBean owner) {
			super();
			this.owner = owner;
		}

		final ThreedesBean owner;
		

		/**
		 * @return the cert
		 */
		public String getCert() {

			return cert;
		}

		/**
		 * @param cert the cert to set
		 */
		public void setCert(String cert) {

			this.cert = cert;
		}
		
	}

	/**
	 * @return the code
	 */
	public String getCode() {

		return Code;
	}

	/**
	 * @return the data
	 */
	public Cert getData() {

		return data;
	}

	/**
	 * @return the msg
	 */
	public String getMsg() {

		return Msg;
	}

	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {

		Code = code;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(Cert data) {

		this.data = data;
	}

	/**
	 * @param msg the msg to set
	 */
	public void setMsg(String msg) {

		Msg = msg;
	}
	
	

}
