/*
 * Checks that toString on IndexedText prints the index last set, not the one it was built with.
 */
package org.drarino.myanmartts;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IndexedTextTest {

	@Test
	public void renumberedTextPrintsItsNewIndex() {
		IndexedText piece = new IndexedText("hello", 0);
		piece.setIndex(3);
		assertEquals("3: hello", piece.toString());
	}
}
