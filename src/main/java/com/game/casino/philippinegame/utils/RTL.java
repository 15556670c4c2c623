package com.game.casino.philippinegame.utils;

/**
 * Card id helpers. An id 0..51 is suit * 13 + rank, rank 0 = Ace ... 12 = King.
 */
public class RTL {

	/**
	 * [0] is the suit (id / 13) and [1] the rank index (id % 13).
	 */
	public static int[] getCardInfo(int id) {
		return new int[]{id / 13, id % 13};
	}

	/**
	 * A sorted copy: by rank, then by suit.
	 */
	public static int[] sort(int[] cards) {
		int[] sorted = cards.clone();
		for (int i = 0; i < sorted.length - 1; i++) {
			for (int j = i + 1; j < sorted.length; j++) {
				if (sorted[j] % 13 < sorted[i] % 13
						|| (sorted[j] % 13 == sorted[i] % 13 && sorted[j] < sorted[i])) {
					int t = sorted[i];
					sorted[i] = sorted[j];
					sorted[j] = t;
				}
			}
		}
		return sorted;
	}
}
