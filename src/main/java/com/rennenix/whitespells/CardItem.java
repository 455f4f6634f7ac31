/*
 * Holds one card's display text, set once at construction.
 */
package com.rennenix.whitespells;

public class CardItem {
	private String text;

	public CardItem(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
