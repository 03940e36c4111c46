/*
 * Robolectric tests of buying set 0: the confirm dialog, the pay dialog's phone and code checks,
 * the gateway round trips and the billing callback. A PayGateway subclass listens on the port
 * named by the pay.domain system property, and its pays flag decides whether a submit succeeds;
 * tests that start it stop it afterwards. Some answers arrive later, so tap polls the toast count
 * while idling the main looper.
 */
package com.telnenia.face.activity;

import static com.telnenia.face.activity.MainActivityTest.assertBuyButton;
import static com.telnenia.face.activity.MainActivityTest.assertGrid;
import static com.telnenia.face.activity.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.telnenia.oil.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.Arrays;

import pay.PayGateway;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/** The gateway stand-in on the port of -Dpay.domain; only this test can make it take a payment. */
	static class Gateway extends PayGateway {
		/**
		 * volatile because the server's handler thread reads it while the test thread sets it.
		 */
		volatile boolean pays;

		Gateway() throws Exception {
			// pay.domain must be set and carry an explicit port, or construction fails.
			super(URI.create(System.getProperty("pay.domain")).getPort());
		}

		@Override
		protected boolean paid(String transaction, String verifyCode) {
			return pays;
		}
	}

	private Gateway gateway;

	@After
	public void stopGateway() {
		// Null in tests that never start a gateway.
		if (gateway != null) {
			gateway.stop();
		}
	}

	private Dialog openPayDialog(MainActivity activity) {
		activity.findViewById(R.id.btDownload).performClick();
		// Confirms the purchase, and idling the looper lets the pay dialog open before it is taken
		// as the latest dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/** Taps the view and waits, bounded, until the toasts shown reach that many more; answers the last. */
	private static String tap(Dialog dialog, int id, int toasts) throws InterruptedException {
		int count = ShadowToast.shownToastCount() + toasts;
		dialog.findViewById(id).performClick();
		// At most 400 rounds of 25 ms, about 10 seconds, before returning whatever toast is
		// latest.
		for (int i = 0; i < 400 && ShadowToast.shownToastCount() < count; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	private static void type(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	@Test
	public void buyButtonAsksThenOpensThePayDialog() throws Exception {
		MainActivity activity = launch();
		activity.findViewById(R.id.btDownload).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(confirm.isShowing());
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(confirm.isShowing());

		Dialog pay = openPayDialog(launch());
		assertTrue(pay.isShowing());
		// Set 0 costs 19, shown after the ￥： prefix.
		assertEquals("￥：19", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
	}

	@Test
	public void getCodeChecksTheNumberAndAsksTheGateway() throws Exception {
		Dialog pay = openPayDialog(launch());
		// An empty number, then a 10-digit one, are each refused with one toast.
		assertEquals("请输入手机号码", tap(pay, R.id.tv_get_code, 1));
		type(pay, R.id.et_tel, "1380013800");
		assertEquals("非法手机号码", tap(pay, R.id.tv_get_code, 1));
		type(pay, R.id.et_tel, "13800138000");
		// With no gateway running the request fails; this path shows two toasts, and the failure
		// text is the last.
		assertEquals("发送失败，请稍后重试", tap(pay, R.id.tv_get_code, 2));
		// Starting the gateway in the middle of the test makes the same request succeed.
		gateway = new Gateway();
		assertEquals("发送成功", tap(pay, R.id.tv_get_code, 2));
	}

	@Test
	public void payNeedsACodeAndTheGatewayTakesNoPayment() throws Exception {
		gateway = new Gateway();
		MainActivity activity = launch();
		Dialog pay = openPayDialog(activity);
		// Paying before any code has been sent is refused.
		assertEquals("请先获取验证码", tap(pay, R.id.btn_pay, 1));
		type(pay, R.id.et_tel, "13800138000");
		assertEquals("发送成功", tap(pay, R.id.tv_get_code, 2));
		assertEquals("请输入验证码", tap(pay, R.id.btn_pay, 1));
		type(pay, R.id.et_code, "123456");
		// The gateway answers that nothing was paid, so the dialog stays open and no key is
		// stored.
		assertEquals("支付未完成，未扣费", tap(pay, R.id.btn_pay, 1));
		assertTrue(pay.isShowing());
		assertFalse(activity.getSharedPreferences("SesameOil", 0).getBoolean("0", false));
		assertBuyButton(activity, false);

		// Once the gateway reports payment, the dialog closes and set 0 is unlocked with all 20
		// cells marked.
		gateway.pays = true;
		assertEquals("支付成功", tap(pay, R.id.btn_pay, 1));
		assertFalse(pay.isShowing());
		assertSetZeroUnlocked(activity);
		boolean[] marks = new boolean[20];
		Arrays.fill(marks, true);
		assertGrid(activity, marks);
	}

	@Test
	public void billingCallbackUnlocksOnlyOnSuccess() throws Exception {
		MainActivity activity = launch();
		MainActivity.MyBillingListener listener = activity.new MyBillingListener();
		listener.onResult(2, null, null);
		listener.onResult(3, null, null);
		// Result codes 2 and 3 write no preference at all.
		assertTrue(activity.getSharedPreferences("SesameOil", 0).getAll().isEmpty());
		assertBuyButton(activity, false);

		openPayDialog(activity);
		listener.onResult(1, null, null);
		assertSetZeroUnlocked(activity);
	}

	private static void assertSetZeroUnlocked(MainActivity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("SesameOil", 0);
		assertTrue(prefs.getBoolean("0", false));
		// Unlocking writes the bare set key and the keys "01" to "040", 40 in all, although the
		// grid shows 20.
		for (int i = 1; i <= 40; i++) {
			assertTrue("0" + i, prefs.getBoolean("0" + i, false));
		}
		assertBuyButton(activity, true);
	}
}
