/*
 * Holds ten Serializable string fields for one row, such as fpname, qshm, zzhm, je and se; each
 * starts as "" and is read and written through plain accessors, with no field derived from
 * another.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class FPYanJiuBean implements Serializable{
	private static final long serialVersionUID = 6723364261146277052L;

	/**
	 * The "" defaults mean an unset field reads back as an empty string, but setters accept null,
	 * so a getter can return null after a setter is given null.
	 */
	private String fpname = "";
	private String fpdm_mc = "";
	private String fs = "";
	private String qshm = "";
	private String zzhm = "";
	private String fpkjqk = "";
	private String kprqq = "";
	private String kprqz = "";
	private String je = "";
	private String se = "";

	public String getFpdm_mc() {
		return fpdm_mc;
	}

	public String getFpkjqk() {
		return fpkjqk;
	}

	public String getFpname() {
		return fpname;
	}

	public String getFs() {
		return fs;
	}

	public String getJe() {
		return je;
	}

	public String getKprqq() {
		return kprqq;
	}

	public String getKprqz() {
		return kprqz;
	}

	public String getQshm() {
		return qshm;
	}

	public String getSe() {
		return se;
	}

	public String getZzhm() {
		return zzhm;
	}

	public void setFpdm_mc(String fpdm_mc) {
		this.fpdm_mc = fpdm_mc;
	}

	public void setFpkjqk(String fpkjqk) {
		this.fpkjqk = fpkjqk;
	}

	public void setFpname(String fpname) {
		this.fpname = fpname;
	}

	public void setFs(String fs) {
		this.fs = fs;
	}

	/**
	 * Setting je leaves se as it was; nothing here computes one from the other.
	 */
	public void setJe(String je) {
		this.je = je;
	}

	public void setKprqq(String kprqq) {
		this.kprqq = kprqq;
	}

	public void setKprqz(String kprqz) {
		this.kprqz = kprqz;
	}

	public void setQshm(String qshm) {
		this.qshm = qshm;
	}

	public void setSe(String se) {
		this.se = se;
	}

	public void setZzhm(String zzhm) {
		this.zzhm = zzhm;
	}
}
