/*
 * Stand-in for the maker's native decoder (libdecoder), built on Debian's FFmpeg libraries.
 * JNI for com.maven.Decoder.Decoder; only the natives the player calls are here.
 *
 * The Java class has no field to hold a native pointer, and the player opens one Decoder at a
 * time (openTrack makes a new one per track, after the previous one is closed), so the state is
 * a single global, guarded by a mutex: the binder seeks from another thread than the one decoding.
 */
#include <jni.h>
#include <pthread.h>
#include <string.h>
#include <libavformat/avformat.h>
#include <libavcodec/avcodec.h>
#include <libswresample/swresample.h>
#include <libavutil/channel_layout.h>

#define DECODER_ERROR -10
#define END_OF_STREAM -2

static struct {
	AVFormatContext *format;
	AVCodecContext *codec;
	SwrContext *swr;
	AVPacket *packet;
	AVFrame *frame;
	int stream;
	enum AVCodecID codecId;
	uint8_t *out;		/* converted samples not yet handed to Java */
	int outCapacity;
	int outLength;
	int outOffset;
	int64_t playedBytes;	/* bytes handed to Java, counted from the start of the track */
	int resync;		/* after a seek: take the position from the next frame's time stamp */
} st;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int bytesPerSecond(void) {
	return st.codec->sample_rate * st.codec->ch_layout.nb_channels * 2;
}

static void closeAll(void) {
	av_packet_free(&st.packet);
	av_frame_free(&st.frame);
	swr_free(&st.swr);
	avcodec_free_context(&st.codec);
	avformat_close_input(&st.format);
	av_freep(&st.out);
	memset(&st, 0, sizeof(st));
	st.stream = -1;
	st.codecId = AV_CODEC_ID_NONE;
}

JNIEXPORT jint JNICALL Java_com_maven_Decoder_Decoder_initDecoder(JNIEnv *env, jobject obj) {
	pthread_mutex_lock(&lock);
	av_log_set_level(AV_LOG_ERROR);
	closeAll();
	pthread_mutex_unlock(&lock);
	return 0;
}

static int openSource(const char *path) {
	AVChannelLayout layout;
	const AVCodec *decoder;
	int ret;

	if (avformat_open_input(&st.format, path, NULL, NULL) < 0)
		return -1;
	if (avformat_find_stream_info(st.format, NULL) < 0)
		return -1;
	st.stream = av_find_best_stream(st.format, AVMEDIA_TYPE_AUDIO, -1, -1, NULL, 0);
	if (st.stream < 0)
		return -3;
	st.codecId = st.format->streams[st.stream]->codecpar->codec_id;
	decoder = avcodec_find_decoder(st.codecId);
	if (decoder == NULL)
		return -4;
	st.codec = avcodec_alloc_context3(decoder);
	if (st.codec == NULL
			|| avcodec_parameters_to_context(st.codec, st.format->streams[st.stream]->codecpar) < 0
			|| avcodec_open2(st.codec, decoder, NULL) < 0)
		return -5;
	/* a file that names no channel layout (a plain WAV or AIFF) gets the default one */
	if (st.codec->ch_layout.order == AV_CHANNEL_ORDER_UNSPEC)
		av_channel_layout_default(&layout, st.codec->ch_layout.nb_channels);
	else if (av_channel_layout_copy(&layout, &st.codec->ch_layout) < 0)
		return -6;
	ret = swr_alloc_set_opts2(&st.swr, &layout, AV_SAMPLE_FMT_S16, st.codec->sample_rate,
			&layout, st.codec->sample_fmt, st.codec->sample_rate, 0, NULL);
	av_channel_layout_uninit(&layout);
	if (ret < 0 || swr_init(st.swr) < 0)
		return -6;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Decoder_Decoder_setDataSource(JNIEnv *env, jobject obj, jstring path) {
	const char *cpath = (*env)->GetStringUTFChars(env, path, NULL);
	int ret;

	pthread_mutex_lock(&lock);
	ret = openSource(cpath);
	pthread_mutex_unlock(&lock);
	(*env)->ReleaseStringUTFChars(env, path, cpath);
	return ret;
}

/* "none" until a file names its codec */
JNIEXPORT jstring JNICALL Java_com_maven_Decoder_Decoder_getCodecName(JNIEnv *env, jobject obj) {
	return (*env)->NewStringUTF(env, avcodec_get_name(st.codecId));
}

JNIEXPORT jint JNICALL Java_com_maven_Decoder_Decoder_getFrequency(JNIEnv *env, jobject obj) {
	return st.codec != NULL ? st.codec->sample_rate : -1;
}

JNIEXPORT jint JNICALL Java_com_maven_Decoder_Decoder_getChannels(JNIEnv *env, jobject obj) {
	return st.codec != NULL ? st.codec->ch_layout.nb_channels : -1;
}

JNIEXPORT void JNICALL Java_com_maven_Decoder_Decoder_initPacket(JNIEnv *env, jobject obj) {
	pthread_mutex_lock(&lock);
	st.packet = av_packet_alloc();
	st.frame = av_frame_alloc();
	pthread_mutex_unlock(&lock);
}

/* Converts one decoded frame into st.out; 0 when done, negative on failure. */
static int convertFrame(void) {
	AVStream *stream = st.format->streams[st.stream];
	int frameSize = st.codec->ch_layout.nb_channels * 2;
	int count = swr_get_out_samples(st.swr, st.frame->nb_samples);
	int64_t pts = st.frame->best_effort_timestamp;

	if (count * frameSize > st.outCapacity) {
		av_freep(&st.out);
		st.outCapacity = count * frameSize;
		st.out = av_malloc(st.outCapacity);
		if (st.out == NULL)
			return -1;
	}
	count = swr_convert(st.swr, &st.out, count, (const uint8_t **)st.frame->extended_data,
			st.frame->nb_samples);
	if (count < 0)
		return -1;
	st.outLength = count * frameSize;
	st.outOffset = 0;
	if (st.resync && pts != AV_NOPTS_VALUE) {
		if (stream->start_time != AV_NOPTS_VALUE)
			pts -= stream->start_time;
		st.playedBytes = av_rescale_q(pts, stream->time_base,
				(AVRational){1, st.codec->sample_rate}) * frameSize;
		st.resync = 0;
	}
	return 0;
}

/* Fills buf with one decoded frame, up to size bytes; samples that do not fit wait for the next call. */
static int decode(JNIEnv *env, jbyteArray buf, int size) {
	int written = 0;
	int ret;

	if (st.codec == NULL || st.packet == NULL)
		return DECODER_ERROR;
	while (written < size) {
		if (st.outOffset < st.outLength) {
			int n = st.outLength - st.outOffset;
			if (n > size - written)
				n = size - written;
			(*env)->SetByteArrayRegion(env, buf, written, n, (const jbyte *)st.out + st.outOffset);
			st.outOffset += n;
			st.playedBytes += n;
			written += n;
			/* one decoded frame a call, as a player's decoder hands it on */
			break;
		}
		ret = avcodec_receive_frame(st.codec, st.frame);
		if (ret == 0) {
			ret = convertFrame();
			av_frame_unref(st.frame);
			if (ret < 0)
				return DECODER_ERROR;
		} else if (ret == AVERROR(EAGAIN)) {
			if (av_read_frame(st.format, st.packet) < 0) {
				/* end of file (or a read error): drain the decoder */
				avcodec_send_packet(st.codec, NULL);
			} else {
				/* a damaged packet is skipped */
				if (st.packet->stream_index == st.stream)
					avcodec_send_packet(st.codec, st.packet);
				av_packet_unref(st.packet);
			}
		} else if (ret == AVERROR_EOF) {
			return written > 0 ? written : END_OF_STREAM;
		} else {
			return DECODER_ERROR;
		}
	}
	return written;
}

JNIEXPORT jint JNICALL Java_com_maven_Decoder_Decoder_getDecodedBuffer(JNIEnv *env, jobject obj, jbyteArray buf, jint size) {
	int ret;

	pthread_mutex_lock(&lock);
	ret = decode(env, buf, size);
	pthread_mutex_unlock(&lock);
	return ret;
}

JNIEXPORT jint JNICALL Java_com_maven_Decoder_Decoder_getCurrentPosition(JNIEnv *env, jobject obj) {
	int ret = -1;

	pthread_mutex_lock(&lock);
	if (st.codec != NULL)
		ret = (int)(st.playedBytes / bytesPerSecond());
	pthread_mutex_unlock(&lock);
	return ret;
}

JNIEXPORT jint JNICALL Java_com_maven_Decoder_Decoder_seekTo(JNIEnv *env, jobject obj, jlong uSec) {
	int64_t target = uSec;
	int ret = -1;

	pthread_mutex_lock(&lock);
	if (st.codec != NULL) {
		if (st.format->start_time != AV_NOPTS_VALUE)
			target += st.format->start_time;
		if (av_seek_frame(st.format, -1, target, AVSEEK_FLAG_BACKWARD) >= 0) {
			avcodec_flush_buffers(st.codec);
			st.outLength = st.outOffset = 0;
			st.playedBytes = av_rescale(uSec, st.codec->sample_rate, AV_TIME_BASE)
					* st.codec->ch_layout.nb_channels * 2;
			st.resync = 1;
			ret = 0;
		}
	}
	pthread_mutex_unlock(&lock);
	return ret;
}

JNIEXPORT void JNICALL Java_com_maven_Decoder_Decoder_freePacket(JNIEnv *env, jobject obj) {
	pthread_mutex_lock(&lock);
	av_packet_free(&st.packet);
	av_frame_free(&st.frame);
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_maven_Decoder_Decoder_flushBuffer(JNIEnv *env, jobject obj) {
	pthread_mutex_lock(&lock);
	if (st.codec != NULL)
		avcodec_flush_buffers(st.codec);
	st.outLength = st.outOffset = 0;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_maven_Decoder_Decoder_codecClose(JNIEnv *env, jobject obj) {
	pthread_mutex_lock(&lock);
	closeAll();
	pthread_mutex_unlock(&lock);
}
