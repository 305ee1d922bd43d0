/*
 * Orders targets by their precomputed rank, lowest first, breaking ties by label text. Keys
 * missing from the rank map count as 999, and a failure such as a null label makes the pair
 * compare equal.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;

class RankComparator implements Comparator {
	
	final TargetSorter sorter;
	
	final HashMap ranks;
	
	RankComparator(TargetSorter sorter, HashMap ranks) {
		this.sorter = sorter;
		this.ranks = ranks;
	}
	
	public int compareTargets(ShareTarget t1, ShareTarget t2) {
		
		String k1 = t1.getKey();
		String k2 = t2.getKey();
		
		Integer r1 = (Integer) ranks.get(k1);
		Integer r2 = (Integer) ranks.get(k2);
		
		int rank1 = r1 == null ? 999 : r1;
		int rank2 = r2 == null ? 999 : r2;
		
		try {
			if(rank1 == rank2) {
				return t1.getLabel().toString().compareTo(t2.getLabel().toString());
			}
			return rank1 < rank2  ? -1 : 1;
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareTargets((ShareTarget)o1, (ShareTarget)o2);
	}

}
