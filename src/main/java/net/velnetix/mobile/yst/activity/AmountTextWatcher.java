/*
 * Recomputes three tax rows in the fragment's adapter each time the amount field changes. The
 * typed amount times a rate gives the tax at index 2. Index 3 subtracts a line-14 amount from that
 * tax, and index 4 subtracts a line-19 amount from index 3. The fragment's serviceFlag picks which
 * rate, line amounts and column are used, and the adapter is refreshed once at the end.
 */
package net.velnetix.mobile.yst.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {

	final ThisTerm_Fragement fragment;
	
	AmountTextWatcher(ThisTerm_Fragement fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String str = "";
		str = (s == null || s.toString().equals(".")) ? "" : s.toString();
		// serviceFlag picks the column: true writes BQS_YSFW using serviceRate, false writes
		// BQS_YSHWJLW using goodsRate.
		if (fragment.serviceFlag) {
			// An empty field or a lone "." counts as 0. Any other non-numeric text, or an
			// unparseable amount on the fragment, throws NumberFormatException.
			double tax = Double.parseDouble(str.equals("") ? "0" : str) * fragment.parseAmount(fragment.serviceRate);
			// The sum of the typed tax and the line-3 tax is kept when it exceeds the assessed
			// tax, or when assessed sales do not exceed total sales and the deductible invoice
			// amount is positive. For example, 100 typed with parseAmount giving 0.06, a line-3
			// tax of 10 and an assessed tax of 5 gives 16.
			if ((tax + fragment.serviceLine3Tax > Double
					.parseDouble(fragment.assessedTaxAmount))
					|| (Double.parseDouble(fragment.assessedSalesAmount) <= Double
							.parseDouble(fragment.totalSalesAmount) && Double
							.parseDouble(fragment.deductibleInvoiceAmount) > 0)) {
				tax = tax + fragment.serviceLine3Tax;
			} else if (tax + fragment.serviceLine3Tax > 0
					|| Double.parseDouble(fragment.assessedSalesAmount) > Double
							.parseDouble(fragment.totalSalesAmount)) {
				// Otherwise, a positive sum or assessed sales above total sales replaces the tax
				// with the assessed tax amount; only when neither holds does the tax become 0.
				tax = Double.parseDouble(fragment.assessedTaxAmount);
			} else {
				tax = 0;
			}
			// Each row is written only if the adapter's list exists and is long enough, so a short
			// list skips the later rows while the figures are still computed.
			if (fragment.adapter.getMessages() != null
					&& fragment.adapter.getMessages().size() > 2) {
				fragment.adapter.getMessages().get(2).setBQS_YSFW(tax + "");
			}
			// Continuing the example, a line-14 amount of 4 puts 12 at index 3, and a line-19
			// amount of 2 puts 10 at index 4.
			double columnSix6 = tax - fragment.serviceLine14Amount;
			if (fragment.adapter.getMessages() != null
					&& fragment.adapter.getMessages().size() > 3) {
				fragment.adapter.getMessages().get(3).setBQS_YSFW(columnSix6 + "");
			}
			double qualifiedTax7 = columnSix6 - fragment.serviceLine19Amount;
			if (fragment.adapter.getMessages() != null
					&& fragment.adapter.getMessages().size() > 4) {
				fragment.adapter.getMessages().get(4).setBQS_YSFW(qualifiedTax7 + "");
			}
			
		} else {
			double tax = Double.parseDouble(str.equals("") ? "0" : str) * fragment.parseAmount(fragment.goodsRate);
			if ((tax + fragment.goodsLine3Tax > Double
					.parseDouble(fragment.assessedTaxAmount))
					|| (Double.parseDouble(fragment.assessedSalesAmount) <= Double
							.parseDouble(fragment.totalSalesAmount) && Double
							.parseDouble(fragment.deductibleInvoiceAmount) > 0)) {
				tax = tax + fragment.goodsLine3Tax;
			} else if (tax + fragment.goodsLine3Tax > 0
					|| Double.parseDouble(fragment.assessedSalesAmount) > Double
							.parseDouble(fragment.totalSalesAmount)) {
				tax = Double.parseDouble(fragment.assessedTaxAmount);
			} else {
				tax = 0;
			}
			if (fragment.adapter.getMessages() != null
					&& fragment.adapter.getMessages().size() > 2) {
				fragment.adapter.getMessages().get(2).setBQS_YSHWJLW(tax + "");
			}
			double columnSix6 = tax - fragment.goodsLine14Amount;
			if (fragment.adapter.getMessages() != null
					&& fragment.adapter.getMessages().size() > 3) {
				fragment.adapter.getMessages().get(3).setBQS_YSHWJLW(columnSix6 + "");
			}
			double qualifiedTax7 = columnSix6 - fragment.goodsLine19Amount;
			if (fragment.adapter.getMessages() != null
					&& fragment.adapter.getMessages().size() > 4) {
				fragment.adapter.getMessages().get(4).setBQS_YSHWJLW(qualifiedTax7 + "");
			}
		}
		fragment.adapter.notifyDataSetChanged();
	}

}
