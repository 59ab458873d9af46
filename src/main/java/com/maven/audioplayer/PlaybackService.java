/*
 * An Android service that plays a media-store queue by opening each track with a Decoder and
 * streaming 16-bit PCM through an AudioTrack. onCreate restores the queue, position, repeat and
 * shuffle modes and effect settings from saved preferences, registers the command, headset,
 * media-button and outgoing-call receivers and the call-state listener, and takes a partial wake
 * lock; onDestroy releases and unregisters these. Commands from onStartCommand are forwarded to
 * the binder. Track changes reach listeners through updateGUI, which broadcasts the current
 * track's metadata and notifies both home-screen widgets. The queue, position and per-track cursor
 * are shared by all these methods, and removeSongs and the cursor getters hold the service's
 * monitor while they use them.
 */
package com.maven.audioplayer;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.Arrays;

import com.maven.Decoder.Decoder;
import com.maven.InfoClass.EqualizerSource;
import com.maven.Maven.MavenEffect;
import com.maven.list.ActivityUtils;
import com.maven.widget.MediaAppWidgetProvider_4x1;
import com.maven.widget.MediaAppWidgetProvider_4x2;

/**
 * Holds the play queue as media-store ids in songList, with playPos as the index of the current
 * track, and reacts to headset, media-button, call and command broadcasts.
 */
public class PlaybackService extends Service {
	/**
	 * Broadcast actions for listeners; removeSongs passes a literal equal to ACTION_META_CHANGED
	 * to updateGUI rather than the constant.
	 */
	public static final String ACTION_PLAYSTATE_CHANGED = "com.maven.audioplayer.playstatechanged";
	public static final String ACTION_META_CHANGED = "com.maven.audioplayer.metachanged";
	public static final String ACTION_QUEUE_CHANGED = "com.maven.audioplayer.queuechanged";
	public static final String ACTION_STOP_PLAYING = "com.maven.audioplayer.stopplaying";
	public static final String ACTION_EFFECT_CHANGED = "com.maven.audioplayer.effectchanged";

	/**
	 * A SERVICE_CMD intent carries its command in the CMD_NAME extra; onStartCommand matches
	 * either that extra or the dedicated action strings, using literals equal to these constants.
	 */
	public static final String SERVICE_CMD = "com.maven.audioplayer.musicservicecommand";
	public static final String CMD_NAME = "command";
	public static final String CMD_TOGGLE_PAUSE = "togglepause";
	public static final String CMD_STOP = "stop";
	public static final String CMD_PAUSE = "pause";
	public static final String CMD_PREVIOUS = "previous";
	public static final String CMD_NEXT = "next";
	public static final String TOGGLE_PAUSE_ACTION = "com.maven.audioplayer.musicservicecommand.togglepause";
	public static final String PAUSE_ACTION = "com.maven.audioplayer.musicservicecommand.pause";
	public static final String PREVIOUS_ACTION = "com.maven.audioplayer.musicservicecommand.prev";
	public static final String NEXT_ACTION = "com.maven.audioplayer.musicservicecommand.next";
	public static final String EFFECT_ACTION = "com.maven.audioplayer.musicservicecommand.effect";
	public static final String EXIT_ACTION = "com.maven.audioplayer.exit";

	/**
	 * onCreate registers the headset receiver for the same action string as a literal.
	 */
	private static final String BLUETOOTH_HEADSET_STATE_CHANGED = "android.bluetooth.headset.action.STATE_CHANGED";
	private static final String BLUETOOTH_HEADSET_EXTRA_STATE = "android.bluetooth.headset.extra.STATE";

	static final int MSG_DECODE_ERROR = 3;
	static final int MSG_TRACK_CHANGED = 9;
	static final int MSG_PLAYBACK_STARTED = 11;
	static final int MSG_BECOMING_NOISY = 12;

	AudioManager audioManager;
	TelephonyManager telephonyManager;

	MavenEffect effect;
	SharedPreferences preferences;

	EqualizerSource settings;
	NotificationManager notificationManager;
	MediaAppWidgetProvider_4x1 widget4x1 = MediaAppWidgetProvider_4x1.getInstance();
	MediaAppWidgetProvider_4x2 widget4x2 = MediaAppWidgetProvider_4x2.getInstance();

	boolean pausedByHeadset;
	boolean useMediaButton;
	boolean useAutoPause;
	boolean useFadeOut;
	boolean stopRequested = false;
	boolean serviceInUse = false;

	/**
	 * Binder clients' callbacks; onDestroy kills the list.
	 */
	final RemoteCallbackList callbacks = new RemoteCallbackList();
	int playPos = 0;

	AudioTrack audioTrack;
	Decoder decoder;
	/**
	 * Columns fetched for the current track: openTrack reads "_data", and the getters read
	 * "title", "artist", "_id" and "album_id".
	 */
	public static String[] PROJECTION = new String[] { "_id", "title", "artist",
			"album", "_data", "duration", "album_id", "mime_type", "artist_id" };

	byte[] buffer;
	int minBufferSize;
	/**
	 * Static, so it belongs to the class; created and acquired in onCreate, released in onDestroy.
	 */
	private static PowerManager.WakeLock wakeLock = null;
	Thread decodeThread;
	boolean audioStarted = false;
	boolean paused = false;
	boolean endOfStream = false;
	boolean fadePending = false;
	boolean decodeError = false;
	int seekTarget = 0;
	int currentPosition = 0;
	// 0: no repeat, 1: repeat current track, 2: repeat all
	int repeatMode = 2;
	boolean shuffleMode = false;
	boolean keepPlaying = true;
	String filePath = "";
	int errorCode = 0;
	boolean effectChanged = false;
	/**
	 * Stays null until onCreate loads the saved queue or falls back to every song id.
	 */
	long[] songList = null;
	Cursor cursor = null;
	boolean queueChanged = false;
	Cursor unusedCursor = null;
	boolean neverStarted = true;
	int writtenSamples = 0;
	boolean effectEnabled = false;
	boolean resumeSuppressed = false;

	/**
	 * Each receiver and listener gets this service at construction; onCreate registers them and
	 * onDestroy unregisters them.
	 */
	private BroadcastReceiver commandReceiver = new MusicCommandReceiver(this);
	private BroadcastReceiver outgoingCallReceiver = new IntentLogReceiver(this);
	private PhoneStateListener phoneStateListener = new CallStateListener(this);
	BroadcastReceiver mediaButtonReceiver = new MediaButtonReceiver(this);
	BroadcastReceiver headsetReceiver = new HeadsetReceiver(this);
	final PlaybackServiceStub binder = new PlaybackBinder(this);
	final Handler handler = new CallbackHandler(this);

	/**
	 * Removes the tracks from first to last (inclusive) from the play list and
	 * returns how many were removed.
	 */
	final int removeSongs(int first, int last) {
		int length = this.songList.length;
		synchronized (this) {
			// An inverted range removes nothing and returns 0; otherwise the bounds are clamped to
			// the list.
			if (last >= first) {
				if (first < 0)
					first = 0;
				if (last >= length)
					last = length - 1;
				boolean currentRemoved;
				// If the current track falls inside the range, playback moves to the track that
				// slides into its slot; a current track after the range shifts down by the range
				// size, e.g. with 5 tracks, removing 1..3 moves playPos 4 to 1.
				if ((first <= this.playPos) && (this.playPos <= last)) {
					this.playPos = first;
					currentRemoved = true;
				} else {
					if (this.playPos > last)
						this.playPos -= last - first + 1;
					currentRemoved = false;
				}
				// Shifts the tracks after last down to start at first, then drops the freed tail.
				int tail = length - last - 1;
				for (int k = 0; k < tail; ++k) {
					this.songList[first + k] = this.songList[last + 1 + k];
				}
				// Removing 1..3 from 5 tracks leaves 5 - 3 = 2 entries.
				int remaining = length - (last - first + 1);
				this.songList = Arrays.copyOf(this.songList, remaining);
				if (currentRemoved) {
					// An emptied queue stops playback, marks playPos as -1 and closes the track
					// cursor, so the getters then return null.
					if (remaining == 0) {
						try {
							this.binder.stop();
						} catch (RemoteException e) {
						}
						this.playPos = -1;
						if (this.cursor != null) {
							this.cursor.close();
							this.cursor = null;
						}
					} else {
						// Removing the last tracks can leave playPos past the end, so it wraps to
						// the first track, e.g. removing 3..4 of 5 leaves playPos 3 with only 3
						// entries, and it becomes 0.
						if (this.playPos >= remaining)
							this.playPos = 0;
						try {
							// The replacement track is restarted only if the removed one was
							// playing.
							boolean wasPlaying = this.binder.isPlaying();
							this.binder.stop();
							if (wasPlaying)
								this.binder.play();
						} catch (RemoteException e) {
						}
					}
					updateGUI("com.maven.audioplayer.metachanged");
				}
				// Counts the clamped range, so removeSongs(-2, 10) on 5 tracks returns 5.
				return last - first + 1;
			}
			return 0;
		}
	}

	/**
	 * Fills the intent from the binder's current track; if a binder call throws, the broadcast
	 * still goes out with the extras added before it, and both widgets get the same action.
	 */
	void updateGUI(String action) {
		Intent intent = new Intent(action);
		try {
			intent.putExtra("id", Long.valueOf(this.binder.getAudioId()));
			intent.putExtra("artist", this.binder.getArtistName());
			intent.putExtra("album", this.binder.getAlbumName());
			intent.putExtra("track", this.binder.getTrackName());
			intent.putExtra("playing", this.binder.isPlaying());
		} catch (RemoteException e) {
		}
		sendBroadcast(intent);
		this.widget4x1.notifyChange(this, action);
		this.widget4x2.notifyChange(this, action);
	}

	/**
	 * Moves playPos one step and wraps it at either end; unlike skipToNext, repeat mode 1 also
	 * moves here. Forward with 4 tracks, 3 becomes 0 in every repeat mode.
	 */
	void moveTrack(boolean forward) {
		int length = this.songList.length;
		if (forward) {
			if (!this.shuffleMode) {
				this.playPos = (1 + this.playPos);
				switch (this.repeatMode) {
				case 0:
					if (this.playPos == length)
						this.playPos = 0;
					break;
				case 1:
				case 2:
					this.playPos %= length;
					break;
				default:
					break;
				}
			} else {
				// Math.random() is in [0, 1), so the index is 0 to length - 1, and the same track
				// can be chosen again.
				this.playPos = ((int) (length * Math.random()));
			}
		} else if (!this.shuffleMode) {
			this.playPos = (-1 + this.playPos);
			switch (this.repeatMode) {
			case 0:
				// With no repeat, going back from the first track stays on it, while modes 1 and 2
				// wrap to the last track, e.g. 0 becomes length - 1.
				if (this.playPos == -1)
					this.playPos = 0;
				break;
			case 1:
			case 2:
				if (this.playPos == -1) {
					this.playPos = (length + this.playPos);
					break;
				}
				this.playPos %= length;
				break;
			default:
				break;
			}
		} else {
			this.playPos = ((int) (length * Math.random()));
		}
	}

	/**
	 * Builds a fresh Decoder for each track. Failures set decodeError instead of throwing, and
	 * opening continues after them.
	 */
	final void openTrack() {
		this.decoder = new Decoder();
		if (this.decoder.initDecoder() < 0)
			this.decodeError = true;
		// playPos must be a valid index into songList. The previous track's cursor is closed once
		// replaced.
		Cursor previous = this.cursor;
		this.cursor = ActivityUtils.query(this,
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, "_id="
						+ this.songList[this.playPos], null, null);
		if (previous != null)
			previous.close();
		// The cursor holds only the row whose _id matches, so its first row gives the track's file
		// path.
		this.cursor.moveToFirst();
		this.filePath = this.cursor.getString(this.cursor.getColumnIndex("_data"));
		if (this.decoder.setDataSource(this.filePath) < 0)
			this.decodeError = true;
		// mp3, vorbis, pcm_s16le and flac are accepted; wmav2 sets errorCode 102, and any other
		// codec sets 199.
		String codecName = this.decoder.getCodecName();
		if (!codecName.equals("mp3") && !codecName.equals("vorbis")) {
			if (codecName.equals("wmav2")) {
				this.decodeError = true;
				this.errorCode = 102;
			} else if (!codecName.equals("pcm_s16le") && !codecName.equals("flac")) {
				this.decodeError = true;
				this.errorCode = 199;
			}
		}

		// onPlaybackReady has an empty body, so this call and the one below have no effect.
		onPlaybackReady();
		// The AudioTrack takes its rate and channels from the decoder, so it must be built after
		// setDataSource.
		initAudioTrack();
		// A new 288000-byte output buffer is allocated for each track.
		this.buffer = new byte[288000];
		this.decoder.initPacket();
		onPlaybackReady();

		// Saving the index lets onCreate restore the same track through getPosition.
		this.settings.savePosition(this.playPos);
	}

	private void initAudioTrack() {
		// The track streams 16-bit PCM as music, with four times the minimum buffer, e.g.
		// 4 x 3528 = 14112 bytes.
		this.minBufferSize = AudioTrack.getMinBufferSize(this.decoder.getFrequency(),
				this.decoder.getChannelConfig(this.decoder.getChannels()), AudioFormat.ENCODING_PCM_16BIT);
		this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, this.decoder.getFrequency(),
				this.decoder.getChannelConfig(this.decoder.getChannels()), AudioFormat.ENCODING_PCM_16BIT,
				4 * this.minBufferSize, AudioTrack.MODE_STREAM);
	}

	final void onPlaybackReady() {
	}

	/**
	 * Sets keepPlaying and decides the next track. No repeat keeps playPos and clears keepPlaying.
	 * Repeat 1 keeps the current track. Repeat 2 advances and wraps, e.g. 2 becomes 0 with 3
	 * tracks, or picks a random index when shuffling. Shuffle is used only in mode 2 here, and any
	 * other mode value leaves playPos one higher.
	 */
	final void skipToNext() {
		int length = this.songList.length;
		this.keepPlaying = true;
		this.playPos = (1 + this.playPos);
		switch (this.repeatMode) {
		case 0:
			this.keepPlaying = false;
			this.playPos -= 1;
			break;
		case 1:
			this.playPos -= 1;
			break;
		case 2:
			if (!this.shuffleMode) {
				this.playPos %= length;
				break;
			}
			this.playPos = ((int) (length * Math.random()));
			break;
		default:
			break;
		}
	}

	/**
	 * Returns null when no track is loaded. Otherwise it rewinds to the cursor's single row, under
	 * the same lock removeSongs uses to close it.
	 */
	public String getTitle() {
		String str = null;
		synchronized (this) {
			if (this.cursor == null)
				return str;
			this.cursor.moveToFirst();
			str = this.cursor.getString(this.cursor.getColumnIndexOrThrow("title"));
		}
		return str;
	}

	public String getArtist() {
		String str = null;
		synchronized (this) {
			if (this.cursor == null)
				return str;
			this.cursor.moveToFirst();
			str = this.cursor.getString(this.cursor.getColumnIndexOrThrow("artist"));
		}
		return str;
	}

	/**
	 * Looks up artwork by the track's _id and album_id; returns null when no track is loaded.
	 */
	public Bitmap getAlbumArt() {
		Bitmap bitmap = null;
		synchronized (this) {
			if (this.cursor == null)
				return bitmap;
			this.cursor.moveToFirst();
			bitmap = ActivityUtils.getArtwork(this,
					this.cursor.getLong(this.cursor.getColumnIndexOrThrow("_id")),
					this.cursor.getLong(this.cursor.getColumnIndexOrThrow("album_id")));
		}
		return bitmap;
	}

	/**
	 * Playing means the decode thread runs, neither at the stream's end nor paused.
	 */
	public boolean isPlaying() {
		return this.decodeThread != null && this.decodeThread.isAlive() && !this.endOfStream && !this.paused;
	}

	/**
	 * Falls back to "EQ" when the binder call throws.
	 */
	public String getEffectName() {
		String str = "EQ";
		try {
			str = this.binder.getEffectName();
		} catch (RemoteException e) {
		}
		return str;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	@Override
	public void onCreate() {
		this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// The "SaveModule" store backs queue, position, repeat, shuffle and effect settings for
		// the whole service.
		this.settings = new EqualizerSource(getSharedPreferences("SaveModule", Context.MODE_PRIVATE));
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Each option defaults to on when it has never been saved.
		this.useAutoPause = this.preferences.getBoolean("use_autopause", true);
		this.useMediaButton = this.preferences.getBoolean("use_mediabutton", true);
		this.useFadeOut = this.preferences.getBoolean("use_fadeout", true);
		IntentFilter commandFilter = new IntentFilter();
		commandFilter.addAction(SERVICE_CMD);
		commandFilter.addAction(TOGGLE_PAUSE_ACTION);
		commandFilter.addAction(PAUSE_ACTION);
		commandFilter.addAction(NEXT_ACTION);
		commandFilter.addAction(PREVIOUS_ACTION);
		registerReceiver(this.commandReceiver, commandFilter);
		// The effect is set up from saved settings before the binder applies the saved effect
		// mode.
		this.effect = new MavenEffect();
		this.effect.init(this.settings);
		this.effect.setSubVolumeStep(this.settings.getSubVolumeStep());
		this.effect.setBalanceMode(this.settings.getBalanceMode());
		MavenEffect.equalizer.setType(MavenEffect.equalizer.getValue(0, true));
		MavenEffect.equalizer.apply();
		try {
			this.binder.setEffectMode(this.settings.getEffectMode());
		} catch (RemoteException e) {
		}
		// Restores the saved queue, or else queues every song in the media store.
		this.songList = this.settings.loadLongArray("songList");
		if (this.songList == null)
			this.songList = ActivityUtils.getAllSongIds(this);
		this.playPos = this.settings.getPosition();
		// The track cursor is opened only for a non-empty queue, and the restored position must
		// index into it.
		if ((this.songList != null) && (this.songList.length != 0))
			this.cursor = getContentResolver().query(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
					"_id=" + this.songList[this.playPos], null, null);
		this.repeatMode = this.settings.getRepeatMode();
		this.shuffleMode = this.settings.getShuffleMode();
		IntentFilter headsetFilter = new IntentFilter();
		headsetFilter.addAction("android.intent.action.HEADSET_PLUG");
		headsetFilter.addAction("android.bluetooth.headset.action.STATE_CHANGED");
		headsetFilter.addAction("android.intent.action.MEDIA_BUTTON");
		headsetFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
		headsetFilter.setPriority(Integer.MAX_VALUE);
		// This second call overrides the first, so the headset filter's priority is 1001.
		headsetFilter.setPriority(1001);
		getApplicationContext().registerReceiver(this.headsetReceiver,
				headsetFilter);
		IntentFilter outgoingCallFilter = new IntentFilter();
		outgoingCallFilter.addAction("android.intent.action.NEW_OUTGOING_CALL");
		getApplicationContext().registerReceiver(this.outgoingCallReceiver,
				outgoingCallFilter);
		IntentFilter mediaButtonFilter = new IntentFilter();
		mediaButtonFilter.addAction("android.intent.action.MEDIA_BUTTON");
		// Media-button intents are also caught by a separately registered receiver at the highest
		// priority.
		mediaButtonFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(this.mediaButtonReceiver, mediaButtonFilter);
		this.telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		// Listens for call-state changes; onDestroy stops listening.
		this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		this.audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A partial wake lock keeps the CPU running with the screen off. Without reference
		// counting, a single release frees it however often it was acquired.
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
		wakeLock.setReferenceCounted(false);
		// Because reference counting is off, this one acquire is undone by the single release in
		// onDestroy.
		if (wakeLock != null)
			wakeLock.acquire();
	}

	@Override
	public void onDestroy() {
		stopForeground(true);
		if (wakeLock != null)
			wakeLock.release();
		unregisterReceiver(this.commandReceiver);
		unregisterReceiver(this.mediaButtonReceiver);
		getApplicationContext().unregisterReceiver(this.headsetReceiver);
		getApplicationContext().unregisterReceiver(this.outgoingCallReceiver);
		this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
		// Cancels the notification posted with this string resource as its id.
		this.notificationManager.cancel(R.string.remote_service_started);
		this.callbacks.kill();
		if (this.cursor != null) {
			this.cursor.close();
			this.cursor = null;
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.neverStarted = false;
		if (intent != null) {
			String action = intent.getAction();
			String command = intent.getStringExtra(CMD_NAME);
			try {
				if ((!"next".equals(command))
						&& (!"com.maven.audioplayer.musicservicecommand.next"
								.equals(action))) {
					if ((!"previous"
							.equals(command))
							&& (!"com.maven.audioplayer.musicservicecommand.prev"
									.equals(action))) {
						if (("togglepause"
								.equals(command))
								|| ("com.maven.audioplayer.musicservicecommand.togglepause"
										.equals(action))) {
							// Toggling starts playback when not playing and pauses it otherwise.
							if (!this.binder.isPlaying())
								this.binder.play();
							else
								this.binder.pause(false);
						} else {
							if (("pause".equals(command))
									|| ("com.maven.audioplayer.musicservicecommand.pause"
											.equals(action))) {
								this.binder.pause(false);
							} else if ("stop".equals(command))
								this.binder.stop();
							else
								return START_NOT_STICKY;
						}
					} else
						this.binder.prev();
				} else
					this.binder.next();
			} catch (RemoteException e) {
			}
		}
		// Asks the system to recreate the service after it is killed, with a null intent.
		// Unrecognised commands ask for no restart instead.
		return START_STICKY;
	}
}
