/*
 * Narrows a snapshot of cached match results down by category and then by series name, for pages
 * that pick a category numbered 1 to 3. getSeriesNames runs filterByCategory, stores the result in
 * seriesMatches and collects the distinct series names from it. filterBySeries then picks the
 * matches of one name out of that stored list, so it must be called after getSeriesNames on the
 * same instance. Category tests compare each match's category text against short strings produced
 * at run time by decodeString. The blocks guarded by keys != null work only on the static scratch
 * fields and never touch the match lists.
 */
package com.fennevel.matches;

import com.fennevel.MatchesData.ResultMatches;
import com.fennevel.core.MatchesCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance carries its own match lists, while the scratch fields are static and so shared by
 * every instance and every call. The three derived lists are replaced with new lists, not cleared,
 * by the methods that fill them.
 */
public class SeriesMatchFilter {
    // Scratch state shared by the filler loops below
    static int innerIndex;
    static int middleIndex;
    static int outerIndex;
    static List<String> parts;
    /**
     * parts and keys are never assigned within this class. While keys stays null, each block
     * guarded by keys != null is skipped and the methods do only the filtering work.
     */
    static int[] keys;
    /**
     * Copied once when the instance is built, so the filter works on the cache contents of that
     * moment; later changes to the list the cache returned are not seen here. The copy is shallow:
     * the ResultMatches objects themselves are shared with the cache.
     */
    List<ResultMatches> allMatches = new ArrayList<>(MatchesCache.getResults());
    /**
     * Set only by getSeriesNames, to that call's category result, and read by filterBySeries.
     * Until getSeriesNames has run it is empty, so filterBySeries then returns an empty list.
     */
    List<ResultMatches> seriesMatches = new ArrayList<>();
    /**
     * Distinct series names from the last getSeriesNames call, kept in first-seen order.
     */
    List<String> seriesNames = new ArrayList<>();
    /**
     * Holds the last filterBySeries result; it is reassigned to a new list on each call.
     */
    List<ResultMatches> filteredMatches = new ArrayList<>();

    /**
     * Returns the snapshot matches whose category text contains the marker string for the
     * requested category; 1, 2 and 3 each use their own decodeString key (211, 257 and 302). Any
     * other category value matches nothing, so the result is empty. The result is a new local list
     * and no instance field is changed.
     */
    public List<ResultMatches> filterByCategory(int category) {
        List<ResultMatches> categoryMatches = new ArrayList<>();
        // Like every block guarded this way, it reads and writes only parts, keys and the static
        // index fields, and runs nothing at all while keys is null.
        if (keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    parts.set(1215192899, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1215192899");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                    parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1215192899] + "1215192899");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                parts.set(innerIndex, parts.get(0) + outerIndex);
                            } else {
                                parts.set(innerIndex, parts.get(1215192899) + middleIndex);
                            }
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        if (keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    parts.set(1215192899, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1215192899");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                    parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1215192899] + "1215192899");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                parts.set(innerIndex, parts.get(0) + outerIndex);
                            } else {
                                parts.set(innerIndex, parts.get(1215192899) + middleIndex);
                            }
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        // Walks the snapshot in its stored order, so the result keeps the cache order and each
        // match appears at most once.
        for (ResultMatches m : this.allMatches) {
            if (keys != null) {
                for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                    try {
                        parts.set(2130813832, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "2130813832");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                        parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[2130813832] + "2130813832");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    parts.set(innerIndex, parts.get(0) + outerIndex);
                                } else {
                                    parts.set(innerIndex, parts.get(2130813832) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            if (keys != null) {
                for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                    try {
                        parts.set(2130813832, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "2130813832");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                        parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[2130813832] + "2130813832");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    parts.set(innerIndex, parts.get(0) + outerIndex);
                                } else {
                                    parts.set(innerIndex, parts.get(2130813832) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            // The category picks which marker the match's category text must contain. A match that
            // fails its test is skipped with continue and never reaches the add below.
            if (category == 1) {
                if (keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                        try {
                            parts.set(685427720, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "685427720");
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                            parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[685427720] + "685427720");
                            for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        parts.set(innerIndex, parts.get(0) + outerIndex);
                                    } else {
                                        parts.set(innerIndex, parts.get(685427720) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                                innerIndex++;
                            }
                        }
                    }
                }
                // contains is a substring test on toString of the category value, so a category
                // text that merely includes the marker among other characters also passes.
                if (!m.getSrs_category().toString().contains(decodeString(211))) {
                    continue;
                }
            } else if (category == 2) {
                if (keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                        try {
                            parts.set(1972283284, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1972283284");
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                            parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1972283284] + "1972283284");
                            for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        parts.set(innerIndex, parts.get(0) + outerIndex);
                                    } else {
                                        parts.set(innerIndex, parts.get(1972283284) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                                innerIndex++;
                            }
                        }
                    }
                }
                if (keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                        try {
                            parts.set(1972283284, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1972283284");
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                            parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1972283284] + "1972283284");
                            for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        parts.set(innerIndex, parts.get(0) + outerIndex);
                                    } else {
                                        parts.set(innerIndex, parts.get(1972283284) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                                innerIndex++;
                            }
                        }
                    }
                }
                if (keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                        try {
                            parts.set(1972283284, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1972283284");
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                            parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1972283284] + "1972283284");
                            for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        parts.set(innerIndex, parts.get(0) + outerIndex);
                                    } else {
                                        parts.set(innerIndex, parts.get(1972283284) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                                innerIndex++;
                            }
                        }
                    }
                }
                // Same substring test as for category 1, with the marker produced from key 257.
                if (!m.getSrs_category().toString().contains(decodeString(257))) {
                    continue;
                }
            } else {
                // Values outside 1 to 3 end here for every match: for example, filterByCategory(0)
                // or filterByCategory(4) returns an empty list.
                if (category != 3) {
                    continue;
                }
                if (keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                        try {
                            parts.set(1255183628, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1255183628");
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                            parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1255183628] + "1255183628");
                            for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        parts.set(innerIndex, parts.get(0) + outerIndex);
                                    } else {
                                        parts.set(innerIndex, parts.get(1255183628) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                                innerIndex++;
                            }
                        }
                    }
                }
                if (keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                        try {
                            parts.set(1255183628, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1255183628");
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                            parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1255183628] + "1255183628");
                            for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        parts.set(innerIndex, parts.get(0) + outerIndex);
                                    } else {
                                        parts.set(innerIndex, parts.get(1255183628) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                                innerIndex++;
                            }
                        }
                    }
                }
                // The marker for category 3 comes from key 302.
                if (!m.getSrs_category().toString().contains(decodeString(302))) {
                    continue;
                }
            }
            // Only matches that passed the test for their category reach this add.
            categoryMatches.add(m);
        }
        // The list is built fresh for each call; getSeriesNames copies it before storing it in
        // seriesMatches.
        return categoryMatches;
    }

    // XORs a stored byte sequence with the given value and returns it as text
    static String decodeString(int i) {
        // The try wraps the whole method, so any exception, including one from the String
        // constructor, turns into a null result.
        try {
            // A key of -1 returns no string: whichever inner branch runs, control ends at the null
            // return below.
            if (i == -1) {
                if (i == -2) {
                    if (keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                parts.set(284793217, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "284793217");
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                                parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[284793217] + "284793217");
                                for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                    try {
                                        if (innerIndex == 0) {
                                            parts.set(innerIndex, parts.get(0) + outerIndex);
                                        } else {
                                            parts.set(innerIndex, parts.get(284793217) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                }
                            }
                        }
                    }
                } else if (i == -3) {
                    if (keys != null) {
                        for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                            try {
                                parts.set(284793217, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "284793217");
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                                parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[284793217] + "284793217");
                                for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                    try {
                                        if (innerIndex == 0) {
                                            parts.set(innerIndex, parts.get(0) + outerIndex);
                                        } else {
                                            parts.set(innerIndex, parts.get(284793217) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                }
                            }
                        }
                    }
                } else if (i == -4 && keys != null) {
                    for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                        try {
                            parts.set(284793217, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "284793217");
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                            parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[284793217] + "284793217");
                            for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        parts.set(innerIndex, parts.get(0) + outerIndex);
                                    } else {
                                        parts.set(innerIndex, parts.get(284793217) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                                innerIndex++;
                            }
                        }
                    }
                }
            } else if (i == 211) {
                // Each key owns its own three-byte table; the key must match its table, since XOR
                // with any other value gives different bytes.
                byte[] bytes = new byte[]{-29, -3, -29};
                for (int index = 0; index < bytes.length; index++) {
                    // XOR is done on int values and cast back to byte, so only the low eight bits
                    // of the key count: with a key of 0x120 and a byte of 0x41, the low byte 0x20
                    // gives 0x61. The table is rebuilt on each call, so repeated calls give the
                    // same result.
                    bytes[index] = (byte) (bytes[index] ^ i);
                }
                // UTF-8 support is required of every Java platform, but this String constructor
                // declares the checked UnsupportedEncodingException, which the outer catch covers.
                return new String(bytes, "UTF-8");
            } else if (i == 257) {
                byte[] bytes = new byte[]{(byte) 48, (byte) 47, (byte) 49};
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] = (byte) (bytes[index] ^ i);
                }
                return new String(bytes, "UTF-8");
            } else if (i == 302) {
                byte[] bytes = new byte[]{(byte) 28, (byte) 0, (byte) 30};
                for (int index = 0; index < bytes.length; index++) {
                    bytes[index] = (byte) (bytes[index] ^ i);
                }
                return new String(bytes, "UTF-8");
            }
            // Any key without a table, such as 0 or 212, yields null.
            return null;
        } catch (Exception e) {
            // Failures are reported only as null; no exception reaches the caller.
            return null;
        }
    }

    /**
     * Returns the stored category matches whose series name equals seriesName exactly. It reads
     * seriesMatches, so the category comes from the last getSeriesNames call rather than from an
     * argument.
     */
    public List<ResultMatches> filterBySeries(String seriesName) {
        // A new list is made on each call, so a list returned earlier is not altered by later
        // calls; the field keeps a reference to the list it returns.
        this.filteredMatches = new ArrayList<>();
        if (keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    parts.set(181490998, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "181490998");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                    parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[181490998] + "181490998");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                parts.set(innerIndex, parts.get(0) + outerIndex);
                            } else {
                                parts.set(innerIndex, parts.get(181490998) + middleIndex);
                            }
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        // Index loop over seriesMatches in stored order, so matches come out in the same order
        // filterByCategory gave them.
        for (int i = 0; i < this.seriesMatches.size(); i++) {
            if (keys != null) {
                for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                    try {
                        parts.set(1097500124, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1097500124");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                        parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1097500124] + "1097500124");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    parts.set(innerIndex, parts.get(0) + outerIndex);
                                } else {
                                    parts.set(innerIndex, parts.get(1097500124) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            // equals is case-sensitive: with stored names "Cup A" and "cup a", a query of "Cup A"
            // returns only the first. A null seriesName makes equals false for every match, giving
            // an empty result.
            if (this.seriesMatches.get(i).getSrs().equals(seriesName)) {
                this.filteredMatches.add(this.seriesMatches.get(i));
            }
        }
        // Returns the field itself, so a caller that changes this list also changes
        // filteredMatches until the next call replaces it.
        return this.filteredMatches;
    }

    /**
     * Recomputes the category matches, stores them for filterBySeries, and returns the distinct
     * series names among them, or a single placeholder name when there are none. The returned list
     * is never empty.
     */
    public List<String> getSeriesNames(int category) {
        // This is the step filterBySeries depends on; calling getSeriesNames with another category
        // changes what later filterBySeries calls search.
        this.seriesMatches = new ArrayList<>(filterByCategory(category));
        // Reset so that names from an earlier category do not carry over.
        this.seriesNames = new ArrayList<>();
        if (keys != null) {
            for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                try {
                    parts.set(1822583663, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1822583663");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                    parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1822583663] + "1822583663");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                parts.set(innerIndex, parts.get(0) + outerIndex);
                            } else {
                                parts.set(innerIndex, parts.get(1822583663) + middleIndex);
                            }
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        // Each match adds its series name only if that name is not already listed.
        for (int i = 0; i < this.seriesMatches.size(); i++) {
            if (keys != null) {
                for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                    try {
                        parts.set(1001461968, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1001461968");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                        parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1001461968] + "1001461968");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    parts.set(innerIndex, parts.get(0) + outerIndex);
                                } else {
                                    parts.set(innerIndex, parts.get(1001461968) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            if (keys != null) {
                for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                    try {
                        parts.set(1001461968, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1001461968");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                        parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1001461968] + "1001461968");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    parts.set(innerIndex, parts.get(0) + outerIndex);
                                } else {
                                    parts.set(innerIndex, parts.get(1001461968) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            if (keys != null) {
                for (outerIndex = 0; outerIndex < keys.length; outerIndex++) {
                    try {
                        parts.set(1001461968, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "1001461968");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < parts.size(); middleIndex++) {
                        parts.set(middleIndex, parts.get(parts.size() - middleIndex) + keys[1001461968] + "1001461968");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    parts.set(innerIndex, parts.get(0) + outerIndex);
                                } else {
                                    parts.set(innerIndex, parts.get(1001461968) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            // contains scans the list for each match, and names keep first-seen order: for series
            // names X, Y, X in that order the list becomes [X, Y].
            if (!this.seriesNames.contains(this.seriesMatches.get(i).getSrs())) {
                this.seriesNames.add(this.seriesMatches.get(i).getSrs());
            }
        }
        // Only an empty category result leads here, since the first match always adds its own name
        // to the empty list.
        if (this.seriesNames.isEmpty()) {
            // The category is the page, 1 to 3, as filterByCategory takes it.
            if (category == 1) {
                this.seriesNames.add("No International Series");
            } else if (category == 2) {
                this.seriesNames.add("No Domestic Series");
            } else {
                // Category 3 and any value outside 1 to 3 both land here, so getSeriesNames(0)
                // returns the T20 placeholder.
                this.seriesNames.add("No T20 Series");
            }
        }
        // Returns the field itself; a later call assigns a new list, so this one is not changed
        // afterwards.
        return this.seriesNames;
    }
}
