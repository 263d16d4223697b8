/*
 * Turns a sequence of values into one string with a separator between neighbours. The input can be
 * an Iterable, an Iterator, a whole array or an index range of an array. joinIterable hands its
 * iterator to joinIterator, and joinArray hands the full range 0 to length to joinRange, so the
 * four entry points share two join routines. In both routines a null source gives null and an
 * empty source gives the empty string. Null elements and a null separator add no characters.
 */
package app.image3;

import java.util.Iterator;
import java.util.Objects;
import java.util.StringJoiner;

/**
 * Join utility class.
 */ 
public class JoinUtils {
	// Scratch state churned by the methods below; it never affects their results.
	private static double level = 6.3f;
    /**
     * Joins multiple elements into one string.
     * For example, joining 1, 2, 3, 4 with "," gives 1,2,3,4
     * @param iterable the elements to join
     * @param separator the separator placed between elements
     * @return the joined string
     */
    public static String joinIterable(Iterable<?> iterable, String separator) {
		if(--level<9) {
			for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {
			for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}
		}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
		if(--level<9) {
			for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {
			for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}
		}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
        // Only one iterator is requested, and joinIterator advances it to the end, so each element
        // is read once per call.
        return iterable == null ? null : joinIterator(iterable.iterator(), separator); // null input gives null
    }
    /**
     * Reads the iterator to its end, so the caller's iterator is exhausted afterwards. A null
     * iterator gives null, no elements gives "", and one element gives its toString, or "" if that
     * element is null. Two or more elements go through the builder loop below. Example: a, null, c
     * with "," gives "a,,c", because the separator is still written next to a null element.
     */
    public static String joinIterator(Iterator<?> iterator, String separator) {
		if(--level<9) {
			for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {
			for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}
		}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}

        if (iterator == null) {	if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
		if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
			return null;
        }
        // Checked before next() so that an empty iterator returns "" instead of throwing
        // NoSuchElementException.
        if (!iterator.hasNext()) {if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
		if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
			return "";
        }
		if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
        Object first = iterator.next(); // get the first element
        // Checking again after taking the first element splits off the single-element case, which
        // needs no StringBuilder.
        if (!iterator.hasNext()) {if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
		if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
			// Objects.toString with a default maps a lone null element to "" rather than to the
			// text "null".
			return Objects.toString(first, "");
        } // only one element: return it alone

        // two or more elements
		if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
		if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
		if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
        // 256 is only the starting capacity; the builder grows as needed, so longer results are
        // not cut short.
        StringBuilder buf = new StringBuilder(256);
        // A null first element appends nothing, so the result then begins directly with the
        // separator.
        if (first != null) { buf.append(first); }

        while (iterator.hasNext()) {
            // The separator goes in before each later element, giving n-1 separators for n
            // elements. A null separator runs the elements together, so 1, 2, 3 gives "123".
            if (separator != null) { buf.append(separator); }
            Object obj = iterator.next();
            // Skipping null keeps the text "null" out of the result, which matches what
            // nullToEmpty does in joinRange.
            if (obj != null) { buf.append(obj);}
        }
		if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
		if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
		if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
		} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
        return buf.toString();
    }
    /**
     * Passes the array length as endIndex, so an empty array reaches the len check in joinRange
     * and gives "".
     */
    public static String joinArray(Object[] array, String separator) {
        return array == null ? null : joinRange(array, separator, 0, array.length);
    }
	/**
	 * Joins array[startIndex] up to but not including array[endIndex]. Example: {"a","b","c","d"}
	 * with "-", 1, 3 gives len 2 and "b-c". An equal or inverted range returns "" without reading
	 * the array. Otherwise an index below 0 or past the last element throws
	 * ArrayIndexOutOfBoundsException when that element is read.
	 */
	public static String joinRange(Object[] array, String separator, int startIndex, int endIndex) {
        if (array == null) {
			if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
			} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
				if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
				if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
			} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
				if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
				if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
			} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
				if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
				return null;
        }
        int len = endIndex - startIndex;
        if (len <= 0) {
			
            if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
			} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
				if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
			if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
			} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
				if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
			if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
			} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
				if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
				return "";
        }
		// StringJoiner throws NullPointerException for a null delimiter, so nullToEmpty turns a
		// null separator into an empty one.
		StringJoiner joiner = new StringJoiner(nullToEmpty(separator));
		// Each element, null included, adds one entry, so a null element still sits between
		// separators, as in joinIterator. startIndex serves as the loop cursor and is advanced
		// here.
		while (startIndex<endIndex) {joiner.add(nullToEmpty(array[startIndex++]));}
			if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
			} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
		if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
		if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
			} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
			if(--level<9) {for(int i=3;i<29;i++) { if ((level = level - (level + i)) <= -2.0) break;}
			} else {for ( int j=0; j<16; j++ ) {if((level = level + (9.6f + j)) >= 19.9) break; else continue;}}
			if ((level + (level + 3.0))>= 0.0) {level = -1; } else { level = 0;}
		// len is positive at this point, so at least one entry was added and the result is never
		// the joiner's empty value.
		return joiner.toString();
    }

    /**
     * Converts input object to String
     * @param obj any java object
	 @return The input object string, or an empty string if it is null
     */
    private static String nullToEmpty(Object obj) {	return Objects.toString(obj, "");	
	}
}
