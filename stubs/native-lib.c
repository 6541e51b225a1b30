/*
 * Stand-in for the app's native speech library (libnative-lib.so), which is not in the
 * repository. It synthesizes no speech: it keeps the text it is given and turns each byte of it
 * into a plain tone, so that clsVnspeakJNI loads and its calls run. pom.xml builds it into
 * target/native, beside an empty libstlport_shared.so.
 */
#include <jni.h>
#include <stdlib.h>
#include <sys/stat.h>

#define FN(name) JNICALL Java_org_drarino_myanmartts_clsVnspeakJNI_##name
#define SAMPLE_RATE 16000
#define SAMPLES_PER_BYTE 160
#define PICO_STATUS_IDLE 200
#define PICO_STATUS_BUSY 201

static jbyte *pending;
static int pendingSize;
static int samplesOut;
static int lastStatus = PICO_STATUS_IDLE;
static int voiceLoaded;

static int isFolder(JNIEnv *env, jstring path)
{
	struct stat st;
	const char *p;
	int found;

	if (path == NULL)
		return 0;
	p = (*env)->GetStringUTFChars(env, path, NULL);
	found = stat(p, &st) == 0 && S_ISDIR(st.st_mode);
	(*env)->ReleaseStringUTFChars(env, path, p);
	return found;
}

static void putSample(jbyte *out, int i, int value)
{
	if (value > 32767)
		value = 32767;
	if (value < -32768)
		value = -32768;
	out[2 * i] = (jbyte)(value & 0xff);
	out[2 * i + 1] = (jbyte)((value >> 8) & 0xff);
}

static int dropText(void)
{
	free(pending);
	pending = NULL;
	pendingSize = 0;
	samplesOut = 0;
	lastStatus = PICO_STATUS_IDLE;
	return 0;
}

JNIEXPORT jint FN(nativePicoInitialize)(JNIEnv *env, jclass cls, jstring root, jstring engName,
		jbyteArray memory, jint size)
{
	dropText();
	return isFolder(env, root) && size > 0 ? 0 : -1;
}

JNIEXPORT jint FN(nativePicoDestroy)(JNIEnv *env, jclass cls)
{
	return dropText();
}

JNIEXPORT jint FN(nativePicoResetEngine)(JNIEnv *env, jclass cls, jint resetMode)
{
	return dropText();
}

JNIEXPORT jint FN(nativePicoPutText)(JNIEnv *env, jclass cls, jbyteArray txt)
{
	int n = (*env)->GetArrayLength(env, txt);

	pending = realloc(pending, pendingSize + n);
	(*env)->GetByteArrayRegion(env, txt, 0, n, pending + pendingSize);
	pendingSize += n;
	return n;
}

JNIEXPORT jint FN(nativePicoPutNextText)(JNIEnv *env, jclass cls)
{
	return pendingSize - samplesOut / SAMPLES_PER_BYTE;
}

JNIEXPORT jint FN(nativePicoGetData)(JNIEnv *env, jclass cls, jbyteArray out, jint outBytes)
{
	int total = pendingSize * SAMPLES_PER_BYTE;
	int count = outBytes / 2;
	jbyte *data;
	int i;

	if (count > total - samplesOut)
		count = total - samplesOut;
	data = malloc(2 * count + 1);
	for (i = 0; i < count; i++, samplesOut++)
		putSample(data, i, (samplesOut / 8) % 2 ? 8000 : -8000);
	(*env)->SetByteArrayRegion(env, out, 0, 2 * count, data);
	free(data);
	if (samplesOut < total)
		lastStatus = PICO_STATUS_BUSY;
	else
		dropText();
	return 2 * count;
}

JNIEXPORT jint FN(nativePicoGetLastStatus)(JNIEnv *env, jclass cls)
{
	return lastStatus;
}

JNIEXPORT jint FN(nativeLoadVoice)(JNIEnv *env, jclass cls, jstring vnSpeakDir)
{
	voiceLoaded = isFolder(env, vnSpeakDir);
	return voiceLoaded ? 0 : -1;
}

JNIEXPORT void FN(nativeUnloadVoice)(JNIEnv *env, jclass cls)
{
	voiceLoaded = 0;
}

JNIEXPORT jint FN(nativeGetSampleRate)(JNIEnv *env, jclass cls)
{
	return SAMPLE_RATE;
}

JNIEXPORT jint FN(nativeGetChannelNum)(JNIEnv *env, jclass cls)
{
	return 1;
}

JNIEXPORT jint FN(nativeGenerateWordWaveMem)(JNIEnv *env, jclass cls, jstring txt,
		jbyteArray result, jint rate, jint mean, jint gain, jint baseLine)
{
	int count = (*env)->GetArrayLength(env, result) / 2;
	int half = mean > 0 ? rate / mean / 2 : 1;
	int amplitude = 32767 * gain / 100;
	jbyte *data;
	int i;

	if (!voiceLoaded)
		return -1;
	if (count > (*env)->GetStringUTFLength(env, txt) * SAMPLES_PER_BYTE)
		count = (*env)->GetStringUTFLength(env, txt) * SAMPLES_PER_BYTE;
	if (half < 1)
		half = 1;
	data = malloc(2 * count + 1);
	for (i = 0; i < count; i++)
		putSample(data, i, (i / half) % 2 ? amplitude : -amplitude);
	(*env)->SetByteArrayRegion(env, result, 0, 2 * count, data);
	free(data);
	return 2 * count;
}

JNIEXPORT jint FN(nativeRunSonic)(JNIEnv *env, jclass cls, jbyteArray wav, jint wavSize,
		jint vnSpeakID, jint mean, jint baseLine, jint bandwidth, jint harmonics, jint gain)
{
	jbyte *data = (*env)->GetByteArrayElements(env, wav, NULL);
	int count = wavSize / 2;
	int i;

	if (2 * count > (*env)->GetArrayLength(env, wav))
		count = (*env)->GetArrayLength(env, wav) / 2;
	for (i = 0; i < count; i++)
	{
		int value = (short)((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
		putSample(data, i, value * gain / 100);
	}
	(*env)->ReleaseByteArrayElements(env, wav, data, 0);
	return wavSize;
}
