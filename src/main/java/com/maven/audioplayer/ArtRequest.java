package com.maven.audioplayer;

/**
 * This is the payload of MSG_LOAD_ALBUM_ART, and AlbumArtLoader reads both ids from it.
 */
class ArtRequest {
	public long albumId;
	public long songId;

	ArtRequest(long albumid, long songid) {
		this.albumId = albumid;
		this.songId = songid;
	}
}
