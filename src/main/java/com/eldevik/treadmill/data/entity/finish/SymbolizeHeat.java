/*
 * Immutable record of a name, a per-unit amount, a unit text and an id. getMinSymbolizeHeat builds
 * a new fixed record, with unit 95 and id 5024, on every call.
 */
package com.eldevik.treadmill.data.entity.finish;

import com.google.gson.annotations.Expose;

public class SymbolizeHeat {
	@Expose
	private final int unit;
	@Expose
	private final String name;
	@Expose
	private final String text;
	@Expose
	private final int id;

	public SymbolizeHeat(String name, int unit, String text, int id) {
		this.name = name;
		this.unit = unit;
		this.text = text;
		this.id = id;
	}

	public static SymbolizeHeat getMinSymbolizeHeat() {
		return new SymbolizeHeat("花生酱", 95, "匙花生酱", 5024);
	}

	public String getName() {
		return name;
	}

	public int getUnit() {
		return unit;
	}

	public String getText() {
		return text;
	}

	public int getId() {
		return id;
	}
}
