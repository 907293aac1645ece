/*
 * Chooses a random speed record for a distance and looks records up by id. Distances below 1000
 * draw from the four built-in SymbolizeSpeed records. Larger distances draw from
 * SymbolizeSpeed.json, which getSymbolizeSpeedMap reads on first use and caches in a static map
 * keyed by id.
 */
package com.eldevik.treadmill.data.entity.finish;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SymbolizeSpeedTable {

	@Expose
	private List<SymbolizeSpeed> symbolizeSpeedList;

	public static SymbolizeSpeed getRandomSymbolizeSpeed(int distance) {
		Collection<SymbolizeSpeed> symbolizeSpeedCollection;
		if (distance < 1000) {
			symbolizeSpeedCollection = SymbolizeSpeed.getMinSymbolizeSpeedList();
		} else {
			symbolizeSpeedCollection = getSymbolizeSpeedMap().values();
		}
		List<SymbolizeSpeed> symbolizeSpeedShuffleList = new ArrayList<>(symbolizeSpeedCollection);
		Collections.shuffle(symbolizeSpeedShuffleList);
		// The loop returns on its first pass, so the result is the head of the shuffled copy, with
		// every record equally likely. Null comes back only for an empty collection.
		for (SymbolizeSpeed symbolizeSpeed : symbolizeSpeedShuffleList) {
			return symbolizeSpeed;
		}
		return null;
	}

	public static SymbolizeSpeed getSymbolizeSpeed(int id) {
		// Only the loaded file is searched, so ids 8301–8304 resolve here only if the file holds
		// them. A missing id gets a new fixed record with id 8301.
		if (getSymbolizeSpeedMap().containsKey(id)) {
			return getSymbolizeSpeedMap().get(id);
		}
		return new SymbolizeSpeed("树懒", 0.14f, 8301);
	}

	private static Map<Integer, SymbolizeSpeed> symbolizeSpeedMap;

	private static Map<Integer, SymbolizeSpeed> getSymbolizeSpeedMap() {
		if (symbolizeSpeedMap == null) {
			String content = FileUtils.readAssetFile(AppHolder.getContext(), "SymbolizeSpeed.json");
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.excludeFieldsWithoutExposeAnnotation();
			Gson gson = gsonBuilder.create();
			SymbolizeSpeedTable symbolizeSpeedTable = gson.fromJson(content, SymbolizeSpeedTable.class);
			symbolizeSpeedMap = new HashMap<>();
			// A later record with the same id overwrites an earlier one in the map.
			for (SymbolizeSpeed symbolizeSpeed : symbolizeSpeedTable.symbolizeSpeedList) {
				symbolizeSpeedMap.put(symbolizeSpeed.getId(), symbolizeSpeed);
			}
		}
		return symbolizeSpeedMap;
	}

}
