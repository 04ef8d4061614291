package net.velnetix.mobile.yst.activity;

import android.text.Editable;
import android.text.TextWatcher;

import net.velnetix.mobile.yst.bean.MessageXGMOneList;

/**
 * 本期扣除额输入的监听
 */
class AccompanyBqkceWatcher implements TextWatcher {
    final AccompanyOne_Fragment fragment;
    private final MessageXGMOneList.Body body;

    AccompanyBqkceWatcher(AccompanyOne_Fragment fragment, MessageXGMOneList.Body body) {
        this.fragment = fragment;
        this.body = body;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only text within the limit is stored, so the focus change can reset a refused value.
        // Empty text leaves the stored value untouched, and invalid text shows an error only.
        if(s!=null && s.toString()!=null && !"".equals(s.toString())) {
        	if(fragment.moneyFormat(s.toString())) {
        		if (fragment.isWithinLimit(s.toString())) {
        			body.setKCE_BQKCE(s.toString());
        		}
        	} else {
        		fragment.showError("输入数据有误！");
        	}
        }
    }
}
