/*
 * Reads SymbolizeDuration.json from assets on first use and caches the records in a static map
 * keyed by id. getRandomSymbolizeDuration turns a duration into a type with
 * SymbolizeDuration.getType and picks a random record of that type. getSymbolizeDuration looks a
 * record up by id. Both go through getSymbolizeDurationMap, so whichever is called first triggers
 * the file read and parse.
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

public class SymbolizeDurationTable {

	@Expose
	private List<SymbolizeDuration> symbolizeDurationList;

	public static SymbolizeDuration getRandomSymbolizeDuration(long duration) {
		int type = SymbolizeDuration.getType(duration);
		Collection<SymbolizeDuration> symbolizeDurationCollection = getSymbolizeDurationMap().values();
		List<SymbolizeDuration> symbolizeDurationShuffleList = new ArrayList<>(symbolizeDurationCollection);
		// Shuffling a copy and taking the first match gives every record of that type an equal
		// chance. The method returns null when no record has the type.
		Collections.shuffle(symbolizeDurationShuffleList);
		for (SymbolizeDuration symbolizeDuration :symbolizeDurationShuffleList) {
			if(symbolizeDuration.getType() == type) {
				return symbolizeDuration;
			}
		}
		return null;
	}

	public static SymbolizeDuration getSymbolizeDuration(int id) {
		// An id absent from the file yields null.
		if(getSymbolizeDurationMap().containsKey(id)) {
			return getSymbolizeDurationMap().get(id);
		}
		return null;
	}

	private static Map<Integer, SymbolizeDuration> symbolizeDurationMap;

	private static Map<Integer, SymbolizeDuration> getSymbolizeDurationMap() {
		if (symbolizeDurationMap == null) {
			String content = FileUtils.readAssetFile(AppHolder.getContext(), "SymbolizeDuration.json");
			GsonBuilder gsonBuilder = new GsonBuilder();
			// Only @Expose fields are mapped, so the list field and the SymbolizeDuration fields
			// need that annotation to be filled.
			gsonBuilder.excludeFieldsWithoutExposeAnnotation();
			Gson gson = gsonBuilder.create();
			SymbolizeDurationTable symbolizeDurationTable = gson.fromJson(content,SymbolizeDurationTable.class);
			symbolizeDurationMap = new HashMap<>();
			// A later record with the same id replaces an earlier one.
			for (SymbolizeDuration symbolizeDuration : symbolizeDurationTable.symbolizeDurationList) {
				symbolizeDurationMap.put(symbolizeDuration.getId(),symbolizeDuration);
			}
		}
		return symbolizeDurationMap;
	}
}
