package ua.renlalix.merchant.model;

/**
 * Mutable holder with no validation. Any int, including negatives, is stored.
 */
public class TouchData {
	public int x;//position x on screen
	public int y;//position y on screen
}
