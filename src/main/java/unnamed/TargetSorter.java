/*
 * Sorts share targets so keys from the preferred list come first, in list order, and keys from the
 * second list come after all others. Each call builds a rank map from every target's key, matched
 * exactly first and then by its package part, and RankComparator sorts by it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TargetSorter {

	private HashMap<String, Integer> secondaryRanks;

	private HashMap<String, Integer> preferredRanks;

	private int preferredCount;
	
	private int excludedCount;
	
	public TargetSorter(List<String> preferredList, List<String> excludedList) {
		if (preferredList == null) {
			preferredList = new ArrayList<String>();
		}
		if (excludedList == null) {
			excludedList = new ArrayList<String>();
		}
		
		preferredRanks = new HashMap<String, Integer>();
		secondaryRanks = new HashMap<String, Integer>();
		
		preferredCount = preferredList.size();
		excludedCount = excludedList.size();
		
		int rank = 0;
		for(String item : preferredList) {
			preferredRanks.put(item, rank);
			rank ++;
		}
		
		// Ranks from the second list start at 10, so its first two entries sit 10 and 11 above the
		// base rank.
		rank = 10;
		for(String item : excludedList) {
			secondaryRanks.put(item, rank);
			rank ++;
		}
	}

	public void sort(List<ShareTarget> targets) {
		// Sort
		HashMap<String, Integer> calculated = new HashMap<String, Integer>();
		
		// E.g. 2 preferred keys and 5 targets give base 7: unlisted targets rank 7 and the second
		// list's first entry 17, while preferred ranks stay 0 or 1.
		int nextRank = preferredCount + targets.size();
		
		for (ShareTarget target : targets) {
			String src = target.getKey();
			String[] pieces = src.split("/");
			String packageName = null;
			if (pieces.length > 1) {
				packageName = pieces[0];
			}
			if(preferredRanks.containsKey(src)) {
				calculated.put(src, preferredRanks.get(src));
			} else if (preferredRanks.containsKey(packageName)) {
				calculated.put(src, preferredRanks.get(packageName));
			} else if(secondaryRanks.containsKey(src)) {
				calculated.put(src, nextRank + secondaryRanks.get(src));
			} else if (secondaryRanks.containsKey(packageName)) {
				calculated.put(src, nextRank + secondaryRanks.get(packageName));
			} else {
				calculated.put(src, nextRank);
			}
		}

		Collections.sort(targets, new RankComparator(this, calculated));
	}
	
}
