/*
 * Drives PlaybackService through what reaches it from outside the app: start intents, broadcasts,
 * media-button keys, noisy-audio and headset-plug broadcasts, call states and the two home-screen
 * widgets. Each test starts a fresh service over three songs with repeat and fade-out off, so
 * every step lands on a predictable song and state. expect checks the title at once but polls the
 * play state through until, which runs Start.run in 50 ms steps; idle drains the main looper so a
 * sent broadcast is handled before anything is read.
 */
package com.maven.audioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.maven.EffectActivities.EQPresetPopupActivity;
import com.maven.Maven.MavenEffect;
import com.maven.host.Start;
import com.maven.widget.MediaAppWidgetProvider_4x1;
import com.maven.widget.MediaAppWidgetProvider_4x2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the service with what Android sends it from outside the app. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();
	private PlaybackService service;
	private PlaybackBinder binder;

	@Before
	public void setUp() throws Exception {
		// The expectations below take One and Two as the first two songs in queue order: next from
		// One gives Two, and previous goes back to One.
		service = Start.host(Music.folder(tmp.getRoot(), 6,
				"Ann/Alpha/One.wav", "Ann/Alpha/Two.wav", "Bob/Beta/Three.wav"));
		binder = (PlaybackBinder) service.binder;
		binder.setRepeatMode(0); // repeat none: a song's end stops instead of moving on
		binder.setUseFadeOut(false); // no fade-out: a pause lands after the chunk under way
	}

	@After
	public void tearDown() throws Exception {
		Music.stop(binder);
	}

	@Test
	public void startIntentsDoWhatTheyName() {
		// onStartCommand is called directly, so no looper pass is needed before expect reads; here
		// the first command goes by its action name.
		commands(true, intent -> service.onStartCommand(intent, 0, 1));
	}

	@Test
	public void broadcastsDoWhatTheyName() {
		// The service's registered receiver takes the broadcast during idle; here the first
		// command goes by its "command" extra.
		commands(false, intent -> {
			app.sendBroadcast(intent);
			idle();
		});
	}

	@Test
	public void mediaKeysActWhileTheSettingIsOn() {
		key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		expect("One", "playing");
		key(KeyEvent.KEYCODE_MEDIA_NEXT);
		expect("Two", "playing");
		key(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
		expect("One", "playing");
		key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		expect("One", "paused");
		binder.setUseMediaButton(false); // Settings' "use_mediabutton" off
		// With the setting off neither key has any effect: the song stays One and stays paused,
		// where next would otherwise have moved to Two and started it.
		key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		key(KeyEvent.KEYCODE_MEDIA_NEXT);
		expect("One", "paused");
	}

	@Test
	public void unpluggingPausesWhileAutoPauseIsOn() {
		binder.play();
		expect("One", "playing");
		// The noisy broadcast pauses rather than stops, so the song is still One afterwards.
		app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
		idle();
		expect("One", "paused");
		binder.play();
		binder.setUseAutoPause(false); // Settings' "use_autopause" off
		app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
		idle();
		expect("One", "playing");
	}

	@Test
	public void thePlugStateSwitchesTheOutputPath() {
		List<Integer> paths = new ArrayList<>();
		// Records every requested output mode and still passes it on to the effect, so the test
		// sees which mode each plug state picks.
		service.effect = new MavenEffect() {
			@Override
			public int setOutputPath(int mode) {
				paths.add(mode);
				return super.setOutputPath(mode);
			}
		};
		// Plugged (1), then unplugged (0): the assertion below shows that plugged maps to mode 0
		// and unplugged to mode 1, one call each.
		for (int state : new int[] { 1, 0 }) {
			app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
			idle();
		}
		assertEquals(List.of(0, 1), paths);
		service.onDestroy(); // an ended service hears no plug
		app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
		idle();
		// Still two entries: after onDestroy the plug broadcast no longer reaches the service.
		assertEquals(List.of(0, 1), paths);
	}

	@Test
	public void aRingingCallPausesAndIdleResumes() {
		binder.play();
		expect("One", "playing");
		call(TelephonyManager.CALL_STATE_RINGING);
		// Only silence is required while ringing, so the wait is on not playing rather than on a
		// named state.
		until("silent while ringing", () -> !binder.isPlaying());
		call(TelephonyManager.CALL_STATE_OFFHOOK); // answered
		// Playback must not come back by itself during the answered call.
		Start.run(200);
		assertFalse(binder.isPlaying());
		call(TelephonyManager.CALL_STATE_IDLE);
		expect("One", "playing");
	}

	@Test
	public void anOutgoingCallPausesUntilIdle() {
		binder.play();
		expect("One", "playing");
		// Off-hook with no ringing first, as an outgoing call goes, pauses as well.
		call(TelephonyManager.CALL_STATE_OFFHOOK);
		expect("One", "paused");
		call(TelephonyManager.CALL_STATE_IDLE);
		expect("One", "playing");
	}

	@Test
	public void callsWhileNothingPlaysStartNothing() {
		// Ringing, idle, off-hook, idle: with nothing playing, none of these may start anything,
		// so every step still reads stopped on One.
		for (int state : new int[] { TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE,
				TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_IDLE }) {
			call(state);
			Start.run(100);
			expect("One", "stopped");
		}
	}

	@Test
	public void widget4x1ShowsTheSongAndItsButtonsStartTheService() {
		View widget = place(new MediaAppWidgetProvider_4x1(), 1);
		assertEquals("One", text(widget, R.id.tvWidgetTitle));
		assertEquals("Ann", text(widget, R.id.tvWidgetArtist));
		assertEquals(R.drawable.selector_main_control_play, icon(widget, R.id.btnWidgetPlay));
		tap(widget, R.id.btnWidgetPlay, PlaybackService.TOGGLE_PAUSE_ACTION);
		expect("One", "playing");
		// The views for id 1 are read again after each command, so the checks see what was last
		// pushed to the widget.
		widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(1);
		assertEquals(R.drawable.selector_main_control_pause, icon(widget, R.id.btnWidgetPlay));
		tap(widget, R.id.btnWidgetNext, PlaybackService.NEXT_ACTION);
		expect("Two", "playing");
		tap(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(1), R.id.btnWidgetPlay,
				PlaybackService.TOGGLE_PAUSE_ACTION);
		expect("Two", "paused");
		widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(1);
		assertEquals("Two", text(widget, R.id.tvWidgetTitle));
		assertEquals(R.drawable.selector_main_control_play, icon(widget, R.id.btnWidgetPlay));
	}

	@Test
	public void widget4x2ShowsTheEffectAndOpensThePresetPopup() {
		// Id 2 goes to the 4x2 provider, which also shows the effect name: USERSET before any
		// preset is picked.
		View widget = place(new MediaAppWidgetProvider_4x2(), 2);
		assertEquals("One", text(widget, R.id.tvWidgetTitle));
		assertEquals("USERSET", text(widget, R.id.tvWidgetEffect));
		tap(widget, R.id.btnWidgetNext, PlaybackService.NEXT_ACTION);
		expect("Two", "playing");
		tap(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(2), R.id.btnWidgetPrev,
				PlaybackService.PREVIOUS_ACTION);
		expect("One", "playing");
		widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(2);
		assertEquals("One", text(widget, R.id.tvWidgetTitle));
		assertEquals(R.drawable.selector_main_control_pause, icon(widget, R.id.btnWidgetPlay));

		// The effect name opens the preset popup instead of starting the service, carrying
		// isFromWidget true.
		widget.findViewById(R.id.tvWidgetEffect).performClick();
		Intent popup = shadowOf(app).getNextStartedActivity();
		assertEquals(EQPresetPopupActivity.class.getName(), popup.getComponent().getClassName());
		assertTrue(popup.getBooleanExtra("isFromWidget", false));
		ActivityController<EQPresetPopupActivity> controller = Robolectric.buildActivity(
				EQPresetPopupActivity.class, popup).setup();
		idle();
		((ViewGroup) controller.get().findViewById(R.id.llEQPreset)).getChildAt(3).performClick();
		controller.destroy();
		idle();
		// Row 3 of llEQPreset was clicked, and the widget must now show entry 3 of EQList, so the
		// rows follow the array's order.
		String pop = app.getResources().getStringArray(R.array.EQList)[3];
		assertEquals(pop, text(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(2), R.id.tvWidgetEffect));
	}

	/**
	 * Runs the five commands through send, each by its action or its "command" extra in turn (stop
	 * has only the extra); byActionFirst picks the form of the first.
	 */
	private void commands(boolean byActionFirst, Consumer<Intent> send) {
		// Each row is a command word, then the title and state expected after it. With
		// byActionFirst true, step 0 sends the togglepause action, step 1 the next extra and step
		// 2 the prev action, alternating from there; false flips this. Across the two tests,
		// previous and pause therefore each go once by action and once by extra, while stop always
		// goes by extra.
		String[][] steps = { { "togglepause", "One", "playing" }, { "next", "Two", "playing" },
				{ "previous", "One", "playing" }, { "togglepause", "One", "paused" },
				{ "next", "Two", "playing" }, { "pause", "Two", "paused" },
				{ "togglepause", "Two", "playing" }, { "stop", "Two", "stopped" } };
		for (int i = 0; i < steps.length; i++) {
			// The action form spells previous as prev; the extra keeps the full word.
			String action = PlaybackService.SERVICE_CMD + "." + steps[i][0].replace("previous", "prev");
			if ((i % 2 == 0) == byActionFirst && !steps[i][0].equals("stop"))
				send.accept(new Intent(action));
			else
				send.accept(new Intent(PlaybackService.SERVICE_CMD).putExtra("command", steps[i][0]));
			expect(steps[i][1], steps[i][2]);
		}
	}

	/** Asserts the current song, then waits for the state: playing, paused or stopped. */
	private void expect(String title, String state) {
		assertEquals(title, service.getTitle());
		// Playing is tested first; if neither playing nor paused holds, the state counts as
		// stopped.
		until(state, () -> state.equals(binder.isPlaying() ? "playing" : binder.isPaused() ? "paused" : "stopped"));
	}

	/** Runs the main looper until the condition holds, for three seconds at most. */
	private static void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 3000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
			Start.run(50);
		// Checked once more after the wall-clock deadline, so a condition that came true on the
		// last step still passes; the message names what was awaited.
		assertTrue(what, condition.getAsBoolean());
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A press: the key goes down, then up. */
	private void key(int code) {
		// Down then up as two broadcasts, idling after each, so the receiver sees both halves in
		// order.
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
					.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code)));
			idle();
		}
	}

	private void call(int state) {
		// Robolectric's telephony shadow notifies the registered call-state listeners; idle lets
		// the service's listener run.
		shadowOf(service.telephonyManager).setCallState(state);
		idle();
	}

	/**
	 * Places a widget as the home screen does: binds an id to the provider, which then gets the
	 * APPWIDGET_UPDATE broadcast (handed straight to it: Robolectric would give it to both providers).
	 */
	private View place(AppWidgetProvider provider, int id) {
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		shadowOf(manager).bindAppWidgetId(id, new ComponentName(app, provider.getClass()));
		provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { id }));
		idle();
		return shadowOf(manager).getViewFor(id);
	}

	/** Taps a widget button; Android then starts the service with its intent. */
	private void tap(View widget, int button, String action) {
		widget.findViewById(button).performClick();
		// Robolectric only records the start, so its action and target are checked and the intent
		// is handed to the hosted service by hand.
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(action, intent.getAction());
		assertEquals(PlaybackService.class.getName(), intent.getComponent().getClassName());
		service.onStartCommand(intent, 0, 1);
	}

	private static String text(View widget, int id) {
		return ((TextView) widget.findViewById(id)).getText().toString();
	}

	private static int icon(View widget, int id) {
		// Compared by the resource id the drawable was created from, which is the R.drawable
		// selector the widget set.
		return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
