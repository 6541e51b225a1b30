package org.drarino.myanmartts;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TextNormalizer {
	
	/**
	 * Parallel with myanmarDigits: entry i maps to entry i there. Keep both in the same order and
	 * length.
	 */
	List<String> latinDigits   = Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
	List<String> myanmarDigits = Arrays.asList("၀", "၁", "၂", "၃", "၄", "၅", "၆", "၇", "၈", "၉");
	
	public TextNormalizer(Context ctx){

	}
	
	/**
	 * Only a single character after cleaning and trimming is converted, e.g. " 7 " gives "၇". "12"
	 * is returned as is, and "?" becomes ".".
	 */
	String toMyanmarDigit(String digit){
		digit = cleanPunctuation(digit).trim();
		
		if (digit.length()== 1){
			for (int i=0; i < latinDigits.size(); i++)
			{
				if (digit.equalsIgnoreCase(latinDigits.get(i))){
					return myanmarDigits.get(i);
				}
			}
		}
		return digit;
	}

	/**
	 * Order matters. Earlier steps turn marks into ", " or ". ", and later steps drop the space
	 * before them and collapse runs, e.g. "Hi!?" → "Hi. . " → "Hi. ". "!" and "?" use replace
	 * because "?" is a regex metacharacter.
	 */
	String cleanPunctuation(String s) {

		return s.replaceAll("…", ". ").replaceAll("“", " ")
				.replaceAll("”", " ").replace("!", ". ").replace("?", ". ")
				.replaceAll(": ", ", ").replaceAll("; ", ", ")
				.replaceAll("- ", ", ").replaceAll("– ", ", ")
				.replaceAll("[\"'“”`‘’*]", "").replaceAll("[()]", ", ")
				.replaceAll("[{}]", " ").replace("[", " ").replace("]", " ")
				.replaceAll("/\\.+/", ".").replaceAll(" ,", ",")
				.replaceAll(" \\.", ".").replaceAll(",+\\.+", ".")
				.replaceAll(",+", ",").replaceAll("\\.+", ".");
	}

	static List<String> en_vowels = new ArrayList<String>();


	/**
	 * Each value holds one or more spellings separated by "|".
	 */
	static HashMap<String, String>  mapENPhoneticToMMText = new HashMap<String, String>() {{
		put("aa",         "a");
		put("ae",         "e|ă");// apple. cat
		put("ah",         "â|ô|ơ"); // but, about
		put("ao",         "o");
		put("aw",         "ao"); // cow
		put("ax",         "ơ|a"); // sofa
		put("ay",         "ai");
		put("eh",         "e");
		put("el",         "ơ"); // example, middle
		put("em",         "âm");
		put("en",         "ân");
		put("er",         "ơ|ô"); // butter bitter
		put("ey",         "ây|ê"); // ate
		put("ih",         "i");
		put("iy",         "y|i");
		put("ow",         "âu|ô"); // coat
		put("oy",         "oi"); // boy
		put("uh",         "ua|u"); // book. cure
		put("uw",         "u");

		put("b",          "b"); // bet = buh + eh + t. be = buh + ey. visible = vih + z + ah + buh  + ah + el
		put("ch",         "ch|c"); // cheese
		put("d",          "đ|t"); // dog. side = sieh + đ
		put("dh",         "đ|t"); //then =  theh + dh
		put("f",          "ph|p"); // fit = fih + t
		put("g",          "g"); // good bag. Go gow
		put("hh",         "h"); // He hy. Ahead = ah + hh +eh + dh.
		put("jh",         "d|r"); // jump
		put("k",          "k|c|ch|q");
		put("l",          "l|n"); // lip. alpha ahl + fha
		put("m",          "m");
		put("n",          "n");
		put("ng",         "ng|nh"); // ring = ri +ng
		put("p",          "p|ph"); // paper
		put("r",          "r"); // red, road,
		put("s",          "x|t"); // box = b + aa + k + s. Side = sai +đ
		put("sh",         "s|t"); // she
		put("t",          "t|th"); // top
		put("th",         "th"); // thought = th + aw + eh (free u)
		put("v",          "v|p"); // verb = V + R + d. Visible = vih + z + ah + buh + ah + el
		put("w",          "u|o"); // wait = u + e + t
		put("y",          "i"); // yo yo
		put("z",          "s|d|t|th"); // apparatuses = ah + p + ax + r + ah + t + ah + s + ae + z
		put("zh",         "d|t|th"); // genre = jh + ax + n + r
	}};

	static List<String> mmVowels = Arrays.asList("a", "e", "i", "o", "u", "y");

	static List<String> mmMainConsonants = Arrays.asList("â", "ă", "p",  "ph",  "g",  "b",  "th",  "v",  "s",  "x",  "d",  "c",  "t",  "đ",  "n",  "r");
	/**
	 * Holds 16 entries, the same count as mmMainConsonants. The last four are empty strings.
	 */
	static List<String> mmEndingConsonants = Arrays.asList(
			"ơ", "ơ", "pờ", "phờ",
            "gờ", "bờ", "thờ", "vờ",
            "sờ", "xờ", "dờ",  "cờ",
            "", "", "", "");

}
