// Stand-in for the Baidu push SDK's application base (a cloud service, not available here).
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
