/*
 * A static Java facade over native speech functions. When the class is first used, it loads two
 * shared libraries. Each public method passes its arguments to the matching native method and
 * returns the result unchanged, with two exceptions: putPicoText turns the string into bytes
 * first, and loadVoice turns the status code into a boolean. Nothing on the Java side checks the
 * order of calls.
 */
package org.drarino.myanmartts;

public class clsVnspeakJNI
{
	static {
		// If either library is missing, System.loadLibrary throws UnsatisfiedLinkError and the
		// class cannot initialise, so every method below becomes unusable.
		System.loadLibrary("stlport_shared");
		System.loadLibrary("native-lib");
	}
	
	private static native int nativePicoDestroy();

	private static native int nativePicoGetData(byte[] out, int outBytes);

	private static native int nativePicoGetLastStatus();

	private static native int nativePicoInitialize(String root, String engName, byte[] memory, int size);

	private static native int nativePicoPutNextText();

	private static native int nativePicoPutText(byte[] txt);

	private static native int nativePicoResetEngine(int resetMode);

	private static native int nativeRunSonic(byte[] wav, int wavSize,
			int vnSpeakID, int mean, int baseLine, int bandwidth,
			int harmonics, int gain);

	private static native int nativeGenerateWordWaveMem(String txt,
			byte[] result, int rate, int mean, int gain, int baseLine);

	private static native int nativeGetChannelNum();

	private static native int nativeGetSampleRate();

	private static native int nativeLoadVoice(String vnSpeakDir);

	private static native void nativeUnloadVoice();
	
	//==========================================================================

	public static int destroyPico()
	{
		return nativePicoDestroy();
	}

	public static int getPicoData(byte[] out, int outBytes)
	{
		return nativePicoGetData(out, outBytes);
	}

	public static int getPicoLastStatus()
	{
		return nativePicoGetLastStatus();
	}

	public static int initPico(String root, String engName, byte[] memory,
			int size)
	{
		return nativePicoInitialize(root, engName, memory, size);
	}

	public static int putPicoNextText()
	{
		return nativePicoPutNextText();
	}

	public static int putPicoText(String txt)
	{
		try {
			// The native call gets UTF-8 bytes, and if that charset name is rejected the catch
			// falls back to the platform default charset. A null txt throws NullPointerException
			// here, and the fallback throws it again.
			return nativePicoPutText(txt.getBytes("UTF-8"));
		} catch (Exception e) {
			return nativePicoPutText(txt.getBytes());
		}
	}

	public static int resetPicoEngine(int resetMode)
	{
		return nativePicoResetEngine(resetMode);
	}

	public static int runSonic(byte[] wav, int wavSize, int vnSpeakID,
			int mean, int baseLine, int bandwidth, int harmonics, int gain)
	{
		return nativeRunSonic(wav, wavSize, vnSpeakID, mean, baseLine,
				bandwidth, harmonics, gain);
	}

	public static int generateWordWave(String txt, byte[] result, int rate,
			int mean, int gain, int baseLine)
	{
		return nativeGenerateWordWaveMem(txt, result, rate, mean, gain,
				baseLine);
	}

	public static int getChannelNum()
	{
		return nativeGetChannelNum();
	}

	public static int getSampleRate()
	{
		return nativeGetSampleRate();
	}

	public static boolean loadVoice(String vnSpeakDir)
	{
		// Native status 0 means success: a result of 0 gives true, and any other value, negative
		// or positive, gives false.
		return nativeLoadVoice(vnSpeakDir) == 0;
	}

	public static void unloadVoice()
	{
		nativeUnloadVoice();
	}

}
