/*
 * Text watcher that copies each accepted edit of the current-period amount into the body as the
 * user types, so the body follows the field between focus changes.
 */
package net.velnetix.mobile.yst.activity;

import android.text.Editable;
import android.text.TextWatcher;

import net.velnetix.mobile.yst.bean.MessageXGMOneList;

/**
 * 本期发生额输入的监听
 */
class AccompanyBqfseWatcher implements TextWatcher {
    final AccompanyOne_Fragment fragment;
    private final MessageXGMOneList.Body body;

    AccompanyBqfseWatcher(AccompanyOne_Fragment fragment, MessageXGMOneList.Body body) {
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
        // Empty text, such as after deleting every digit, changes nothing. Text that moneyFormat
        // rejects is not stored and only shows the error message, so the body keeps its previous
        // value.
        if(s!=null && s.toString()!=null && !"".equals(s.toString())) {
        	if(fragment.moneyFormat(s.toString())) {
        		body.setKCE_BQFSE(s.toString());
        	} else {
        		fragment.showError("输入数据有误！");
        	}
        }
    }
}
