/*
 * Plain Handler holding the tables activity; it adds no message handling of its own.
 */
package net.velnetix.mobile.yst.activity;

import android.os.Handler;

class TaxTablesHandler extends Handler {
	
	final TaxTablesActivity activity;
	
	TaxTablesHandler(TaxTablesActivity activity) {
		this.activity = activity;
	}

}
