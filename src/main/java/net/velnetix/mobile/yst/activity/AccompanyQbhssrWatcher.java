/*
 * Text watcher that stores each edit of total tax-included income in the body as soon as
 * moneyFormat accepts it. Only afterTextChanged does any work.
 */
package net.velnetix.mobile.yst.activity;

import android.text.Editable;
import android.text.TextWatcher;

import net.velnetix.mobile.yst.bean.MessageXGMOneList;

/**
 * 全部含税收入输入的监听
 */
class AccompanyQbhssrWatcher implements TextWatcher {
    final AccompanyOne_Fragment fragment;
    private final MessageXGMOneList.Body body;

    AccompanyQbhssrWatcher(AccompanyOne_Fragment fragment, MessageXGMOneList.Body body) {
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
        // Empty text keeps the old stored value. Rejected text shows an error and is not stored,
        // so the body still holds the last accepted income.
        if(s!=null && s.toString()!=null && !"".equals(s.toString())) {
        	if(fragment.moneyFormat(s.toString())) {
        		body.setJSXSE_QBHSSR(s.toString());
        	} else {
        		fragment.showError("输入数据有误！");
        	}
        }
    }
}
