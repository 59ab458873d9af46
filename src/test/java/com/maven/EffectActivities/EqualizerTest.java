/*
 * Robolectric tests of the equalizer screens against a hosted playback service. Each test gets a
 * binder and a launched main screen, then drives EQEffectActivity, EQPresetPopupActivity and
 * EQSaveUsersetActivity by clicks, bar drags and long presses. Screens started for a result are
 * built by started(), recorded in last, and closed by back(), which hands their result to the
 * screen that opened them. Checks then compare three places: the screen's bars and curve, the
 * binder's settings, and the static MavenEffect.equalizer bands.
 */
package com.maven.EffectActivities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.maven.Maven.MavenEffect;
import com.maven.audioplayer.IPlaybackService;
import com.maven.audioplayer.Music;
import com.maven.audioplayer.R;
import com.maven.display.EQLineCanvasView;
import com.maven.display.MyBasicCanvasActivity;
import com.maven.display.VerticalSeekBar;
import com.maven.host.Start;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	IPlaybackService binder;
	Activity main;
	ActivityController<? extends Activity> last;

	@Before
	public void openMainScreen() throws Exception {
		// The binder comes straight from the hosted service's onBind, so tests set and read its
		// state without binding.
		binder = (IPlaybackService) Start.host(Music.folder(tmp.getRoot(), 1, "A/B/Song.wav")).onBind(null);
		main = Start.launch().get();
		Start.run(100);
		// Each test starts from a stopped player, whatever the launch did.
		binder.stop();
	}

	@After
	public void stopPlayback() throws Exception {
		Music.stop(binder);
	}

	/** Clicks the view and builds the activity it starts for a result, with the service connected. */
	<T extends Activity> T click(Activity from, int id, Class<T> cls) {
		from.findViewById(id).performClick();
		return started(from, cls);
	}

	<T extends Activity> T started(Activity from, Class<T> cls) {
		// Only starts made for a result are seen here, and the intent's component must name the
		// expected class.
		IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(cls.getName(), started.intent.getComponent().getClassName());
		// setup() takes the screen through create, start and resume, and last keeps its controller
		// for back().
		ActivityController<T> controller = Robolectric.buildActivity(cls, started.intent).setup();
		last = controller;
		Start.run(100);
		return controller.get();
	}

	/** The last started activity has finished: its result goes back to the one that started it. */
	void back(Activity from, Activity to) {
		assertTrue(from.isFinishing());
		assertEquals(from, last.get());
		// The finished screen's own intent serves as the request, so the opener gets the result
		// under the request code it started it with.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(),
				shadowOf(from).getResultIntent());
		// The finished screen then runs its pause, stop and destroy, as the system would.
		last.pause().stop().destroy();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int[] curve(Activity activity, int id) throws Exception {
		// The curve view keeps its points private, so they are read by reflection.
		Field points = EQLineCanvasView.class.getDeclaredField("pointValues");
		points.setAccessible(true);
		return (int[]) points.get(activity.findViewById(id));
	}

	static VerticalSeekBar bar(Activity activity, int i) {
		// The seven bars have consecutive ids starting at SeekBar01.
		return (VerticalSeekBar) activity.findViewById(R.id.SeekBar01 + i);
	}

	static int[] gains(Activity activity) {
		int[] gains = new int[7];
		// A bar's progress runs from 0 to 24 for gains -12 to 12, so progress 15 reads as gain 3.
		for (int i = 0; i < 7; i++)
			gains[i] = bar(activity, i).currentProgress() - 12;
		return gains;
	}

	/** A finger on the bar from its middle to the height of the gain. */
	static void drag(VerticalSeekBar bar, int gain) {
		// A bar without a height yet is measured and laid out at 40 by 240, so the touch maths has
		// a range to work in.
		if (bar.getHeight() == 0) {
			bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
			bar.layout(0, 0, 40, 240);
		}
		// Gain 12 maps to the top and -12 to the bottom; on a 240-pixel bar with no padding, gain
		// 6 gives y = 6/24 * 240 = 60.
		float y = bar.getPaddingTop() + (12 - gain) / 24f * (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom());
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 2f, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5, y, 0));
	}

	@Test
	public void eqScreenOpensAtServiceBandsAndSendsDraggedBands() throws Exception {
		// The bands are set and flushed before the screen opens, so the screen must start from
		// them and show USERSET.
		binder.setEqBands(new int[] { 3, -2, 0, 0, 0, 0, 5 });
		binder.flushEqualizer(true);
		EQEffectActivity eq = click(main, R.id.btnEffectActivity, EQEffectActivity.class);
		assertEquals("USERSET", text(eq, R.id.tvEQPresetEffect));
		assertArrayEquals(new int[] { 3, -2, 0, 0, 0, 0, 5 }, gains(eq));

		drag(bar(eq, 2), 6);
		int[] expected = { 3, -2, 6, 0, 0, 0, 5 };
		assertArrayEquals(expected, gains(eq));
		assertArrayEquals(expected, curve(eq, R.id.cvEQLine));
		assertEquals("USERSET", text(eq, R.id.tvEQPresetEffect));
		// The engine's array is offset by one, so bar 2 is element 3.
		assertEquals(6, MavenEffect.equalizer.getBands(false)[3]);

		eq.onBackPressed();
		// Leaving with back sends the bands to the binder, which numbers them from 1.
		for (int i = 0; i < 7; i++)
			assertEquals(expected[i], binder.getEqBand(i + 1));
		assertFalse(binder.isPresetSelected());
		back(eq, main);
		// The main screen redraws its label and curve from the returned result.
		assertEquals("USERSET", text(main, R.id.tvEQPreset));
		assertArrayEquals(expected, curve(main, R.id.cvEQPreset));
	}

	static View row(Activity popup, int index) {
		return ((ViewGroup) popup.findViewById(R.id.llEQPreset)).getChildAt(index);
	}

	static int rows(Activity popup) {
		return ((ViewGroup) popup.findViewById(R.id.llEQPreset)).getChildCount();
	}

	/** A user preset as the save dialog stores it: the service's current bands under a name. */
	void savePreset(String name, int[] gains) throws Exception {
		binder.setEqBands(gains);
		binder.saveUserPreset(name);
	}

	@Test
	public void eqScreenOpensAtTheSelectedPreset() throws Exception {
		// With a preset selected, the screen opens at that preset's name and gains, and back keeps
		// the selection.
		binder.setEqPresetIndex(4);
		binder.setPresetSelected(true);
		// Menu item 4 opens the EQ screen too.
		shadowOf(main).clickMenuItem(4);
		EQEffectActivity eq = started(main, EQEffectActivity.class);
		assertEquals("Rock", text(eq, R.id.tvEQPresetEffect));
		assertArrayEquals(EQPresetPopupActivity.PRESET_GAINS[4], gains(eq));
		eq.onBackPressed();
		assertTrue(binder.isPresetSelected());
		back(eq, main);
		assertEquals("Rock", text(main, R.id.tvEQPreset));

		savePreset("Mine", new int[] { 1, 2, 3, 4, 5, 6, 7 });
		// The built-in presets fill indices 0 to 12, so the first user preset is index 13.
		binder.setEqPresetIndex(13);
		eq = click(main, R.id.btnEffectActivity, EQEffectActivity.class);
		assertEquals("Mine", text(eq, R.id.tvEQPresetEffect));
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7 }, gains(eq));
	}

	@Test
	public void popupFromMainCurveSelectsAPreset() throws Exception {
		savePreset("Mine", new int[] { 1, 2, 3, 4, 5, 6, 7 });
		// Effects are off here, and selecting a preset must turn them on, as isStarted shows.
		binder.setEffectMode(false);
		EQPresetPopupActivity popup = click(main, R.id.cvEQPreset, EQPresetPopupActivity.class);
		// Thirteen built-in rows plus the one user preset; its name is the row's third child.
		assertEquals(14, rows(popup));
		assertEquals("Mine", ((TextView) ((ViewGroup) row(popup, 13)).getChildAt(2)).getText().toString());

		row(popup, 6).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
		assertEquals(6, binder.getEqPresetIndex());
		assertTrue(binder.isPresetSelected());
		assertTrue(binder.isStarted());
		assertEquals(6, MavenEffect.equalizer.getBands(false)[0]);
		back(popup, main);
		assertEquals("Hip Hop", text(main, R.id.tvEQPreset));
		assertArrayEquals(EQPresetPopupActivity.PRESET_GAINS[6], curve(main, R.id.cvEQPreset));
	}

	@Test
	public void popupFromEqScreenRedrawsBarsWithAUserPreset() throws Exception {
		savePreset("Mine", new int[] { 1, 2, 3, 4, 5, 6, 7 });
		// The bands are zeroed so that the redraw after picking Mine is visible.
		binder.setEqBands(new int[7]);
		EQEffectActivity eq = click(main, R.id.btnEffectActivity, EQEffectActivity.class);
		EQPresetPopupActivity popup = click(eq, R.id.tvEQPresetEffect, EQPresetPopupActivity.class);
		row(popup, 13).performClick();
		back(popup, eq);
		assertEquals("Mine", text(eq, R.id.tvEQPresetEffect));
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7 }, gains(eq));
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6, 7 }, curve(eq, R.id.cvEQLine));
		// Band 6 of Mine is 7, found at element 7 of the engine's array.
		assertEquals(7, MavenEffect.equalizer.getBands(false)[7]);
	}

	@Test
	public void saveStoresDraggedBandsUnderTheSuggestedNameAndSelectsIt() throws Exception {
		EQEffectActivity eq = click(main, R.id.btnEffectActivity, EQEffectActivity.class);
		drag(bar(eq, 0), -4);
		EQSaveUsersetActivity save = click(eq, R.id.btnSaveUserset, EQSaveUsersetActivity.class);
		// This is the first suggestion when no user presets exist.
		assertEquals("User 1", text(save, R.id.etUserset));
		save.findViewById(R.id.create).performClick();
		assertArrayEquals(new String[] { "User 1" }, binder.getUserPresetNames());
		assertArrayEquals(new int[] { -4, 0, 0, 0, 0, 0, 0 }, binder.getPresetBands("User 1"));
		// Saving selects the new preset, at the first user index.
		assertEquals(13, binder.getEqPresetIndex());
		assertTrue(binder.isPresetSelected());
		back(save, eq);
		assertEquals("User 1", text(eq, R.id.tvEQPresetEffect));
	}

	@Test
	public void saveIsOfferedOnlyUnderUsersetAndChecksTheName() throws Exception {
		savePreset("User 1", new int[7]);
		savePreset("User 3", new int[7]);
		binder.setEqPresetIndex(0);
		binder.setPresetSelected(true);
		EQEffectActivity eq = click(main, R.id.btnEffectActivity, EQEffectActivity.class);
		eq.findViewById(R.id.btnSaveUserset).performClick();
		// Under a built-in preset there is nothing new to save, so only a toast appears and no
		// screen starts.
		assertEquals("there is no difference with Normal", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(eq).getNextStartedActivityForResult());

		drag(bar(eq, 6), 2);
		// The drag leaves the preset, so the label turns to USERSET and save opens.
		assertEquals("USERSET", text(eq, R.id.tvEQPresetEffect));
		EQSaveUsersetActivity save = click(eq, R.id.btnSaveUserset, EQSaveUsersetActivity.class);
		// With User 1 and User 3 taken, the suggestion is User 4, not the free User 2.
		assertEquals("User 4", text(save, R.id.etUserset));
		EditText name = (EditText) save.findViewById(R.id.etUserset);
		Button create = (Button) save.findViewById(R.id.create);
		// An empty name, a blank one and a built-in name all disable the button.
		for (String blank : new String[] { "", "   ", "Rock" }) {
			name.setText(blank);
			assertFalse(blank, create.isEnabled());
		}
		// An existing user name is allowed and turns the button into Overwrite.
		name.setText("User 3");
		assertTrue(create.isEnabled());
		assertEquals("Overwrite", create.getText().toString());
		name.setText("User 5");
		assertEquals("Save", create.getText().toString());

		// Cancel changes nothing: nothing is selected and there are still two presets.
		save.findViewById(R.id.cancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(save).getResultCode());
		assertFalse(binder.isPresetSelected());
		assertEquals(2, binder.getUserPresetNames().length);
	}

	@Test
	public void resetGoesToFlatPresetZero() throws Exception {
		binder.setEqBands(new int[] { 5, 5, 5, 5, 5, 5, 5 });
		binder.flushEqualizer(true);
		// Index 7 with flat 5 bands: reset must go to index 0 with flat zero bands everywhere.
		binder.setEqPresetIndex(7);
		EQEffectActivity eq = click(main, R.id.btnEffectActivity, EQEffectActivity.class);
		eq.findViewById(R.id.btnResetUserset).performClick();
		assertEquals(0, binder.getEqPresetIndex());
		assertEquals("Normal", text(eq, R.id.tvEQPresetEffect));
		assertArrayEquals(new int[7], gains(eq));
		assertArrayEquals(new int[7], curve(eq, R.id.cvEQLine));
		assertArrayEquals(new int[] { 13, 0, 0, 0, 0, 0, 0, 0 }, MavenEffect.equalizer.getBands(false));
	}

	@Test
	public void longPressDeletesAUserPreset() throws Exception {
		savePreset("One", new int[7]);
		savePreset("Two", new int[] { 1, 1, 1, 1, 1, 1, 1 });
		savePreset("Three", new int[7]);
		// The user presets One, Two and Three sit at 13, 14 and 15, with Three selected.
		binder.setEqPresetIndex(15);
		binder.setPresetSelected(true);
		EQPresetPopupActivity popup = click(main, R.id.cvEQPreset, EQPresetPopupActivity.class);
		// The selected row cannot be long-pressed.
		assertFalse(row(popup, 15).isLongClickable());
		row(popup, 14).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Start.run(100);
		assertArrayEquals(new String[] { "One", "Three" }, binder.getUserPresetNames());
		// Removing Two moves Three, and the selection with it, from 15 to 14, and the recreated
		// popup shows 13 + 2 rows.
		assertEquals(14, binder.getEqPresetIndex());
		assertEquals(15, rows(last.get()));

		Intent fromWidget = new Intent(main, EQPresetPopupActivity.class).putExtra("isFromWidget", true);
		popup = Robolectric.buildActivity(EQPresetPopupActivity.class, fromWidget).setup().get();
		Start.run(100);
		assertEquals(15, rows(popup));
		// Opened from the widget, even an unselected user row is not long-clickable.
		assertFalse(row(popup, 13).isLongClickable());
		// an index past the user presets names none
		binder.setEqPresetIndex(15);
		assertEquals("USERSET", binder.getEffectName());
	}

	@Test
	public void canvasActivityBarsMoveTheCurve() throws Exception {
		// Each bar moves only its own curve point, and untouched points stay at 0.
		Activity canvas = Robolectric.buildActivity(MyBasicCanvasActivity.class).setup().get();
		drag(bar(canvas, 1), 9);
		drag(bar(canvas, 5), -3);
		assertArrayEquals(new int[] { 0, 9, 0, 0, 0, -3, 0 }, curve(canvas, R.id.cvEQLine));
	}

	@Test
	public void userPresetAndSelectionSurviveANewService() throws Exception {
		EQEffectActivity eq = click(main, R.id.btnEffectActivity, EQEffectActivity.class);
		drag(bar(eq, 3), 8);
		EQSaveUsersetActivity save = click(eq, R.id.btnSaveUserset, EQSaveUsersetActivity.class);
		save.findViewById(R.id.create).performClick();

		// A new service hosted on the same folder must read back the saved preset, its bands and
		// the selection.
		binder = (IPlaybackService) Start.host(tmp.getRoot()).onBind(null);
		assertArrayEquals(new String[] { "User 1" }, binder.getUserPresetNames());
		assertArrayEquals(new int[] { 0, 0, 0, 8, 0, 0, 0 }, binder.getPresetBands("User 1"));
		assertEquals(13, binder.getEqPresetIndex());
		assertTrue(binder.isPresetSelected());
		// A relaunched main screen shows that preset, and the engine gets band 3 at element 4.
		main = Start.launch().get();
		Start.run(100);
		assertEquals("User 1", text(main, R.id.tvEQPreset));
		assertArrayEquals(new int[] { 0, 0, 0, 8, 0, 0, 0 }, curve(main, R.id.cvEQPreset));
		assertEquals(8, MavenEffect.equalizer.getBands(false)[4]);
	}
}
