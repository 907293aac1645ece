/*
 * Picks a food comparison for a calorie count and maps its id back to unit text and an int
 * constant. Both switches cover exactly the eight ids 6101–6303 returned by the random picker. Any
 * other id, including 6001 and 5024, takes the default branch.
 */
package com.eldevik.treadmill.data.entity.finish;

import java.util.Random;

public class SymbolizeHeatTable2 {

	private static Random random = new Random();

	public static SymbolizeHeat getRandomSymbolizeHeat(int calorie) {
		// The bands are: below 30 gives one fixed record, 30–99 one of two, 100–299 one of three,
		// and 300 and above one of three.
		if(calorie < 30) {
			return new SymbolizeHeat("水", 1, "不到30大卡", 6001);
		}
		if(calorie < 100) {
			// nextInt(2) gives 0 or 1, so each of the two records has an even chance.
			int i = random.nextInt(2);
			if(i == 1){
				return new SymbolizeHeat("曲奇饼干", 27, "块曲奇饼干", 6101);//27
			}
			return new SymbolizeHeat("番茄", 25, "个番茄", 6102);//25
		}
		if(calorie < 300) {
			// nextInt(3) gives 0, 1 or 2. Values 1 and 2 pick the first two returns and 0 falls
			// through to the last, so all three are equally likely.
			int i = random.nextInt(3);
			if(i == 1){
				return new SymbolizeHeat("牛肉", 123, "两牛肉", 6203);//123
			}
			if(i == 2){
				return new SymbolizeHeat("冰淇淋", 127,  "个冰淇淋", 6202);//127
			}
			return new SymbolizeHeat("可乐", 142, "瓶可乐", 6201);//142
		}
		int i = random.nextInt(3);
		if(i == 1) {
			return new SymbolizeHeat("汉堡", 275, "个汉堡", 6301);//275
		}
		if(i == 2) {
			return new SymbolizeHeat("奶酪蛋糕", 320, "个奶酪蛋糕", 6302);//320
		}
		return new SymbolizeHeat("奶油蛋糕", 334, "个奶油蛋糕", 6303);//334
	}

	public static String getSymbolizeHeat(int heatReferenceId) {
		switch(heatReferenceId) {
			case 6101:{
				return "块曲奇饼干";
			}
			case 6102:{
				return "个番茄";
			}
			case 6201:{
				return "瓶可乐";
			}
			case 6202:{
				return "个冰淇淋";
			}
			case 6203:{
				return "两牛肉";
			}
			case 6301:{
				return "个汉堡";
			}
			case 6302:{
				return "个奶酪蛋糕";
			}
			case 6303:{
				return "个奶油蛋糕";
			}
			default:{
				return "块曲奇饼干";
			}
		}
	}

	/**
	 * Returns a fixed int for each of the eight ids and one shared fallback int for any other id.
	 */
	public static int getDrawableId(int heatReferenceId) {
		switch (heatReferenceId) {
			case 6101: {
				return 2131165384;
			}
			case 6102: {
				return 2131165989;
			}
			case 6201: {
				return 2131165354;
			}
			case 6202: {
				return 2131165551;
			}
			case 6203: {
				return 2131165674;
			}
			case 6301: {
				return 2131165523;
			}
			case 6302: {
				return 2131165334;
			}
			case 6303: {
				return 2131165333;
			}
		}
		return 2131166050;
	}
}
