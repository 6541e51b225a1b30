/*
 * Pairs a text fragment with a mutable integer position; toString renders them as "index: text",
 * for example "3: hello".
 */
package org.drarino.myanmartts;

public class IndexedText {

	private String text;
	private int index;

	public IndexedText(String text, int index) {
		this.text = text;
		this.index = index;
	}

	public int getIndex() {
		return this.index;
	}

	public String getText() {
		return this.text;
	}

	public void setIndex(int i) {
		this.index = i;
	}

	public String toString() {
		return this.index + ": " + this.text;
	}
}
