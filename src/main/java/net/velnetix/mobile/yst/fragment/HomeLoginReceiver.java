/*
 * Reacts to a login-state broadcast by updating the static HomeFragment.loginButton. State 1
 * enables the button and shows either a welcome with the stored user's NSRMC name or a login
 * prompt. When no user is stored, MainActivity.hotTextView is also hidden. Every other state,
 * including the -1 default for a missing extra, is ignored. Both state-1 branches reload the
 * avatar.
 */
package net.velnetix.mobile.yst.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;

/**
 * Updates the home login button when a broadcast with action "net.velnetix.mobile.yst" arrives.
 */
class HomeLoginReceiver extends BroadcastReceiver {
		final HomeFragment fragment;

		HomeLoginReceiver(HomeFragment instance) {
			this.fragment = instance;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("net.velnetix.mobile.yst")) {
                // -1 is the fallback when the intent has no "state" extra; it falls to the default
                // case and changes nothing.
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 1:
                    	// The button is enabled before either branch, so both the logged-in and
                    	// logged-out results leave it clickable.
                    	HomeFragment.loginButton.setEnabled(true);
                        if(App.getInstance().getUserBean() != null){
                          String name = App.getInstance().getUserBean() == null?"":App.getInstance().getUserBean().getNSRMC();
                          HomeFragment.loginButton.setText("欢迎您:"+name);
                          // Clearing the background shows the welcome as plain text. The
                          // logged-out branch restores the home_btn_select2x drawable.
                          HomeFragment.loginButton.setBackgroundDrawable(null);
                          fragment.loadAvatar();
                        }else{
                        	// hotTextView is a static field on MainActivity, so this assumes that
                        	// view has already been assigned.
                        	MainActivity.hotTextView.setVisibility(View.GONE);
                        	HomeFragment.loginButton.setText("请登录");
                        	HomeFragment.loginButton.setBackgroundResource(R.drawable.home_btn_select2x);
                            fragment.loadAvatar();
                        }
                        
                    	break;
                	default:
                		break;
                }
            }
		}
	}
