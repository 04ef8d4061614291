/*
 * Keeps the views of one change-item row in sync with its ProgectContentBean. Edits to the
 * after-change field are written back to the bean at the holder's position. Tapping the item title
 * reports that position to the adapter's OnIndexChangeListener.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class ChangeProgectContentAdapter$ViewHolder implements TextWatcher, View.OnClickListener {
	final ChangeProgectContentAdapter adapter;
	int position;
	TextView priorView;
	EditText afterView;
	TextView projectView;

	public ChangeProgectContentAdapter$ViewHolder(ChangeProgectContentAdapter adapter, View view) {
		this.adapter = adapter;
		projectView = (TextView) view.findViewById(R.id.change_project);
		projectView.setOnClickListener(this);
		priorView = (TextView) view.findViewById(R.id.change_prior);
		afterView = (EditText) view.findViewById(R.id.change_after);
		afterView.addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs for every change, including text the adapter sets while binding, so position must
		// already point at the bound row.
		adapter.getBean(position).setEditContnet(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onClick(View v) {
		// The adapter's listener must be set through setListener before the first tap.
		this.adapter.listener.onIndexChanged(position);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
