package com.maven.audioplayer;

import android.os.RemoteException;

import com.maven.Maven.MavenEffect;

class PlaybackThread extends Thread {
	
	final PlaybackService service;
	
	public PlaybackThread(PlaybackService service) {
		super();
		this.service = service;
	}

	@Override
    public void run() {
        // setThreadPriority(int) applies to the calling thread, so it is called here, on this one.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		this.service.endOfStream = false;
		
		this.service.effect.MavenContentProperty(this.service.decoder.getFrequency(), this.service.decoder.getChannels());
		this.service.effect.MavenInit();

		if(this.service.useFadeOut && this.service.fadePending)
			this.service.effect.setFadeSetMode(1, 1);			
		else
			this.service.effect.setFadeSetMode(0, 1);
		
		this.service.fadePending = false;
		// Limits a fade to 38 passes. On stop every pass sets fade mode 2; on pause only the first
		// pass does.
		int fadeOutCtr = 38;
		while(true) {
			// fadePending was cleared above, so fade branches run only if it is set again during
			// the loop, as pause(false) does.
			if(this.service.stopRequested) {	
				if(this.service.useFadeOut && fadeOutCtr != 0 && this.service.fadePending) {
					this.service.effect.setFadeSetMode(2, 1);
					fadeOutCtr--;
				}
				else {	
					this.service.currentPosition = 0;
					break;
				}		
			}

			if (this.service.paused) {
				if(this.service.useFadeOut && fadeOutCtr != 0 && this.service.fadePending) {
					if(fadeOutCtr == 38)
					{
						fadeOutCtr--;
						this.service.effect.setFadeSetMode(2, 1);					
					}
					else {
						fadeOutCtr--;
					}
				}
				else {
					break;
				}
			}
			
			if (this.service.decodeError) {
				break;
			}
			
			int readSize = this.service.decoder.getDecodedBuffer(this.service.buffer, this.service.buffer.length);
			
			if (readSize < 0) {
				// -2 ends the stream and -10 to -16 flag an error. Any other negative continues
				// with readSize 16, converting the first 16 bytes of the buffer.
				if (readSize == -2) { /* end of stream */
					this.service.endOfStream = true;
					break;
				} else if (readSize >= -16 && readSize <= -10) { /* negative value for error code */
					this.service.decodeError = true;
					break;
				}
				
				readSize = 16;
			}
			
			/* little-endian bytes to 16-bit samples */
			short[] shortBuffer = new short[readSize / 2];
			// Little-endian pairs: bytes 0x34 then 0x12 give 0x1234. With an odd readSize the last
			// byte is dropped.
			for (int i = 0; i < readSize - 1; i += 2) {
				shortBuffer[i / 2] = (short) (((this.service.buffer[i + 1] & 0xff) << 8)
						| (this.service.buffer[i] & 0xff));
			}
			
			if (readSize > 0)
				MavenEffect.MavenSoundProcess(shortBuffer, shortBuffer.length/2);
			
			if (this.service.audioTrack != null) {
				this.service.writtenSamples += this.service.audioTrack.write(shortBuffer, 0, shortBuffer.length);
			}
			
            // Playback starts once the written samples reach twice minBufferSize. Message 11 then
            // notifies callbacks.
            if (!this.service.audioStarted) {
                if (this.service.writtenSamples >= this.service.minBufferSize * 2) {
                    this.service.audioTrack.play();
                    this.service.audioStarted = true;
					this.service.handler.sendEmptyMessage(PlaybackService.MSG_PLAYBACK_STARTED);
                }
            }

            this.service.currentPosition = this.service.decoder.getCurrentPosition();
		}

        this.service.onPlaybackReady();
		
        // On a pause, the track is only flushed and the decoder stays open, so play() can continue
        // without reopening it.
        if (this.service.paused) {
            this.service.audioStarted = false;
            this.service.audioTrack.flush();
        } else {
    		// Writes minBufferSize*4 zero samples before the track is released.
    		short[] tempbuffer = new short[this.service.minBufferSize * 4];
    		this.service.audioTrack.write(tempbuffer, 0, tempbuffer.length);
    		this.service.audioStarted = false;

    		/* clean up and release resources */
    		this.service.decoder.freePacket();
    		this.service.decoder.flushBuffer();
    		this.service.decoder.codecClose();
    		
    		if (this.service.audioTrack != null) {
    			this.service.audioTrack.flush();
    			this.service.audioTrack.stop();
    			this.service.audioTrack.release();
    		}
    
    		if (this.service.endOfStream) {
    			this.service.skipToNext();
            	if(this.service.keepPlaying) {
                	try {
                		this.service.binder.play();
                	} catch (RemoteException re) { }
            	}
            	else {
            		this.service.updateGUI("com.maven.audioplayer.stopplaying");
            	}
            	this.service.updateGUI("com.maven.audioplayer.metachanged");
    		}
    		else if (this.service.decodeError) {
                this.service.decodeError = false;
    			this.service.stopRequested = true;
    			this.service.handler.sendEmptyMessage(PlaybackService.MSG_DECODE_ERROR);
    		}
        }
    	
		super.run();
	}
}
