/*
 * Immutable record of a name, a float max speed and an id, either read through its @Expose fields
 * or built directly. getMinSymbolizeSpeedList returns a new list of four fixed records, ids
 * 8301–8304, on every call. Callers may therefore change the returned list without affecting later
 * calls.
 */
package com.eldevik.treadmill.data.entity.finish;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Collection;

public class SymbolizeSpeed {
	@Expose
	private final String name;
	@Expose
	private final float maxSpeed;
	@Expose
	private final int id;

	public SymbolizeSpeed(String name, float maxSpeed, int id) {
		this.name = name;
		this.maxSpeed = maxSpeed;
		this.id = id;
	}

	public static Collection<SymbolizeSpeed> getMinSymbolizeSpeedList() {
		Collection<SymbolizeSpeed> symbolizeSpeedList = new ArrayList<>();
		symbolizeSpeedList.add(new SymbolizeSpeed("树懒", 0.14f, 8301));
		symbolizeSpeedList.add(new SymbolizeSpeed("乌龟", 0.07f,8302));
		symbolizeSpeedList.add(new SymbolizeSpeed("蜗牛", 0.054f,8303));
		symbolizeSpeedList.add(new SymbolizeSpeed("考拉", 0.2f,8304));
		return symbolizeSpeedList;
	}

	public String getName() {
		return name;
	}

	public float getMaxSpeed() {
		return maxSpeed;
	}

	public int getId() {
		return id;
	}
}
