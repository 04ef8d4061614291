package net.velnetix.mobile.yst;

import android.widget.Toast;

import com.android.volley.VolleyError;

import net.velnetix.mobile.yst.bean.PushNumBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * Copies server counts into the registered listener and into PushMessageNumService's static
 * fields.
 */
class PushNumCallback implements ResponseListener<PushNumBean> {
	final PushMessageNumService service;

	PushNumCallback(PushMessageNumService service) {
		this.service = service;
	}

	@Override
	public void onError(VolleyError error) {
	}

	@Override
	public void onResponse(PushNumBean bean) {
		// A null bean or data, or a code other than 1, shows a toast. In that case the
		// static counts keep their previous values.
		if ((bean == null) || (bean.getData() == null)
				|| (bean.getCode() != 1)) {
			Toast.makeText(this.service.getApplication(), "获取数据失败!",
					Toast.LENGTH_SHORT).show();
			return;
		}
		{
			// Each null count becomes "0" in both places, and a registered listener is called before
			// its field is set. For example, a null total gives setTotalCount("0") and totalCount
			// "0".
			if (PushMessageNumService.listener != null)
				PushMessageNumService.listener
						.setTotalCount(bean.getData().getTotal() == null ? "0"
								: bean.getData().getTotal());
			PushMessageNumService.totalCount=bean.getData().getTotal() == null ? "0"
							: bean.getData().getTotal();
			if (PushMessageNumService.listener != null)
				PushMessageNumService.listener
						.setCount10(bean.getData().getYWLX_10() == null ? "0"
								: bean.getData().getYWLX_10());
			PushMessageNumService.count10=bean.getData().getYWLX_10() == null ? "0"
							: bean.getData().getYWLX_10();
			if (PushMessageNumService.listener != null)
				PushMessageNumService.listener
						.setCount11(bean.getData().getYWLX_11() == null ? "0"
								: bean.getData().getYWLX_11());
			PushMessageNumService.count11 = bean.getData().getYWLX_11() == null ? "0"
							: bean.getData().getYWLX_11();
			if (PushMessageNumService.listener != null)
				PushMessageNumService.listener
						.setCount12(bean.getData().getYWLX_12() == null ? "0"
								: bean.getData().getYWLX_12());
			PushMessageNumService.count12=bean.getData().getYWLX_12() == null ? "0"
							: bean.getData().getYWLX_12();
			if (PushMessageNumService.listener != null)
				PushMessageNumService.listener
						.setCount13(bean.getData().getYWLX_13() == null ? "0"
								: bean.getData().getYWLX_13());
			PushMessageNumService.count13 = bean.getData().getYWLX_13() == null ? "0"
							: bean.getData().getYWLX_13();
		}

	}
}
