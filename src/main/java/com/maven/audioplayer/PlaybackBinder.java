/*
 * Serves the remote playback interface by reading and writing fields of one shared
 * PlaybackService. play starts a new PlaybackThread, while stop and pause only set stopRequested
 * or paused and then join the running thread, so it has left its loop before they return; next and
 * prev chain stop, moveTrack and play in that order. Queue methods edit service.songList and
 * playPos, metadata getters read the first row of service.cursor, and equalizer calls go to
 * MavenEffect.equalizer while presets and modes are saved through service.settings.
 */
package com.maven.audioplayer;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;

import com.maven.Maven.MavenEffect;
import com.maven.equalizer.EqualizerState;

class PlaybackBinder extends PlaybackServiceStub {
	
	final PlaybackService service;
	
	PlaybackBinder(PlaybackService service) {
		this.service = service;
	}
	
	/**
	 * Starts a new PlaybackThread on every call without checking decodeThread; next and prev run
	 * stop first so the previous thread has already ended.
	 */
	@Override public void play() {
		/* reset state */
		service.stopRequested = false;
		// After a pause the decoder is still open, so reopening is skipped and playback continues
		// where it left off; after stop, paused is false and the track is opened again.
		if (!service.paused)
			service.openTrack();
		service.paused = false;

		/* start playback thread */
		service.decodeThread = new PlaybackThread(service);
		service.decodeThread.start();
		
		/* show notification */
		String message = getTrackName();
		Notification notification = new Notification(R.drawable.icon_notification, message, System.currentTimeMillis());
		// Tapping the notification opens ControllerActivity with isFromNotification set to true.
		Intent notifyIntent = new Intent(service, ControllerActivity.class);
		notifyIntent.putExtra("isFromNotification", true);
		PendingIntent pintent = PendingIntent.getActivity(service, 0, notifyIntent, 0);
		notification.setLatestEventInfo(service, this.getArtistName(), message, pintent);
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		// The same id is used for notify and startForeground, so both refer to one ongoing
		// notification, which stopForeground(true) later removes.
		service.notificationManager.notify(R.string.remote_service_started, notification);
		service.startForeground(R.string.remote_service_started, notification);
		service.updateGUI("com.maven.audioplayer.playstatechanged");
	}

	/**
	 * Sets stopRequested so the playback thread leaves its loop, then waits until the thread has
	 * ended.
	 */
	@Override public void stop() {
		service.stopRequested = true;
		service.paused = false;
		service.currentPosition = 0;
        // Waits for the thread whatever its state, so a thread blocked for a moment still ends first.
        Thread thread = service.decodeThread;
        if (thread != null && thread.isAlive()) {
    			try {
    				thread.join();
    			} catch (InterruptedException e) {
    			}
        }
        service.stopForeground(true);
		service.updateGUI("com.maven.audioplayer.playstatechanged");
	}
	
	/**
	 * Pauses playback through paused, keeping the decoder open for a later play(). It does
	 * nothing if already paused or stopped.
	 */
	@Override public void pause(boolean immediate) {
		if (service.stopRequested || service.paused)
			return;
		
		// When immediate is false, marks a fade as pending; the playback thread then fades out over
		// up to 38 loop passes before exiting.
		if (!immediate) {
			service.stopForeground(true);
			service.fadePending = true;
		}
		// The playback thread checks paused on every pass; without a fade it breaks out, flushes
		// the track and leaves the decoder open for play.
		service.paused = true;
        Thread thread = service.decodeThread;
        if (thread != null && thread.isAlive()) {
    			try {
    				thread.join();
    			} catch (InterruptedException e) {
    			}
        }
		service.updateGUI("com.maven.audioplayer.playstatechanged");
	}
	
	@Override public boolean isEffectEnabled() {
		return service.effectEnabled;
	}

	@Override public void setPresetSelected(boolean selected) { service.settings.savePresetSelected(selected); }

	@Override public void playPrevious() {

	}

	@Override public int getBalance() { return service.settings.getBalanceMode(); }

	/* plays unless a pending resume was suppressed */
	@Override public void resume() {
		if (service.resumeSuppressed)
			service.resumeSuppressed = false;
		else
			play();
	}

	/**
	 * stop clears paused, so the play call that follows always reopens the track chosen by
	 * moveTrack(false).
	 */
	@Override public void prev() {
		stop();
		service.moveTrack(false);
		play();
	}

	@Override public String[] getUserPresetNames() { return service.settings.getUserPresetNames(); }

	@Override public boolean isPresetSelected() {
		return service.settings.isPresetSelected();
	}

	@Override public int[] getPresetBands(String userPresetName) {
		return service.settings.getUserPreset(userPresetName);
	}

	@Override public int getEqPresetIndex() { return service.settings.getEqPresetIndex(); }

	@Override public void seekTo(int millis) {
		// The cast to long comes before the multiply: 3,000,000 ms times 1000 is 3,000,000,000,
		// past the int limit. For 90,500 ms the decoder gets 90,500,000 microseconds and
		// currentPosition becomes 90 seconds.
		long timestamp = (long)millis*1000;
		service.currentPosition = millis/1000;

		Log.i("playerdev", "seekTo:: timestamp = " + timestamp);
		// The seek reaches the decoder only while paused is set.
		if (service.paused)
			service.decoder.seekTo(timestamp);
	}

	@Override public void saveUserPreset(String userPresetName) {
		// getBands(false) puts the equalizer type at index 0, so band i is copied from entry i + 1
		// and the type is not stored with the preset.
		int[] bands = new int[EqualizerState.BAND_COUNT];
		int[] typeAndBands = MavenEffect.equalizer.getBands(false);

		for(int i=0;i<bands.length;i++) {
			bands[i] = typeAndBands[i+1];
		}

		service.settings.saveUserPreset(userPresetName, bands);
	}

	@Override public void setEqPresetIndex(int index) { service.settings.saveEqPresetIndex(index); }
	/**
	 * Builds the 8-entry array the equalizer takes: index 0 is fixed at TYPE_CUSTOM, then the seven given
	 * bands. bands_in needs at least 7 entries.
	 */
	@Override public void setEqBands(int[] bands_in) {
		int[] bands_out = new int[EqualizerState.BAND_COUNT + 1];
		bands_out[0] = EqualizerState.TYPE_CUSTOM;
		for(int i=1;i<=EqualizerState.BAND_COUNT;i++) {
			bands_out[i] = bands_in[i-1];
		}

		MavenEffect.equalizer.setBands(bands_out);
		MavenEffect.equalizer.flush(false);
	}
	/**
	 * Balance and sub-volume step go to the live effect and to settings; treble is only saved.
	 */
	@Override public void setBalance(int balance) {
		service.effect.setBalanceMode(balance);
		service.settings.saveBalance(balance);
	}
	@Override public void setTreble(int treble) { service.settings.saveTreble(treble); }
	@Override public void setSubVolumeStep(int step) {
		service.effect.setSubVolumeStep(step);
		service.settings.saveSubVolumeStep(step);
	}
	
	@Override public void setRepeatMode(int mode) {
		service.repeatMode = mode; 
		service.settings.saveRepeatMode(service.repeatMode);
	}

	@Override public void setShuffle(boolean shuffle) { 
		service.shuffleMode = shuffle;
		service.settings.saveShuffle(service.shuffleMode);
	}
	
	@Override public void setMediaButtonEnabled(boolean enable) { this.service.useMediaButton = enable; }

	@Override public void applyCustomBands(boolean keepCurrent) {
		// When false, reloads the equalizer from getBands(true) with index 0 forced to TYPE_CUSTOM before
		// applying.
		if(!keepCurrent) {
			int[] eqBandLevels = MavenEffect.equalizer.getBands(true);
			eqBandLevels[0] = EqualizerState.TYPE_CUSTOM;

			MavenEffect.equalizer.setBands(eqBandLevels);
		}
		// Applied in both cases; keepCurrent only decides whether the stored bands are reloaded
		// first.
		MavenEffect.equalizer.flush(true);
	}
	
	@Override public void setEffectMode(boolean enable) {
		// Acts only when the requested state differs. Enabling reinitializes the effect and
		// reapplies the type held at equalizer entry 0; disabling clears the flag without touching
		// the effect.
		if(enable != this.service.effectEnabled) {
			if(enable) {
				if(!this.service.effectEnabled) {
					this.service.effect.MavenInit();
				}
				this.service.effectEnabled = true;
				MavenEffect.equalizer.setType(MavenEffect.equalizer.getValue(0, true));
				MavenEffect.equalizer.apply();
			}
			else {
				this.service.effectEnabled = false;
			}
		}
	}

	@Override public void flushEqualizer(boolean save) {
		// When not saving, the type is reset from equalizer entry 0 before flush(false).
		if(!save) {
			MavenEffect.equalizer.setType(MavenEffect.equalizer.getValue(0, true));
		}
		MavenEffect.equalizer.flush(save);
	}
	
	/**
	 * The playback thread reads useFadeOut on every pass as one of the conditions for fading out
	 * on pause or stop.
	 */
	@Override public void setUseFadeOut(boolean useFadeout) { this.service.useFadeOut = useFadeout; }
	@Override public void setUseAutoPause(boolean autoPause) { this.service.useAutoPause = autoPause; }
	@Override public void setUseMediaButton(boolean enable) { this.service.useMediaButton = enable; }

	@Override public void enqueue(long[] songList) {
		// Builds a new array of both lengths: a queue [a, b] plus [c] becomes [a, b, c]. Unlike
		// setQueue, it neither saves the list nor broadcasts a change, and playPos is untouched.
		long[] tempSongList = new long[this.service.songList.length + songList.length];
		for(int i=0;i<this.service.songList.length;i++) {
			tempSongList[i] = this.service.songList[i];
		}
		for(int i=this.service.songList.length;i<tempSongList.length;i++) {
			tempSongList[i] = songList[i-this.service.songList.length];
		}

		this.service.songList = tempSongList;
	}
	
	@Override public void setQueue(long[] songList) {
        // Keeps the caller's array itself, then saves it under the key songList and sends
        // metachanged; playPos is not reset.
        this.service.songList = songList;
        this.service.settings.saveLongArray("songList", this.service.songList);
		this.service.updateGUI("com.maven.audioplayer.metachanged");
	}

	@Override public void next() {
		stop();
		service.moveTrack(true);
		play();
	}

	/**
	 * Sets playPos with no range check and no GUI broadcast; setPlayingIndex also broadcasts
	 * metachanged.
	 */
	@Override public void setQueueIndex(int queueIndex) { service.playPos = queueIndex; }

	/* moves the entry at "from" to "to", keeping the playing index on the same song */
	@Override public void moveQueueItem(int from, int to) {
		int length = this.service.songList.length;
		// Locks on the binder, the same monitor used by removeFromQueue and the cursor getters.
		synchronized(this) {
			// Indices past the end are clamped to the last slot, so moving to 99 in a 4-entry
			// queue moves to index 3.
			if (from >= length)
				from = length - 1;
			if (to >= length)
				to = length - 1;

			// Shifts the entries between from and to down one slot: from 1 to 3 on [A, B, C, D]
			// gives [A, C, D, B], and a playPos of 2 on C becomes 1.
			if (from < to) {
				long songId = this.service.songList[from];
				for (int i = from; i < to; i++) {
					this.service.songList[i] = this.service.songList[i + 1];
				}
				this.service.songList[to] = songId;
				if (this.service.playPos == from)
					this.service.playPos = to;
				else if (this.service.playPos >= from && this.service.playPos <= to)
					this.service.playPos--;
			}
			else if (to < from) {
				// Shifts the other way: from 3 to 1 on [A, B, C, D] gives [A, D, B, C], and a
				// playPos of 1 on B becomes 2.
				long songId = this.service.songList[from];
				for (int i = from; i > to; i--) {
					this.service.songList[i] = this.service.songList[i - 1];
				}
				this.service.songList[to] = songId;
				if (this.service.playPos == from)
					this.service.playPos = to;
				else if (this.service.playPos >= to && this.service.playPos <= from)
					this.service.playPos++;
			}
			// Sent even when from equals to and nothing moved.
			this.service.updateGUI("com.maven.audioplayer.queuechanged");
		}
	}

	/**
	 * Indices below 13 name built-in EQList entries; 13 and above index user presets from 0, so
	 * index 15 gives userPresetNames[2]. "USERSET" is returned when isPresetSelected is false or
	 * there is no user name at that index.
	 */
	@Override public String getEffectName() {
		String[] nativeEQNames = service.getResources().getStringArray(R.array.EQList);
		String[] userPresetNames = new String[0]; String presetName = "";
		int presetIndex = 0; boolean presetSelected = true;

		try {
			// If one of these calls throws, the remaining defaults stay, so presetIndex 0 with
			// presetSelected true yields nativeEQNames[0].
			userPresetNames = service.binder.getUserPresetNames();
			presetIndex = service.binder.getEqPresetIndex();
			presetSelected = service.binder.isPresetSelected();
		} catch(RemoteException e) { }

		if(!presetSelected) { presetName = "USERSET"; }
		else {
			if(presetIndex < 13) { presetName = nativeEQNames[presetIndex]; }
			else {
				if(userPresetNames == null || presetIndex-13 >= userPresetNames.length) { presetName = "USERSET"; }
				else {
					presetName = userPresetNames[presetIndex-13];
				}
			}
		}

		return presetName;
	}

	@Override public int getQueuePosition() { return this.service.playPos; }

	@Override public int removeFromQueue(long songId) {
		int removedCnt = 0;
		synchronized(this) {
			// The loop rereads songList.length each pass, and i-- makes index i be tested again
			// after removeSongs(i, i), so whatever entry then sits there is checked too.
			for (int i = 0; i < this.service.songList.length; i++) {
				if (this.service.songList[i] == songId) {
					removedCnt += service.removeSongs(i, i);
					i--;
				}
			}
		}

		// queuechanged is sent only when something was removed; removedCnt adds up what
		// removeSongs returns.
		if(removedCnt > 0){
			service.updateGUI("com.maven.audioplayer.queuechanged");
		}
		return removedCnt;
	}
	
	@Override public void setEqType(int type) {
		MavenEffect.equalizer.setType(type);
		MavenEffect.equalizer.flush(true);
	}
	
	@Override public long[] getQueue() { return this.service.songList; }
	@Override public int getSubVolumeStep() { return this.service.settings.getSubVolumeStep(); }
	@Override public long getNextSongId() {
		// Reads only the next slot; repeatMode and shuffleMode are not consulted. With playPos 4
		// in a 5-entry queue, index 5 is out of range and 0 is returned.
		long songId = 0; int index = this.service.playPos + 1;
		if (this.service.songList != null && this.service.songList.length > index)
			songId = this.service.songList[index];

		return songId;
	}
	@Override public long getQueueAlbumId() {
		// Reads the album id from the first row of unusedCursor, or returns -1 when there is none.
		synchronized(this) {
			if (this.service.unusedCursor == null)
				return -1L;
			
			this.service.unusedCursor.moveToFirst();
            return this.service.unusedCursor.getLong(service.unusedCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
		}
	}

	@Override public int getPlayingIndex() { return this.service.playPos; }
	
	@Override public long getAudioId() {
		long songId = 0;
		// Returns 0 when there is no list or playPos lies outside it, as with playPos -1.
		if (this.service.songList != null && this.service.playPos >= 0 && this.service.songList.length > this.service.playPos)
			songId = this.service.songList[this.service.playPos];

		return songId;
	}
	
	@Override public long getAlbumId() {
		// This and each later getter that reads service.cursor locks the binder, returns -1 or
		// null when the cursor is null, and otherwise reads the named MediaStore column from the
		// first row; getColumnIndexOrThrow throws if that column is absent.
		synchronized(this) {
			if (this.service.cursor == null)
				return -1L;

			this.service.cursor.moveToFirst();
            return this.service.cursor.getLong(service.cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
		}
	}

	@Override public boolean isPlaying() {
		// A paused service has no live thread, since pause joins it after it leaves its loop, so
		// this is false while paused.
		if (this.service.decodeThread != null && this.service.decodeThread.isAlive())
			return true;
		else
			return false;
	}
	@Override public boolean isPaused() { return this.service.paused; }

	@Override public String getAlbumName() {
		synchronized(this) {
			if (this.service.cursor == null)
				return null;
			
			this.service.cursor.moveToFirst();
            return this.service.cursor.getString(service.cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
		}
	}
	
	@Override public String getArtistName() {
		synchronized(this) {
			if (this.service.cursor == null)
				return null;
			
			this.service.cursor.moveToFirst();
            return this.service.cursor.getString(service.cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
		}
	}
	
	@Override public long getArtistId() {
		synchronized(this) {
			if (this.service.cursor == null)
				return -1L;

			this.service.cursor.moveToFirst();
            return this.service.cursor.getLong(service.cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID));
		}	
	}
	
	@Override public String getTrackName() {
		synchronized(this) {
			if (this.service.cursor == null)
				return null;

			this.service.cursor.moveToFirst();
            return this.service.cursor.getString(service.cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
		}
	}
	
	@Override public int getTrackLength() {
		synchronized(this) {			
			if (this.service.cursor == null)
				return -1;

			this.service.cursor.moveToFirst();
            return this.service.cursor.getInt(service.cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
		}
	}
	
	@Override public boolean setPlayingIndex(int index) {
		// Reports whether the index differed, yet broadcasts metachanged either way and does not
		// open the new track.
		boolean changed = index != this.service.playPos;
		this.service.playPos = index;
		this.service.updateGUI("com.maven.audioplayer.metachanged");
		return changed;
	}
	
	/**
	 * currentPosition is set in seconds by seekTo and from decoder.getCurrentPosition by the
	 * playback thread.
	 */
	@Override public int getPositionSeconds() { return this.service.currentPosition; }
	@Override public int getRepeatMode() { return this.service.repeatMode; }
	@Override public boolean isShuffleOn() { return this.service.shuffleMode; }
	@Override public boolean isStarted() { return this.service.effectEnabled; }
	@Override public int getEqType() {
		return MavenEffect.equalizer.getValue(0, true);
	}
	/**
	 * band_index goes straight to getValue, where index 0 holds the type, as getEqType shows.
	 */
	@Override public int getEqBand(int band_index) {
		return MavenEffect.equalizer.getValue(band_index, true);
	}
	
	/**
	 * unregisterCallback removes the callback from service.callbacks, and registerCallback adds
	 * it. A null callback is ignored by both.
	 */
	@Override public void unregisterCallback(IRemoteServiceCallback callback) {
		if (callback == null)
			return;
		
		this.service.callbacks.unregister(callback);
	}
	
	@Override public void registerCallback(IRemoteServiceCallback callback) { 
		if (callback == null)
			return;
		
		this.service.callbacks.register(callback);
	}
}
