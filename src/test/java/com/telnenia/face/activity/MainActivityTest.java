/*
 * Robolectric tests of the main screen. Each test starts MainActivity after seeding the
 * "SesameOil" preferences with purchase keys, then checks the grid, the buy button, the
 * big-picture popup, the about link, the share panel, the set chooser or the billing XML. A key is
 * the set number followed by the picture number, so "02" is set 0, picture 2. A bare set number
 * such as "0" makes the buy button show that set as bought. launch, assertGrid and assertBuyButton
 * are shared with PayTest.
 */
package com.telnenia.face.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.telnenia.face.util.DomManager;
import com.telnenia.face.util.Element;
import com.telnenia.face.util.FileUtil;
import com.telnenia.oil.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity launch(String... bought) throws InterruptedException {
		Context app = RuntimeEnvironment.getApplication();
		for (String key : bought) {
			// commit writes synchronously, so the flags are in place before the activity reads
			// them.
			app.getSharedPreferences("SesameOil", 0).edit().putBoolean(key, true).commit();
		}
		// ClickCheckUtil ignores a tap within a second of the last one, which may be another test's
		Thread.sleep(1001);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The grid's pictures and which of them show the purchase mark. */
	static void assertGrid(MainActivity activity, boolean... marked) {
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		ListAdapter adapter = grid.getAdapter();
		// Whichever set is chosen, the grid shows 20 cells with drawables oil_1 to oil_20.
		assertEquals(20, adapter.getCount());
		for (int i = 0; i < 20; i++) {
			View cell = adapter.getView(i, null, grid);
			int picture = activity.getResources().getIdentifier("oil_" + (i + 1), "drawable", activity.getPackageName());
			assertEquals(picture, shadowOf(((ImageView) cell.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
			// Positions past the end of marked count as unmarked, so callers only list up to the
			// last marked cell.
			boolean mark = i < marked.length && marked[i];
			assertEquals("cell " + (i + 1), mark, cell.findViewById(R.id.ivBuy).getVisibility() == View.VISIBLE);
		}
	}

	static void assertBuyButton(MainActivity activity, boolean bought) {
		Button button = (Button) activity.findViewById(R.id.btDownload);
		// Bought means the text 已购买 and a button that no longer takes clicks.
		assertEquals(bought ? "已购买" : activity.getString(R.string.btn_content), button.getText().toString());
		assertEquals(!bought, button.isClickable());
	}

	@Test
	public void launchShowsSetZeroWithItsPurchases() throws Exception {
		MainActivity activity = launch("02", "13");
		// "02" marks cell 2 of set 0, while "13" belongs to set 1 and leaves set 0's other cells
		// unmarked.
		assertGrid(activity, false, true, false);
		assertBuyButton(activity, false);

		// Adding a bare "0" in the next launch turns set 0's button into the bought state.
		assertBuyButton(launch("0"), true);
	}

	@Test
	public void tappingAPictureOpensItsBigPictureOnce() throws Exception {
		MainActivity activity = launch();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		grid.performItemClick(null, 2, 2);
		PopupWindow popup = activity.popupWindow;
		assertTrue(popup.isShowing());
		ImageView big = (ImageView) popup.getContentView().findViewById(R.id.imageBig);
		// Position 2 is the third picture, so the popup shows its large version oil_3_g.
		assertEquals(R.drawable.oil_3_g, shadowOf(big.getDrawable()).getCreatedFromResId());

		grid.performItemClick(null, 4, 4);
		// A second tap while the popup is showing keeps the same PopupWindow instance.
		assertSame(popup, activity.popupWindow);

		popup.getContentView().findViewById(R.id.exit).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void aboutOpensAboutActivity() throws Exception {
		MainActivity activity = launch();
		activity.findViewById(R.id.about).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
		// AboutActivity must also start on its own from the recorded intent.
		assertNotNull(Robolectric.buildActivity(AboutActivity.class, intent).setup().get().findViewById(android.R.id.content));
	}

	@Test
	public void shareOffersSinaQqQzoneAndTellsWhenQqIsMissing() throws Exception {
		MainActivity activity = launch();
		((GridView) activity.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
		activity.popupWindow.getContentView().findViewById(R.id.share).performClick();
		AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
		// Only these three platforms stay on the share panel, in this order.
		assertArrayEquals(new CharSequence[] {"SINA", "QQ", "QZONE"}, shadowOf(panel).getItems());
		// Index 1 is QQ, and with no QQ client installed the activity shows the 未安装QQ客户端 toast.
		shadowOf(panel).clickOnItem(1);
		assertEquals("未安装QQ客户端", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void titleChoosesTheSecondSet() throws Exception {
		// Set 1 is bought as a whole, "11" marks picture 1 of set 1, and "05" marks picture 5 of
		// set 0.
		MainActivity activity = launch("1", "11", "05");
		activity.findViewById(R.id.titleNanme).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new CharSequence[] {"摩丝摩丝", "哈咪猫"}, shadowOf(chooser).getItems());
		shadowOf(chooser).clickOnItem(1);
		assertGrid(activity, true);
		assertBuyButton(activity, true);

		// Picking item 0 on the latest alert dialog goes back to set 0, where only picture 5 is
		// marked and the set is not bought.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertGrid(activity, false, false, false, false, true);
		assertBuyButton(activity, false);
	}

	@Test
	public void billingXmlHoldsTheItemList() {
		Context app = RuntimeEnvironment.getApplication();
		// The billing asset's itemList yields the payCode value; the lines after it check that
		// setting one key twice leaves one child holding the last value.
		assertEquals("300007370016", DomManager.parseData(FileUtil.readFromAssets(app, "billing.xml")).find("itemList").get("payCode"));
		Element item = new Element("item");
		item.set("price", null);
		item.set("price", "19");
		assertEquals(1, item.getChildren().size());
		assertEquals("19", item.get("price"));
	}
}
