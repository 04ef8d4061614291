/*
 * Watches an amount field and writes each accepted edit into one Body. The fragment's moneyFormat
 * decides whether the text is accepted, and rejected text shows an error through the fragment
 * instead.
 */
package net.velnetix.mobile.yst.activity;

import android.text.Editable;
import android.text.TextWatcher;

import net.velnetix.mobile.yst.bean.MessageXGMOneList.Body;

class AccompanyTextWatcher implements TextWatcher {
		final AccompanyOne_Fragment accompanyFragment;
        private final Body body;

        AccompanyTextWatcher(AccompanyOne_Fragment f, Body body) 
        {
        	this.accompanyFragment = f;
            this.body = body;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the field returns early, so the Body keeps the last accepted amount rather
            // than being emptied.
            if(s != null && s.toString() != null && !"".equals(s.toString()))
            {
            	if(this.accompanyFragment.moneyFormat(s.toString()))
            	{
            		// Stores the raw text, not a parsed number.
            		body.setJSXSE_BHSXSE(s.toString());
            	}
            	else
            	{
            		this.accompanyFragment.showError("输入数据有误！");
            	}
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
