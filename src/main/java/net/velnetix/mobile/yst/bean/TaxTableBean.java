/*
 * Holds one row of a declaration table as six strings, set together by the constructor and
 * changeable later through setters. Unlike the other beans here, it neither extends BaseBean nor
 * implements Serializable.
 */
package net.velnetix.mobile.yst.bean;

/**
 * 申报表Bean
 */
public class TaxTableBean {
	/**
	 * Declaring this constructor removes Java's default no-argument constructor, so every instance
	 * must be built with all six values; none is checked, so nulls are accepted.
	 */
	public TaxTableBean(String name, String columns, String taxableGoods,// 课税商品
			String taxableServices,// 应税劳务、应税服务
			String taxableText1, String taxableText2) {
		this.name = name;
		this.columns = columns;
		this.taxableGoods = taxableGoods;
		this.taxableServices = taxableServices;
		this.taxableText1 = taxableText1;
		this.taxableText2 = taxableText2;
	}

	private String name, columns, taxableGoods, taxableServices, taxableText1, taxableText2;

	public String getColumns() {
		return columns;
	}

	public String getName() {
		return name;
	}

	public String getTaxableGoods() {
		return taxableGoods;
	}

	public String getTaxableServices() {
		return taxableServices;
	}

	public String getTaxableText1() {
		return taxableText1;
	}

	public String getTaxableText2() {
		return taxableText2;
	}

	public void setColumns(String columns) {
		this.columns = columns;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTaxableGoods(String taxableGoods) {
		this.taxableGoods = taxableGoods;
	}

	public void setTaxableServices(String taxableServices) {
		this.taxableServices = taxableServices;
	}

	public void setTaxableText1(String taxableText1) {
		this.taxableText1 = taxableText1;
	}

	public void setTaxableText2(String taxableText2) {
		this.taxableText2 = taxableText2;
	}
}
