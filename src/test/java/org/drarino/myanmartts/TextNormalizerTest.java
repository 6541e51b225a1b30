/*
 * Runs TextNormalizer under Robolectric, which supplies the application context its constructor
 * takes, and checks punctuation cleanup and single-digit conversion.
 */
package org.drarino.myanmartts;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextNormalizerTest {

	private final TextNormalizer normalizer = new TextNormalizer(RuntimeEnvironment.getApplication());

	@Test
	public void cleanPunctuationTurnsMarksIntoCommasAndStops() {
		assertEquals("Hi. ", normalizer.cleanPunctuation("Hi!?"));
		assertEquals("say yes, ok, ", normalizer.cleanPunctuation("say \"yes\"; (ok)"));
		assertEquals("wait. ", normalizer.cleanPunctuation("wait…"));
	}

	@Test
	public void toMyanmarDigitConvertsOnlyOneCleanedDigit() {
		// A lone digit is trimmed and converted, two digits come back as they are, and a question
		// mark is cleaned to a stop.
		assertEquals("၇", normalizer.toMyanmarDigit(" 7 "));
		assertEquals("12", normalizer.toMyanmarDigit("12"));
		assertEquals(".", normalizer.toMyanmarDigit("?"));
	}
}
