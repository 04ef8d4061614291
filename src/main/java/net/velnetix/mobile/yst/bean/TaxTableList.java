/*
 * Builds, on first request, a fixed list of nineteen TaxTableBean rows and then hands back that
 * same list on every later call. Each row gets a Chinese label, a line-number string and four
 * value strings, nearly all "0.0". Some line strings also carry a relation such as "6=7+8+9" or
 * "19=17-18" as plain text. Nothing here computes those relations or fills in real amounts.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

/***
 * 申报表实体
 */
public class TaxTableList {
    /**
     * Stays null until the first getTaxTableList call. It is package-private, so other classes in
     * this package can read or reset it, and resetting it to null makes the next call rebuild the
     * default rows.
     */
    ArrayList<TaxTableBean> taxTableList = null;

    /**
     * The cached list is returned directly, so every caller gets the same mutable instance and
     * sees edits made by earlier callers.
     */
    public ArrayList<TaxTableBean> getTaxTableList() {
        if (taxTableList != null) {
            return taxTableList;
        }
        taxTableList = new ArrayList<>();
        TaxTableBean tax1 = new TaxTableBean("(一)应征增值税不含税销售额","1","0.0","0.0","0.0","0.0");
        TaxTableBean tax2 = new TaxTableBean("税务机关代开的增值税专用发票不含税销售额","2","0.0","0.0","0.0","0.0");
        TaxTableBean tax3 = new TaxTableBean("税控器具开具的普通发票不含税销售额","3","0.0","0.0","0.0","0.0");
        // Rows 4 and 5 put "--" in one value position instead of "0.0": the second value slot for
        // row 4 and the third for row 5.
        TaxTableBean tax4 = new TaxTableBean("(二)销售使用过的应税固定资产不含税销售额","4(4>=5)","0.0","--","0.0","0.0");
        TaxTableBean tax5 = new TaxTableBean("其中：税控器具开具的普通发票不含税销售额","5","0.0","0.0","--","0.0");
        TaxTableBean tax6 = new TaxTableBean("(三)免税销售额","6=7+8+9","0.0","0.0","0.0","0.0");
        TaxTableBean tax7 = new TaxTableBean("其中：小微企业免税销售额","7","0.0","0.0","0.0","0.0");
        TaxTableBean tax8 = new TaxTableBean("未达起征点销售额","8","0.0","0.0","0.0","0.0");
        TaxTableBean tax9 = new TaxTableBean("其他免税销售额","9","0.0","0.0","0.0","0.0");
        TaxTableBean tax10 = new TaxTableBean("(四)出口免税销售额","10(10>=11)","0.0","0.0","0.0","0.0");
        TaxTableBean tax11 = new TaxTableBean("其中：税控器具开具的普通发票销售额","11","0.0","0.0","0.0","0.0");
        TaxTableBean tax12 = new TaxTableBean("本期应纳税额","12","0.0","0.0","0.0","0.0");
        TaxTableBean tax13 = new TaxTableBean("本期应纳税额减征额","13","0.0","0.0","0.0","0.0");
        TaxTableBean tax14 = new TaxTableBean("本期免税额","14","0.0","0.0","0.0","0.0");
        TaxTableBean tax15 = new TaxTableBean("其中：小薇企业免税额","15","0.0","0.0","0.0","0.0");
        TaxTableBean tax16 = new TaxTableBean("未达起征点免税额","16","0.0","0.0","0.0","0.0");
        TaxTableBean tax17 = new TaxTableBean("应纳税额合计","17=12-13","0.0","0.0","0.0","0.0");
        TaxTableBean tax18 = new TaxTableBean("本期预缴税额","18","0.0","0.0","0.0","0.0");
        TaxTableBean tax19 = new TaxTableBean("本期应补(退)税额","19=17-18","0.0","0.0","0.0","0.0");
        taxTableList.add(tax1);
        taxTableList.add(tax2);
        taxTableList.add(tax3);
        taxTableList.add(tax4);
        taxTableList.add(tax5);
        taxTableList.add(tax6);
        taxTableList.add(tax7);
        taxTableList.add(tax8);
        taxTableList.add(tax9);
        taxTableList.add(tax10);
        taxTableList.add(tax11);
        taxTableList.add(tax12);
        taxTableList.add(tax13);
        taxTableList.add(tax14);
        taxTableList.add(tax15);
        taxTableList.add(tax16);
        taxTableList.add(tax17);
        taxTableList.add(tax18);
        taxTableList.add(tax19);
        if (taxTableList != null)
        return taxTableList;
        else{
            return null;
        }
    }
}
