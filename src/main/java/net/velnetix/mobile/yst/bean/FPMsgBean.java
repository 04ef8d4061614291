/*
 * Holds one invoice purchase entry's values as Serializable strings plus an int czlx_mode; every
 * string starts as "" and czlx_mode as 0, and setters store values without checks.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class FPMsgBean implements Serializable{
	/**
	 * Java serialization checks this value only against the same class, so it matching
	 * FPYanJiuBean's and FPLingYongXXCX's does not make them interchangeable.
	 */
	private static final long serialVersionUID = 6723364261146277052L;

	private String fpname = "";  //发票名称
	private String fpmygp_num = ""; //每月购票数量
	private String fpmcgp_num = "";
	private String fpcp_num = "";   // 剩余购票数量
	/**
	 * gpfs and gpfs_mc are stored independently, so a value and its name can disagree unless the
	 * caller sets both.
	 */
	private String gpfs = "";  //购票份数
	private String czlx = "";  //操作类型
	private String zgxe = "";  
	private String gpfs_mc = "";  //购票份数名称
	private String fpzl_dm = "";  
	/**
	 * Kept apart from the string czlx: setting one never updates the other.
	 */
	private int czlx_mode = 0;  //操作类型默认
	

	public String getCzlx() {
		return czlx;
	}

	public int getCzlx_mode() {
		return czlx_mode;
	}

	public String getFpcp_num() {
		return fpcp_num;
	}

	public String getFpmcgp_num() {
		return fpmcgp_num;
	}

	public String getFpmygp_num() {
		return fpmygp_num;
	}

	public String getFpname() {
		return fpname;
	}

	public String getFpzl_dm() {
		return fpzl_dm;
	}

	public String getGpfs() {
		return gpfs;
	}

	public String getGpfs_mc() {
		return gpfs_mc;
	}

	public String getZgxe() {
		return zgxe;
	}

	public void setCzlx(String czlx) {
		this.czlx = czlx;
	}

	public void setCzlx_mode(int czlx_mode) {
		this.czlx_mode = czlx_mode;
	}

	public void setFpcp_num(String fpcp_num) {
		this.fpcp_num = fpcp_num;
	}

	public void setFpmcgp_num(String fpmcgp_num) {
		this.fpmcgp_num = fpmcgp_num;
	}

	public void setFpmygp_num(String fpmygp_num) {
		this.fpmygp_num = fpmygp_num;
	}

	public void setFpname(String fpname) {
		this.fpname = fpname;
	}

	public void setFpzl_dm(String fpzl_dm) {
		this.fpzl_dm = fpzl_dm;
	}

	public void setGpfs(String gpfs) {
		this.gpfs = gpfs;
	}

	public void setGpfs_mc(String gpfs_mc) {
		this.gpfs_mc = gpfs_mc;
	}

	public void setZgxe(String zgxe) {
		this.zgxe = zgxe;
	}

	
}
