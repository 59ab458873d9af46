/*
 * Drives the main screen's options menu and the screens and dialogs it opens, under Robolectric.
 * launch hosts the service over one generated song, starts ControllerActivity (whose connection
 * starts playback), runs the looper and opens the menu. open and started read the intents a screen
 * has started, so a test can follow one into the next screen or compare its action and data.
 * newStart clears a static flag by reflection so that the notice popup becomes due again. binder
 * is set only by launch and is stopped after each test.
 */
package com.maven.audioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import com.maven.EffectActivities.EQEffectActivity;
import com.maven.InfoClass.CompanyInfoActivity;
import com.maven.InfoClass.NoticePopupActivity;
import com.maven.InfoClass.SettingsActivity;
import com.maven.host.Start;
import com.maven.list.ActivityUtils;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	IPlaybackService binder;
	ActivityController<Activity> mainController;
	ControllerActivity main;
	Menu menu;

	@After
	public void stop() throws Exception {
		// Tests that build a screen without launch leave binder null.
		if (binder != null)
			Music.stop(binder);
	}

	/**
	 * Hosts the service over one song, opens the main screen (its connection starts the song) and
	 * its menu. A stop waits for the decoded buffer under way, here the whole song.
	 */
	void launch(int seconds) throws Exception {
		// A single file; its path gives artist Singer, album Record and title Tune.
		binder = (IPlaybackService) Start.host(Music.folder(tmp.getRoot(), seconds, "Singer/Record/Tune.wav")).onBind(null);
		mainController = Start.launch();
		main = (ControllerActivity) mainController.get();
		// 200 ms of looper time lets the service connection start the song before the menu opens.
		Start.run(200);
		main.openOptionsMenu();
		menu = shadowOf(main).getOptionsMenu();
	}

	/** Opens the next started screen of that class (passing over others, e.g. the notice), as the system does. */
	static <T extends Activity> T open(Activity from, Class<T> cls) {
		// Intents of other classes are thrown away. A matching start must already be queued,
		// because the loop reads the next intent until the class matches.
		Intent intent;
		do
			intent = shadowOf(from).getNextStartedActivity();
		while (!cls.getName().equals(intent.getComponent().getClassName()));
		// setup() takes the screen through create, start and resume with the found intent.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static String started(Activity from) {
		// Renders the next started intent as "action data" so that one assert checks both.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent.getAction() + " " + intent.getDataString();
	}

	@Test
	public void menuShowsSixItemsAndOpensScreens() throws Exception {
		launch(2);
		// Item ids in display order are not sequential: 1 settings, 4 effect, 2 info, 5 song info,
		// 6 ringtone, 3 exit, matching the icons below.
		int[] ids = { 1, 4, 2, 5, 6, 3 };
		int[] icons = { R.drawable.ic_menu_settings, R.drawable.ic_menu_effect, R.drawable.ic_menu_info,
				R.drawable.ic_menu_songinfo, R.drawable.ic_menu_ringtone, R.drawable.ic_menu_exit };
		assertEquals(6, menu.size());
		for (int i = 0; i < 6; i++) {
			assertEquals(ids[i], menu.getItem(i).getItemId());
			assertEquals(icons[i], shadowOf(menu.getItem(i).getIcon()).getCreatedFromResId());
		}
		assertEquals("Settings", menu.getItem(0).getTitle());
		// Each action must start its screen; open fails if the expected class never appears.
		menu.performIdentifierAction(1, 0);
		open(main, SettingsActivity.class);
		menu.performIdentifierAction(4, 0);
		open(main, EQEffectActivity.class);
		menu.performIdentifierAction(2, 0);
		open(main, CompanyInfoActivity.class);
	}

	@Test
	public void songInfoShowsTheCurrentSong() throws Exception {
		launch(2);
		menu.performIdentifierAction(5, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Song info", shadowOf(dialog).getTitle());
		// Artist, album and title come from the folder layout, and the 2 s length is formatted as
		// m:ss, 0:02.
		assertEquals("Title: Tune\nArtist: Singer\nAlbum: Record\nLength: 0:02\nFile: "
				+ tmp.getRoot() + "/Singer/Record/Tune.wav", shadowOf(dialog).getMessage());
	}

	@Test
	public void setAsRingtoneMakesTheSongTheDefault() throws Exception {
		launch(2);
		menu.performIdentifierAction(6, 0);
		// The system ringtone setting must hold the external media content URI with the playing
		// song's id appended.
		long id = binder.getAudioId();
		assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + id,
				Settings.System.getString(main.getContentResolver(), Settings.System.RINGTONE));
		// The song's media row must also be marked with is_ringtone equal to 1.
		Cursor row = main.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { "is_ringtone" }, "_id=?", new String[] { String.valueOf(id) }, null);
		row.moveToFirst();
		assertEquals(1, row.getInt(0));
		row.close();
		assertEquals("Tune is set as ringtone", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Opens the main screen over a song that plays once (repeat none: with repeat all, a stop in
	 * the last half second of a song is undone when the playback thread goes on to the next).
	 */
	void launchPlayingOnce() throws Exception {
		// A 3 s song, long enough to stay playing through the exit steps.
		launch(3);
		// One click of the mode button must land on repeat none, as the next assert checks.
		main.findViewById(R.id.btnPlayMode).performClick();
		assertEquals(0, binder.getRepeatMode());
		assertTrue(playing(true));
	}

	/** Whether playback reaches the given state within two seconds. */
	boolean playing(boolean state) throws Exception {
		// Polls in 20 ms looper steps for up to 2 s of real time.
		for (long end = SystemClock.uptimeMillis() + 2000; SystemClock.uptimeMillis() < end; Start.run(20))
			if (binder.isPlaying() == state)
				return true;
		return false;
	}

	/** Exit from the menu, answered with the given button of its dialog. */
	void exit(int button) {
		// Id 3 is exit. While music plays it only shows a dialog, so the screen is not finishing
		// yet.
		menu.performIdentifierAction(3, 0);
		assertFalse(main.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// 100 ms lets the button's handlers run.
		Start.run(100);
	}

	@Test
	public void exitWhilePlayingAsks() throws Exception {
		launchPlayingOnce();
		// Cancel keeps the song playing and the screen open.
		exit(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(playing(true));
		assertFalse(main.isFinishing());

		// Confirming stops playback, stops the service by its REMOTE_SERVICE action, and finishes
		// the screen.
		exit(DialogInterface.BUTTON_POSITIVE);
		assertFalse(binder.isPlaying());
		assertEquals("com.maven.audioplayer.REMOTE_SERVICE",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getAction());
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitWithNothingPlayingClosesAtOnce() throws Exception {
		launchPlayingOnce();
		// The stop button, not a pause, so nothing is playing when exit is chosen.
		main.findViewById(R.id.btnStop).performClick();
		assertTrue(playing(false));
		menu.performIdentifierAction(3, 0);
		// With nothing playing, exit finishes at once and shows no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(main.isFinishing());
	}

	static String url(Activity screen, int id) {
		// The URL last loaded into that WebView, or null if none was loaded.
		return shadowOf((WebView) screen.findViewById(id)).getLastLoadedUrl();
	}

	@Test
	public void infoSectionsOpenAndCloseAndRowsStartIntents() throws Exception {
		launch(2);
		menu.performIdentifierAction(2, 0);
		CompanyInfoActivity info = open(main, CompanyInfoActivity.class);
		// Pairs of a header row and the content it shows or hides. Each click toggles the content
		// between GONE and VISIBLE.
		int[][] sections = { { R.id.llVersionInfo, R.id.wvVersion }, { R.id.llLicenseInfo, R.id.llLicenseDetails },
				{ R.id.llLicenseDetailApache2, R.id.wvLicenseApache2 }, { R.id.llLicenseDetailLGPL, R.id.wvLicenseLGPL } };
		for (int[] section : sections) {
			View row = info.findViewById(section[0]), content = info.findViewById(section[1]);
			assertEquals(View.GONE, content.getVisibility());
			row.performClick();
			assertEquals(View.VISIBLE, content.getVisibility());
			row.performClick();
			assertEquals(View.GONE, content.getVisibility());
		}
		// Each page loads from the app's assets, and the asset must exist and have content.
		String[] pages = { "version_information_en.html", "MODULE_LICENSE_APACHE2.txt", "LGPL_V2_LICENSE.txt" };
		int[] views = { R.id.wvVersion, R.id.wvLicenseApache2, R.id.wvLicenseLGPL };
		for (int i = 0; i < 3; i++) {
			assertEquals("file:///android_asset/" + pages[i], url(info, views[i]));
			assertTrue(info.getAssets().open(pages[i]).available() > 0);
		}

		info.findViewById(R.id.llHomepage).performClick();
		// The homepage row starts ACTION_VIEW on the URL from resources, and the mail row starts
		// ACTION_SENDTO on mailto: with the support address.
		assertEquals(Intent.ACTION_VIEW + " " + info.getString(R.string.homepage_url), started(info));
		info.findViewById(R.id.llSupportMail).performClick();
		assertEquals(Intent.ACTION_SENDTO + " mailto:" + info.getString(R.string.support_mail), started(info));
	}

	@Test
	public void versionPageFollowsTheLocale() {
		// The ko locale loads the _kr version page as the screen opens.
		RuntimeEnvironment.setQualifiers("ko");
		assertEquals("file:///android_asset/version_information_kr.html",
				url(Robolectric.setupActivity(CompanyInfoActivity.class), R.id.wvVersion));
		// Chinese outside CN and TW: none at first, English when the section opens
		RuntimeEnvironment.setQualifiers("zh-rHK");
		// For zh in HK no page loads on create; the English page loads only when the section
		// opens.
		CompanyInfoActivity info = Robolectric.setupActivity(CompanyInfoActivity.class);
		assertNull(url(info, R.id.wvVersion));
		info.findViewById(R.id.llVersionInfo).performClick();
		assertEquals("file:///android_asset/version_information_en.html", url(info, R.id.wvVersion));
	}

	/** A new start of the app: the notice is due again. */
	static void newStart() throws Exception {
		// The field is static, so setBoolean takes a null receiver.
		Field shown = ActivityUtils.class.getDeclaredField("noticeShown");
		shown.setAccessible(true);
		shown.setBoolean(null, false);
	}

	@Test
	public void noticeShowsOnceUntilDontAskAgain() throws Exception {
		newStart();
		launch(2);
		NoticePopupActivity popup = open(main, NoticePopupActivity.class);
		// A pause and resume must not start the notice again within one start.
		mainController.pause().resume();
		assertNull("once per start", shadowOf(main).getNextStartedActivity());
		// Ticking the box and pressing Later stores dontAskAgain in the "AskAgain" preferences and
		// closes the popup.
		popup.findViewById(R.id.cbDontAskAgain).performClick();
		popup.findViewById(R.id.btnLater).performClick();
		assertTrue(popup.isFinishing());
		assertTrue(main.getSharedPreferences("AskAgain", 0).getBoolean("dontAskAgain", false));
		newStart();
		// Even after the flag is reset, the stored preference keeps the notice from opening.
		mainController.pause().resume();
		assertNull("not after don't ask again", shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void noticeUpdateOpensTheStorePage() {
		// The popup is built on its own, without launch, so binder stays null.
		NoticePopupActivity popup = Robolectric.setupActivity(NoticePopupActivity.class);
		popup.findViewById(R.id.btnUpdate).performClick();
		// Update opens the store's details page for the app's package and closes the popup.
		assertEquals(Intent.ACTION_VIEW + " market://details?id=com.maven.audioplayer", started(popup));
		assertTrue(popup.isFinishing());
	}
}
