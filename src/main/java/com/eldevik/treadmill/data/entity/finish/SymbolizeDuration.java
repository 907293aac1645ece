/*
 * Record of text, id and type that Gson fills through its @Expose fields. getType sorts a duration
 * into four bands: below 600 gives 0, 600–1799 gives 1, 1800–3599 gives 2, and anything higher
 * gives 3. For example, 1200 gives type 1.
 */
package com.eldevik.treadmill.data.entity.finish;

import com.google.gson.annotations.Expose;

public class SymbolizeDuration {
	@Expose
	private String text;
	@Expose
	private int id;
	@Expose
	private int type;

	public static int getType(long duration) {
		if(duration < 600) {
			return 0;
		}
		if(duration >= 600 && duration < 1800) {
			return 1;
		}
		if(duration >= 1800 && duration < 3600) {
			return 2;
		}
		return 3;
	}

	public String getText() {
		return text;
	}

	public int getType() {
		return type;
	}

	public int getId() {
		return id;
	}
}
