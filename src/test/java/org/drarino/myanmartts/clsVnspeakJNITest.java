/*
 * Drives the native speech bindings through two lifecycles: a pico engine that is initialised, fed
 * text, drained of audio and torn down, and a voice that must be loaded before it can make a
 * word's wave.
 */
package org.drarino.myanmartts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Every test that touches clsVnspeakJNI runs under this runner: a native library loads into one
// class loader only.
@RunWith(RobolectricTestRunner.class)
public class clsVnspeakJNITest
{
	/**
	 * Codes getPicoLastStatus reports while audio remains and once the engine has finished.
	 */
	private static final int BUSY = 201;
	private static final int IDLE = 200;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void picoTakesUtf8TextAndDrainsItUntilIdle() throws Exception
	{
		String root = folder.newFolder().getPath();
		assertEquals(-1, clsVnspeakJNI.initPico(root + "/missing", "pico", new byte[64], 64));
		assertEquals(0, clsVnspeakJNI.initPico(root, "pico", new byte[64], 64));

		// The return is the UTF-8 byte count: six Myanmar characters at three bytes each give 18.
		assertEquals(18, clsVnspeakJNI.putPicoText("မြန်မာ"));
		byte[] out = new byte[256];
		assertEquals(out.length, clsVnspeakJNI.getPicoData(out, out.length));
		assertEquals(BUSY, clsVnspeakJNI.getPicoLastStatus());
		assertTrue(clsVnspeakJNI.putPicoNextText() > 0);
		// The loop is capped at 1000 reads, so a stuck engine fails the test instead of hanging
		// it.
		for (int i = 0; i < 1000 && clsVnspeakJNI.getPicoLastStatus() == BUSY; i++)
		{
			clsVnspeakJNI.getPicoData(out, out.length);
		}
		assertEquals(IDLE, clsVnspeakJNI.getPicoLastStatus());
		assertEquals(0, clsVnspeakJNI.putPicoNextText());

		clsVnspeakJNI.putPicoText("more");
		// The reset drops the queued text, so no next text is pending afterwards.
		assertEquals(0, clsVnspeakJNI.resetPicoEngine(0));
		assertEquals(0, clsVnspeakJNI.putPicoNextText());
		assertEquals(0, clsVnspeakJNI.destroyPico());
	}

	@Test
	public void voiceMakesWordWavesOnlyOnceLoaded() throws Exception
	{
		String dir = folder.newFolder().getPath();
		byte[] wave = new byte[4096];
		int rate = clsVnspeakJNI.getSampleRate();
		assertFalse(clsVnspeakJNI.loadVoice(dir + "/missing"));

		assertTrue(clsVnspeakJNI.loadVoice(dir));
		assertEquals(1, clsVnspeakJNI.getChannelNum());
		int written = clsVnspeakJNI.generateWordWave("hello", wave, rate, 120, 100, 0);
		assertTrue(written > 0);
		// With these arguments runSonic returns the length it was given.
		assertEquals(written, clsVnspeakJNI.runSonic(wave, written, 0, 120, 0, 0, 0, 50));

		clsVnspeakJNI.unloadVoice();
		assertEquals(-1, clsVnspeakJNI.generateWordWave("hello", wave, rate, 120, 100, 0));
	}
}
