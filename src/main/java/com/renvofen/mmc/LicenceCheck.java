package com.renvofen.mmc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.renvofen.mmc.year.R;

/** Checks the Play licence; allowed goes on to MainActivity, refused shows the retry or buy dialog. */
public class LicenceCheck extends Activity {

	/** The app's licensing key and salt are not part of these sources. */
	private static final String BASE64_PUBLIC_KEY = "";
	private static final byte[] SALT = new byte[20];

	private final Handler handler = new Handler();
	private LicenceCheckCallback callback;
	private LicenseChecker checker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The spinner feature must be requested before setContentView, or requestWindowFeature
		// throws.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.licence_check);
		callback = new LicenceCheckCallback(this, (byte) 0);
		String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		checker = new LicenseChecker(this, new ServerManagedPolicy(this,
				new AESObfuscator(SALT, getPackageName(), deviceId)), BASE64_PUBLIC_KEY);
		checkLicense();
	}

	void checkLicense() {
		setProgressBarIndeterminateVisibility(true);
		checker.checkAccess(callback);
	}

	/**
	 * showDialog calls onCreateDialog only the first time an id is shown and reuses that dialog
	 * afterwards.
	 */
	void showUnlicensedDialog(int id) {
		showDialog(id);
	}

	/** Dialog 1 offers Retry, dialog 0 offers Buy; both offer Quit. */
	@Override
	protected Dialog onCreateDialog(int id) {
		boolean retry = id == 1;
		// Not cancelable, so Back cannot close the dialog and the user must choose Retry or Buy,
		// or Quit.
		return new AlertDialog.Builder(this).setTitle(R.string.unlicensed_dialog_title)
				.setMessage(retry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
				.setPositiveButton(retry ? R.string.retry_button : R.string.buy_button,
						new LicenceCheckDialogClickListener(this, retry))
				.setNegativeButton(R.string.quit_button, new LicenceCheckExitClickListener(this))
				.setCancelable(false).create();
	}

	/** Shows the result: hides the progress spinner. */
	static void access$2900(LicenceCheck activity) {
		activity.handler.post(new LicenceCheckProgressHideRunnable(activity));
	}

	/** Shows the unlicensed dialog, with Retry when retry is set. */
	static void access$3000(LicenceCheck activity, boolean retry) {
		activity.handler.post(new LicenceCheckResultRunnable(activity, retry));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		checker.onDestroy();
	}
}
