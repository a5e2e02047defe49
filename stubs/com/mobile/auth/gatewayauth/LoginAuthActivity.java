// Stand-in for the sign-in SDK's login page activity (the SDK can't be had).
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
