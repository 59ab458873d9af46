/*
 * Stand-in for the maker's sound engine (libMavenEffect), which is not rebuilt here.
 * JNI for com.maven.Maven.MavenEffect: it keeps the settings it is given and passes the samples
 * through unchanged.
 */
#include <jni.h>

static int contentRate;		/* MavenContentProperty: the player passes the sample rate */
static int contentChannels;	/* and the channel count */
static int balance;
static int outputPath;		/* 0 headset plugged in, 1 speaker (HeadsetReceiver) */
static int subVolumeStep;
static int fadeSet;
static int fadeOn;
static int eqNumber;
static short eqBands[7];

/* starts a fresh run: no fade under way */
JNIEXPORT void JNICALL Java_com_maven_Maven_MavenEffect_MavenInit(JNIEnv *env, jobject obj) {
	fadeSet = 0;
	fadeOn = 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_MavenContentProperty(JNIEnv *env, jobject obj, jint index, jint value) {
	contentRate = index;
	contentChannels = value;
	return 0;
}

/* the samples pass through as they are */
JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_MavenSoundProcess(JNIEnv *env, jclass cls, jshortArray inputBuffer, jint inputSize) {
	return inputSize;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_MavenEqualizerSetParam(JNIEnv *env, jclass cls, jint eqnumber,
		jshort range1, jshort range2, jshort range3, jshort range4, jshort range5, jshort range6, jshort range7) {
	eqNumber = eqnumber;
	eqBands[0] = range1;
	eqBands[1] = range2;
	eqBands[2] = range3;
	eqBands[3] = range4;
	eqBands[4] = range5;
	eqBands[5] = range6;
	eqBands[6] = range7;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_setBalanceMode(JNIEnv *env, jobject obj, jint x) {
	balance = x;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_setOutputPath(JNIEnv *env, jobject obj, jint mode) {
	outputPath = mode;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_setSubVolumeStep(JNIEnv *env, jobject obj, jint x) {
	subVolumeStep = x;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_maven_Maven_MavenEffect_setFadeSetMode(JNIEnv *env, jobject obj, jint set, jint fade_on) {
	fadeSet = set;
	fadeOn = fade_on;
	return 0;
}
