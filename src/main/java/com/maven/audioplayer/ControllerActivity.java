/*
 * Runs the now-playing screen against an IPlaybackService: it shows the track name, album, length
 * and play or pause image, and draws the current equalizer curve on an EQLineCanvasView. onCreate
 * sizes the controls from the screen dimensions, wires listener and handler helpers that each
 * receive this activity, binds the service and registers a receiver for the meta-changed and
 * stop-playing broadcasts. Album art requests go as messages to a handler on a separate looper
 * thread, so loading stays off the UI thread. onDestroy releases these in turn and may restart the
 * whole package.
 */
package com.maven.audioplayer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.maven.EffectActivities.EQEffectActivity;
import com.maven.EffectActivities.EQPresetPopupActivity;
import com.maven.InfoClass.CompanyInfoActivity;
import com.maven.InfoClass.SettingsActivity;
import com.maven.display.EQLineCanvasView;
import com.maven.display.JogSeekBar;
import com.maven.list.ActivityUtils;
import com.maven.list.LibraryBinding;

public class ControllerActivity extends Activity {

	/**
	 * Package-private, like most fields here, so helper listeners and handlers in this package,
	 * each built with this activity, can read and update them.
	 */
	ImageView shuffleButton, playModeButton, albumArtView, effectButton, listButton, volumeButton, playButton, nextButton, prevButton, libraryButton;
	Button stopButton;
    JogSeekBar jogSeekBar;
	SeekBar musicPositionBar;
	TextView songNameView, eqPresetLabel, durationView, nowTimeView, albumNameView;
	EQLineCanvasView eqCanvas;
	String[] eqPresetNames;

	/**
	 * Request codes for launched screens; onActivityResult handles REQUEST_EQ_PRESET and
	 * REQUEST_EQUALIZER the same way, by refreshing the equalizer display.
	 */
	final int REQUEST_EQ_PRESET = 1101, REQUEST_EQUALIZER = 1103, REQUEST_SETTINGS = 1202;
	/**
	 * Menu.FIRST is 1, so this id is 3, which keeps it apart from the literal ids 1, 2, 4, 5 and 6
	 * used in the options menu.
	 */
	private static final int MENU_EXIT = Menu.FIRST + 2;

	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private AdView adView;

	private static final int LAYOUT_MARGIN = 10;
	private static final int LAYOUT_PADDING = 12;
	LinearLayout adLayout;

	private LibraryBinding libraryBinding;

	/**
	 * albumArtHandler is built on this worker's looper in onCreate, so art loading runs off the UI
	 * thread; onDestroy quits that looper.
	 */
	private LooperThread albumArtWorker;
	AlbumArtLoader albumArtHandler;

	/**
	 * Message codes; refreshPlaybackInfo removes pending MSG_LOAD_ALBUM_ART messages before
	 * posting, so only the newest request waits in the queue.
	 */
	static final int MSG_LOAD_ALBUM_ART = 103;
	static final int MSG_ALBUM_ART = 104;

	private BroadcastReceiver metaChangedReceiver = new PlaybackReceiver(ControllerActivity.this);

	private ServiceConnection serviceConnection = new PlaybackServiceConnection(ControllerActivity.this);

	/**
	 * No method in this class assigns it except onDestroy, which clears it to null;
	 * refreshPlaybackInfo and updatePlayButton test it before use.
	 */
	IPlaybackService playbackService = null;

	IRemoteServiceCallback serviceCallback = new PlaybackCallback(ControllerActivity.this);

	boolean dragging = false;

	/**
	 * currentIndex comes from the start intent's index extra, 0 when absent.
	 */
	int playMode = 2, currentIndex;

	/**
	 * restartApp is set on back press when the screen came from the notification, or in onDestroy
	 * when the service neither plays nor is paused; onDestroy then restarts the package.
	 */
	boolean shuffleOn = false, hasNext = true, 
			resumeUpdates = true, seeking = false, restartApp = false, fromNotification = false;

	Handler playbackHandler = new PlaybackErrorHandler(ControllerActivity.this);

	Handler positionHandler = new ProgressUpdateHandler(ControllerActivity.this);

	Handler seekBarEnableHandler = new SeekBarEnableHandler(ControllerActivity.this);

	/**
	 * Read from the songList extra in onCreate; getLongArrayExtra yields null when the extra is
	 * absent.
	 */
	long[] songList;

	final Handler albumArtViewHandler = new AlbumArtHandler(ControllerActivity.this);

	public ControllerActivity() {
	}

	/**
	 * Pulls the current track from the service into the views, queues an album art load, sizes the
	 * position bars to the track length and picks the play or pause image; a RemoteException while
	 * reading the track finishes the activity, though the buttons below are still re-enabled.
	 */
	final void refreshPlaybackInfo() {
		if (playbackService == null) return;

		try {
			long songId = playbackService.getAudioId();

			// A negative song id posts a (-1, -1) request in place of the real album and song ids.
			if (songId < 0) {
				// Pending loads are dropped first so the worker handles only this latest request.
				albumArtHandler.removeMessages(MSG_LOAD_ALBUM_ART);
				albumArtHandler.obtainMessage(MSG_LOAD_ALBUM_ART, new ArtRequest(-1, -1)).sendToTarget();
			} else {
				String album = playbackService.getAlbumName();
				long albumId = playbackService.getAlbumId();
				albumNameView.setText(album);
				songNameView.setText(playbackService.getTrackName());
				albumArtHandler.removeMessages(MSG_LOAD_ALBUM_ART);
				albumArtHandler.obtainMessage(MSG_LOAD_ALBUM_ART, new ArtRequest(albumId, songId)).sendToTarget();
			}

			// The track length becomes the max of both the plain and the jog seek bar and the jog
			// bar's right label, so both bars share one scale.
			int len = playbackService.getTrackLength();
			jogSeekBar.setStringRight(len);
			musicPositionBar.setMax(len);
			jogSeekBar.setMax(len);
        } catch (RemoteException e) {
            finish();
        }

        prevButton.setClickable(true);
        nextButton.setClickable(true);
        playButton.setClickable(true);
        playButton.setEnabled(true);
        // Checked again; a failure here only leaves the previous image in place.
        if(playbackService != null)
            try {
                if (!playbackService.isPlaying()) {
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_main_control_play));
                } else {
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_main_control_pause));
                }
            }
            catch(RemoteException excep) {}
            catch(Resources.NotFoundException excep) {}

		// Posts to seekBarEnableHandler two seconds later.
		seekBarEnableHandler.sendEmptyMessageDelayed(0, 2000);
	}

	/**
	 * Shows the service's selected preset: an index below the built-in name count picks a name and
	 * a row of EQPresetPopupActivity.PRESET_GAINS, a larger one picks a user preset after
	 * subtracting that count. For example, with 10 built-in names, index 12 selects user preset 2.
	 * A RemoteException leaves the display as it was.
	 */
	final void refreshEqPreset() {
		try {
			final int preset = playbackService.getEqPresetIndex();
			String[] userPresetList = null;
			int[] userPresetGains = null;

			// indexes past the built-in presets refer to user presets
			if(preset >= eqPresetNames.length) {
				userPresetList = playbackService.getUserPresetNames();
				eqPresetLabel.setText(userPresetList[preset - eqPresetNames.length]);
				eqCanvas.setTextPreViewMode(userPresetList[preset - eqPresetNames.length]);
				
				userPresetGains = playbackService.getPresetBands(userPresetList[preset - eqPresetNames.length]);
				
				// Only the user preset branch re-sends gains through setEqBands; the built-in
				// branch just redraws.
				playbackService.setEqBands(userPresetGains);
				eqCanvas.setPointY(userPresetGains);
				eqCanvas.invalidate();
			}
			else {
				eqPresetLabel.setText(eqPresetNames[preset]);
				eqCanvas.setTextPreViewMode(eqPresetNames[preset]);
				eqCanvas.setPointY(EQPresetPopupActivity.PRESET_GAINS[preset]);
				eqCanvas.invalidate();
			}
			
		} catch(RemoteException exception) {}
	}

	/**
	 * Reads the seven live bands from the service, whose band indexes start at 1, so slot i holds
	 * band i+1; a RemoteException mid-loop leaves the remaining slots at 0 before drawing.
	 */
	final void showUserPreset() {
		final int[] usereq = new int[7];
		try {
			for(int i = 0; i< usereq.length; i++) {
				usereq[i] = playbackService.getEqBand(i+1);
			}
		}
		catch (RemoteException exception) {}
		
		eqCanvas.setPointY(usereq);
		eqCanvas.invalidate();
		
		eqPresetLabel.setText("USERSET");
		eqCanvas.setTextPreViewMode("USERSET");
	}

	/**
	 * Shows the pause image only when a bound service reports playing; with no service the play
	 * image is shown, and a RemoteException leaves the image unchanged.
	 */
	final void updatePlayButton() {
		try {
			if(playbackService != null && playbackService.isPlaying())
				playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_main_control_pause));
			else			
				playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_main_control_play));
		}
		catch(RemoteException exception) {}

	}
	
	/**
	 * Called from onCreateOptionsMenu, so the inflater has this factory set before the menu items
	 * are added.
	 */
	protected void installViewFactory() {
		final LayoutInflater li = getLayoutInflater();
		li.setFactory(new com.maven.iconfix.MenuInflaterFactory(li));
	}
	
	/**
	 * The result code is ignored: after either equalizer screen returns, the curve is redrawn from
	 * the named preset when isPresetSelected is true, or from the live bands as USERSET otherwise.
	 */
	@Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
			
		super.onActivityResult(requestCode, resultCode, data);

		switch(requestCode) {
		case REQUEST_EQ_PRESET:
		case REQUEST_EQUALIZER:
				try {
					if(playbackService.isPresetSelected())
						refreshEqPreset();
					else
						showUserPreset();
				} catch(RemoteException exception) {}
			break;
		}
    }

	/**
	 * super.onBackPressed finishes the activity, but onDestroy runs afterwards, so the flag set
	 * here still takes effect there.
	 */
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    if(fromNotification == true) restartApp = true;
	}

	@Override
	protected void onCreate(Bundle savedInstance) {

		super.onCreate(savedInstance);

		// Window features must be requested before setContentView, which comes later in this
		// method.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Intent startIntent = getIntent();
		songList = startIntent.getLongArrayExtra("songList");
		currentIndex = startIntent.getIntExtra("index", 0);

		albumArtWorker = new LooperThread("album art worker");
		albumArtHandler = new AlbumArtLoader(ControllerActivity.this, albumArtWorker.getLooper());

		setContentView(R.layout.main);

		//get ivDefaultAd reference and pass as a listener
		ImageView ivDefaultAd = (ImageView) findViewById(R.id.ivDefaultAd);

	    adView = new AdView(this, AdSize.a, AD_UNIT_ID);

	    adView.setAdListener(new AdHideListener(ControllerActivity.this, ivDefaultAd));

	    LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);

	    //get the window manager to get the display's height
	    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	    // On displays up to 508 pixels tall the ad row gets zero height and an integer layout
	    // weight; for example 480 gives 40000 / 480 + 3 = 83 + 3 = 86, and 320 gives 125 + 3 =
	    // 128, so shorter screens give it a larger weight.
	    int winHeight = wm.getDefaultDisplay().getHeight();
	    if (winHeight <= 508) {
		    int adWeight = 40000 / winHeight + 3;
		    LinearLayout.LayoutParams lpl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 0, adWeight); //w, h, weight
		    adLayout.setLayoutParams(lpl);
	    }

	    LinearLayout.LayoutParams adLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	    adView.setLayoutParams(adLp);
	    adLayout.addView(adView);

	    AdRequest adRequest = new AdRequest();
	    adView.loadAd(adRequest);
		
		eqPresetNames = getResources().getStringArray(R.array.EQList);

		libraryButton = (ImageView)findViewById(R.id.btnGoLibrary);

		songNameView = (TextView)findViewById(R.id.tvSongName);
		albumNameView = (TextView)findViewById(R.id.tvAlbumName);

		libraryButton.setOnClickListener(new LibraryClickListener(ControllerActivity.this));

		jogSeekBar = (JogSeekBar)findViewById(R.id.jogSeekBar);
		jogSeekBar.configure(R.drawable.seekbar_nowangle,
				             R.drawable.seekbar_nowangle_selection,
				             true,
				             true,
				             R.drawable.seekbar_bg,
				             -1,
				             true);
		jogSeekBar.setOnSeekBarChangeListener(new JogListener(ControllerActivity.this));

		durationView = (TextView)findViewById(R.id.tvSongDuration);
		nowTimeView = (TextView)findViewById(R.id.tvNowTime);
		musicPositionBar = (SeekBar)findViewById(R.id.sbMusicPosition);
		albumArtView = (ImageView)findViewById(R.id.ivAlbumArt);

		albumArtView.setOnTouchListener (new SwipeTouchListener(ControllerActivity.this));
		playButton = (ImageView)findViewById(R.id.btnPlay);
		stopButton = (Button)findViewById(R.id.btnStop);
		prevButton = (ImageView)findViewById(R.id.btnPrev);
		nextButton = (ImageView)findViewById(R.id.btnNext);

		RelativeLayout.LayoutParams lp;
		// A 25 dp title bar allowance converted to pixels for this display, removed from the
		// height before the proportional sizing below.
		final int TITLEBAR_HEIGHT = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
		int width, height;
		WindowManager wm2 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		width = wm2.getDefaultDisplay().getWidth();
		height = wm2.getDefaultDisplay().getHeight() - TITLEBAR_HEIGHT;
		
		//size the controls relative to a 480x762 reference layout
		lp = new RelativeLayout.LayoutParams(width*66/480, height*60/762);
		// Multiplying before dividing keeps integer precision: on a 480 by 800 screen at density
		// 1.5 the allowance is 37 and height is 763, so the play button is 66 by 763*60/762 = 60
		// with a bottom margin of 763*30/762 = 30.
		lp.bottomMargin = height*30/762;
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		playButton.setLayoutParams(lp);
		
		RelativeLayout rllpm= (RelativeLayout)findViewById(R.id.rlLayoutForPlaymode);	
		lp = new RelativeLayout.LayoutParams(width*316/480, height*182/762);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		rllpm.setLayoutParams(lp);
		
		//shuffle icon setting
		shuffleButton = (ImageView)findViewById(R.id.btnShuffleMode);

		final int shwidth = width*44/480;
		// Twice a 31-unit reference height, so 762 pixels give 62; the play-mode button below uses
		// the same size.
		final int shheight = height*31*2/762;

		lp = new RelativeLayout.LayoutParams(shwidth, shheight);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		shuffleButton.setLayoutParams(lp);
		
		shuffleButton.setOnClickListener(new ShuffleClickListener(ControllerActivity.this));
		
		//playmode icon setting
		playModeButton = (ImageView)findViewById(R.id.btnPlayMode);
		
		final int pmwidth = width*44/480;
		final int pmheight = height*31*2/762;
		lp = new RelativeLayout.LayoutParams(pmwidth, pmheight);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		playModeButton.setLayoutParams(lp);
		
		playModeButton.setOnClickListener(new RepeatModeClickListener(ControllerActivity.this));

		musicPositionBar.setOnSeekBarChangeListener(new ProgressSeekListener(ControllerActivity.this));

		effectButton = (ImageView)findViewById(R.id.btnEffectActivity);

		effectButton.setOnClickListener(new EqualizerClickListener(ControllerActivity.this));
		listButton = (ImageView)findViewById(R.id.btnListGo);
		
		listButton.setOnClickListener(new NowPlayingClickListener(ControllerActivity.this));
		
		playButton.setOnClickListener(new PlayPauseClickListener(ControllerActivity.this));

		stopButton.setOnClickListener(new StopClickListener(ControllerActivity.this));

		prevButton.setOnClickListener(new PreviousClickListener(ControllerActivity.this));

		nextButton.setOnClickListener(new NextClickListener(ControllerActivity.this));
		
		eqPresetLabel = (TextView)findViewById(R.id.tvEQPreset);
		
		eqCanvas = (EQLineCanvasView)findViewById(R.id.cvEQPreset);
		eqCanvas.setOriginalBackground(R.drawable.main_eq_preset);
		eqCanvas.setTouchBackground(R.drawable.main_eq_preset_selection);
		eqCanvas.setLineWidth(1);
		eqCanvas.setLineColor(0xff158AB5);
		eqCanvas.setScreenPreView(true);
		
		eqCanvas.setOnClickListener(new EqPresetClickListener(ControllerActivity.this));
			
		volumeButton = (ImageView)findViewById(R.id.btnVolumeActivity);

		volumeButton.setOnClickListener(new VolumeEffectClickListener(ControllerActivity.this));
		
		currentIndex = getIntent().getIntExtra("index", 0);

		// The returned binding is kept so onDestroy can unbind; it is null-checked there.
		libraryBinding = ActivityUtils.bindToService(ControllerActivity.this, serviceConnection);

		Intent i = getIntent();

		// Marks a launch from the notification, which onBackPressed turns into a package restart.
		fromNotification = i.getBooleanExtra("isFromNotification", false);
		
		// Registered against a copy of this filter; onDestroy unregisters the same receiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.maven.audioplayer.metachanged");
		filter.addAction("com.maven.audioplayer.stopplaying");
		registerReceiver(metaChangedReceiver, new IntentFilter(filter));
	}
	
	/**
	 * Item ids 1, 4, 2, 5, 6 and MENU_EXIT are matched in onOptionsItemSelected; all share order
	 * 0, so they appear in the order added.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		installViewFactory();
		
		menu.add(0, 1, 0, R.string.menu_settings)
			.setIcon(R.drawable.ic_menu_settings);

		menu.add(0, 4, 0, R.string.menu_effect)
			.setIcon(R.drawable.ic_menu_effect);

		menu.add(0, 2, 0, R.string.menu_company_info)
			.setIcon(R.drawable.ic_menu_info);

		menu.add(0, 5, 0, R.string.song_information)
			.setIcon(R.drawable.ic_menu_songinfo);
		
		menu.add(0, 6, 0, R.string.ringtone_menu)
			.setIcon(R.drawable.ic_menu_ringtone);
		
		menu.add(0, MENU_EXIT, 0, R.string.menu_exit)
			.setIcon(R.drawable.ic_menu_exit);
		return true;
	}
	
	/**
	 * Tears down in order: quits the art looper, unregisters the receiver, marks a restart when
	 * the service is neither playing nor paused, unregisters the service callback, drops the
	 * service reference, unbinds, and finally restarts the package if restartApp is set.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		adView.c();

		albumArtWorker.quitLooper();
		unregisterReceiver(metaChangedReceiver);		

		if(playbackService != null) {
			try {
				if(!playbackService.isPlaying() && !playbackService.isPaused()) {
					restartApp = true;
				}
			}
			catch(RemoteException exception) {}
			
			if(serviceConnection != null) {
				try { playbackService.unregisterCallback(serviceCallback); } 
				catch (RemoteException ignore) {}
			}

			playbackService = null;
		}
		if (libraryBinding != null)
			ActivityUtils.unbindFromService(libraryBinding);

		if(restartApp == true)
		{
			final ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE); 
			// Runs only when restartApp was set, as on back from the notification or when the
			// service neither plays nor is paused.
			manager.restartPackage(getPackageName());
		}
	}

	/**
	 * Ids follow onCreateOptionsMenu. Exit always broadcasts the exit action; when a dialog
	 * builder is returned it shows the dialog and keeps the activity open, otherwise it finishes
	 * at once. Song info and ringtone act on the current audio id and return true, while the other
	 * cases go on to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case 1:
		{
			Intent intent = new Intent();
			intent.setClass(ControllerActivity.this, SettingsActivity.class);
			startActivity(intent);
			break;
		}
		case 2:
			startActivity(new Intent(ControllerActivity.this, CompanyInfoActivity.class));
			break;
		case MENU_EXIT:
		{
			AlertDialog.Builder exitDialog = ActivityUtils.createExitDialog(ControllerActivity.this);
			Intent intent = new Intent("com.maven.audioplayer.exit");
			if(exitDialog != null) {
				exitDialog.show();
				sendBroadcast(intent);
			} else {				
				sendBroadcast(intent);
				finish();
			}
			break;
		}
		case 4:
		{
			Intent intent = new Intent();		
			intent.setClass(ControllerActivity.this, EQEffectActivity.class);
			// Its result arrives in onActivityResult as REQUEST_EQUALIZER, which refreshes the
			// equalizer curve.
			startActivityForResult(intent, REQUEST_EQUALIZER);
			break;
		}
		case 5:
		{
			try {
				ActivityUtils.showSongInfo(ControllerActivity.this, playbackService.getAudioId());
			} catch(RemoteException exception) {}
			return true;
		}
		case 6:
		{
			try {
				ActivityUtils.setAsRingtone(ControllerActivity.this, playbackService.getAudioId());
			} catch(RemoteException exception) {}
			return true;
		}
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		ActivityUtils.handleResume(ControllerActivity.this);
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

}
