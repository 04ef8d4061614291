/*
 * Decides from the first entry of a declaration calendar reply whether ServiceFragment may open a
 * declaration screen. If that entry's SBQX deadline, read as the last second of its day, is
 * already past, a period-over toast is shown. Otherwise the login and tree beans held by App
 * choose between ValueAddedTaxTable_Activity, AuditCollectionActivity or a not-allowed message.
 * Empty replies show a fetch-failure toast, and loadingDialog is cancelled after every result.
 */
package net.velnetix.mobile.yst.fragment;

import android.content.Intent;
import android.widget.Toast;

import java.text.ParseException;
import java.util.Date;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.AuditCollectionActivity;
import net.velnetix.mobile.yst.activity.ValueAddedTaxTable_Activity;
import net.velnetix.mobile.yst.bean.CalendarBean;
import net.velnetix.mobile.yst.bean.CalendarBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

class DeclarePeriodCallback implements ResponseListener<CalendarBeanList> {
		final ServiceFragment fragment;

		DeclarePeriodCallback(ServiceFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onError(com.android.volley.VolleyError error) {
			// An error only closes the dialog; no message is shown.
			if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
	            fragment.loadingDialog.cancel();
	        }
		}

		@Override
		public void onResponse(CalendarBeanList response) {
			if (response != null && response.getData() != null && response.getData().size() > 0) {
                // Only the first calendar entry is consulted; any further entries are ignored.
                CalendarBean bean = response.getData().get(0);
                Date now = new Date();
                boolean fail = false;
                // the declaration period ends at the last second of its deadline day
                if (bean != null && bean.getSBQX() != null && !bean.getSBQX().equals("")) {
                    try {
                        // dateTimeFormat must accept a date followed by " 23:59:59". Example: if
                        // the deadline is today, submit is tonight at 23:59:59, which is not
                        // before now, so declaring is still allowed.
                        Date submit = fragment.dateTimeFormat.parse(bean.getSBQX() + " 23:59:59");
                        fail = submit.before(now);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (!fail) {
	                			// Without a tree bean, neither screen can be chosen, and a fixed
	                			// toast is shown instead.
	                			if(App.getInstance().getTreeListBean()!=null ){
	                			// A login bean whose SDHBZ equals "1" takes precedence over the
	                			// taxpayer type check below.
	                			if(App.getInstance().getLoginListBean() != null && App.getInstance().getLoginListBean().getSDHBZ()!=null && App.getInstance().getLoginListBean().getSDHBZ().equals("1")){
	                				Intent intent = new Intent();
	    		                	intent.setClass(fragment.getActivity(), ValueAddedTaxTable_Activity.class);
	    		                	fragment.getActivity().startActivity(intent);
	                			}else{
	                				// Only an NSRLX_DM exactly equal to "101010201" opens
	                				// AuditCollectionActivity. Any other value, including null,
	                				// shows the R.string.no_can message.
	                				if (App.getInstance().getTreeListBean().getNSRLX_DM()!=null && App.getInstance().getTreeListBean().getNSRLX_DM().equals("101010201")) {
	        							Intent intent = new Intent();
	        							intent.setClass(fragment.getActivity(), AuditCollectionActivity.class);
	        							fragment.getActivity().startActivity(intent);
	        						}else{
	        							Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.no_can), Toast.LENGTH_SHORT).show();
	        						}
	                			}
                	}else{
						Toast.makeText(fragment.getActivity(), "当前征期无需申报增值税!", Toast.LENGTH_SHORT).show();
					}
                } else {
                    Toast.makeText(fragment.getActivity(), "已过申报日期，不能申报!", Toast.LENGTH_SHORT).show();
                }
			} else {
				Toast.makeText(fragment.getActivity(), "获取征期失败!", Toast.LENGTH_SHORT).show();
			}
			// isShowing is also checked, so cancel is skipped when the dialog is already gone.
			if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.cancel();
            }
		}
	}
