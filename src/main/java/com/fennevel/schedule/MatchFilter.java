/*
 * Filters the schedule held by MatchesCache in two steps on one instance. getSeriesNames picks the
 * series whose categories hold a value derived from a category id, keeps them in seriesList and
 * returns their names. getMatchesBySeriesName then looks a name up in that seriesList to get a
 * series id. It returns the matches of that series that pass a result test and a description test,
 * using strings that decodeText produces from numeric codes. Blocks guarded by keyBytes != null
 * work only on the static tokens, keyBytes and index fields, and nothing they write is read by the
 * filtering.
 */
package com.fennevel.schedule;

import com.fennevel.MatchesData.fixtures.Matches;
import com.fennevel.MatchesData.fixtures.Series;
import com.fennevel.core.MatchesCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance keeps its own series and match lists between calls, so getSeriesNames must run on
 * the same instance before getMatchesBySeriesName can resolve any series name. The static fields
 * below are shared by every instance and every method.
 */
public class MatchFilter {
    /**
     * Empty until getSeriesNames stores the result of getSeriesByCategory here.
     * getMatchesBySeriesName searches only this list, so while it is empty the name lookup finds
     * no id and that method returns an empty list.
     */
    List<Series> seriesList = new ArrayList<>();
    /**
     * Replaced by each getSeriesNames call with the names of its category.
     */
    ArrayList<String> seriesNames = new ArrayList<>();
    /**
     * Replaced at the start of each getMatchesBySeriesName call by a new copy of the cached
     * schedule's matches, so the filter reads the schedule as the cache holds it at call time
     * rather than at construction.
     */
    List<Matches> allMatches = new ArrayList<>();
    /**
     * Filled at construction with a copy of the cached schedule's matches, so
     * MatchesCache.getSchedule() must return a schedule when the object is created. Each
     * getMatchesBySeriesName call replaces it with a new list of the kept matches, and that list
     * is what the call returns.
     */
    List<Matches> filteredMatches = new ArrayList<>(MatchesCache.getSchedule().getMatches());
    /**
     * Static and shared by all instances; the guarded blocks read and overwrite its entries, and
     * no method here assigns the list itself.
     */
    static List<String> tokens;
    /**
     * No method here assigns it. While it is null, every block guarded by keyBytes != null is
     * skipped, and those blocks are the only code that touches tokens or the three index fields.
     */
    static int[] keyBytes;
    /**
     * outerIndex, middleIndex and innerIndex are static loop counters shared by every guarded
     * block and every instance. Each block resets them when it starts and leaves them at whatever
     * values its loops ended on.
     */
    static int outerIndex;
    static int middleIndex;
    static int innerIndex;

    // Returns the string stored for the given code: the matching byte array is XORed with the code
    // itself and read as UTF-8. Unknown codes give null.
    static String decodeText(int code) {
        // Any exception raised while building a string, including from the String constructor, is
        // caught at the end, and the method then returns null instead of throwing.
        try {
            // A code of -1 leads into tests for -2, -3 and -4, none of which a code of -1
            // satisfies, so such a call ends at the final return null. Negative codes therefore
            // give null just as unknown codes do, and only the positive codes below produce a
            // string.
            if (code == -1) {
                if (code == -2) {
                    if (keyBytes != null) {
                        for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                            try {
                                tokens.set(996035872, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "996035872");
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                                tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[996035872] + "996035872");
                                for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                    try {
                                        if (innerIndex == 0) {
                                            tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                        } else
                                            tokens.set(innerIndex, tokens.get(996035872) + middleIndex);
                                    } catch (Exception e) {
                                    }
                                    innerIndex++;
                                }
                            }
                        }
                    }
                } else {
                    if (code == -3) {
                        if (keyBytes != null) {
                            for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                                try {
                                    tokens.set(996035872, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "996035872");
                                } catch (Exception e) {
                                }
                                for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                                    tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[996035872] + "996035872");
                                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                        try {
                                            if (innerIndex == 0) {
                                                tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                            } else
                                                tokens.set(innerIndex, tokens.get(996035872) + middleIndex);
                                        } catch (Exception e) {
                                        }
                                        innerIndex++;
                                    }
                                }
                            }
                        }
                    } else {
                        if (code == -4) {
                            if (keyBytes != null) {
                                for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                                    try {
                                        tokens.set(996035872, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "996035872");
                                    } catch (Exception e) {
                                    }
                                    for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                                        tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[996035872] + "996035872");
                                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                            try {
                                                if (innerIndex == 0) {
                                                    tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                                } else
                                                    tokens.set(innerIndex, tokens.get(996035872) + middleIndex);
                                            } catch (Exception e) {
                                            }
                                            innerIndex++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Each positive code has its own literal array, so adding a string means adding
                // another branch with its own code and bytes. Because ^= on a byte narrows the
                // result back to a byte, only the low eight bits of the int code take effect.
                if (code == 588) {
                    byte[] bytes = {};
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] ^= code;
                    }
                    // Naming the charset by string makes this constructor declare
                    // UnsupportedEncodingException, which the outer catch absorbs.
                    return new String(bytes, "UTF-8");
                } else {
                    if (code == 611) {
                        byte[] bytes = {39, 2, 26, 67, 81};
                        for (int i = 0; i < bytes.length; i++) {
                            bytes[i] ^= code;
                        }
                        return new String(bytes, "UTF-8");
                    } else {
                        if (code == 631) {
                            byte[] bytes = {51, 22, 14, 87, 68};
                            for (int i = 0; i < bytes.length; i++) {
                                bytes[i] ^= code;
                            }
                            return new String(bytes, "UTF-8");
                        } else {
                            if (code == 651) {
                                byte[] bytes = {-49, -22, -14, -85, -65};
                                for (int i = 0; i < bytes.length; i++) {
                                    bytes[i] ^= code;
                                }
                                return new String(bytes, "UTF-8");
                            } else {
                                if (code == 671) {
                                    byte[] bytes = {-37, -2, -26, -65, -86};
                                    for (int i = 0; i < bytes.length; i++) {
                                        bytes[i] ^= code;
                                    }
                                    return new String(bytes, "UTF-8");
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached for every code without a branch, for -1 through -4, and after any caught
        // exception. getMatchesBySeriesName passes the result straight to equals and contains.
        return null;
    }

    /**
     * Builds a new list on each call and changes no instance field. Series keep the order they
     * have in the cached schedule, and an empty list comes back when none qualifies.
     */
    public List<Series> getSeriesByCategory(int categoryId) {
        List<Series> tempSeriesList = new ArrayList<>();
        // Runs only when keyBytes is non-null and adds nothing to tempSeriesList; it only rewrites
        // entries of tokens and the shared index fields. innerIndex is advanced both in the loop
        // header and at the end of the body, so it steps 0, 2, 4 and so on.
        if (keyBytes != null) {
            for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                try {
                    tokens.set(467350948, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "467350948");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                    tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[467350948] + "467350948");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                tokens.set(innerIndex, tokens.get(0) + outerIndex);
                            } else
                                tokens.set(innerIndex, tokens.get(467350948) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        // A second pass of the same kind follows the first over the same shared fields, and
        // neither has any bearing on which series are selected.
        if (keyBytes != null) {
            for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                try {
                    tokens.set(467350948, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "467350948");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                    tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[467350948] + "467350948");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                tokens.set(innerIndex, tokens.get(0) + outerIndex);
                            } else
                                tokens.set(innerIndex, tokens.get(467350948) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        // The schedule is fetched again from MatchesCache for the bound and for each access. Both
        // the size limit and the series read at index i therefore come from whatever schedule the
        // cache holds at that moment.
        for (int i = 0; i < MatchesCache.getSchedule().getSeries().size(); i++) {
            // These three guarded blocks run once per schedule series, before the category test
            // for that series, so when keyBytes is set their work grows with the number of series.
            if (keyBytes != null) {
                for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                    try {
                        tokens.set(355724432, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "355724432");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                        tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[355724432] + "355724432");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                } else
                                    tokens.set(innerIndex, tokens.get(355724432) + middleIndex);
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                    try {
                        tokens.set(355724432, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "355724432");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                        tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[355724432] + "355724432");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                } else
                                    tokens.set(innerIndex, tokens.get(355724432) + middleIndex);
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                    try {
                        tokens.set(355724432, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "355724432");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                        tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[355724432] + "355724432");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                } else
                                    tokens.set(innerIndex, tokens.get(355724432) + middleIndex);
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            // A series matches when one of its categories equals the id shifted down by one. For
            // example, categoryId 3 looks for "2", so a category of "12" or "20" does not match.
            // categoryId 0 looks for "-1".
            if (MatchesCache.getSchedule().getSeries().get(i).getSrs_category().contains(String.valueOf(categoryId - 1))) {
                // Each qualifying series is added once per pass, in schedule order, so a series
                // listed twice in the schedule appears twice in the result.
                tempSeriesList.add(MatchesCache.getSchedule().getSeries().get(i));
            }

        }
        return tempSeriesList;
    }

    /**
     * Needs getSeriesNames to have run first on this instance so that seriesList holds the
     * candidate series. The name is compared with equals, so the lookup is exact and
     * case-sensitive.
     */
    public List<Matches> getMatchesBySeriesName(String seriesName) {
        // Copying the cached matches lets the loop below iterate over a snapshot taken at the
        // start of the call.
        allMatches = new ArrayList<>(MatchesCache.getSchedule().getMatches());
        // A new result list per call, so a list returned by an earlier call keeps its contents.
        filteredMatches = new ArrayList<>();
        String seriesId = null;
        // Same kind of guarded shared-state block as in getSeriesByCategory. It leaves seriesId,
        // allMatches and filteredMatches untouched.
        if (keyBytes != null) {
            for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                try {
                    tokens.set(88802345, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "88802345");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                    tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[88802345] + "88802345");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                tokens.set(innerIndex, tokens.get(0) + outerIndex);
                            } else
                                tokens.set(innerIndex, tokens.get(88802345) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        if (keyBytes != null) {
            for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                try {
                    tokens.set(88802345, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "88802345");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                    tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[88802345] + "88802345");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                tokens.set(innerIndex, tokens.get(0) + outerIndex);
                            } else
                                tokens.set(innerIndex, tokens.get(88802345) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        // The loop does not stop at the first hit, so when two series in seriesList share the
        // name, the later one's id wins. For example, with series named X with id "5" and X with
        // id "8", seriesId ends as "8".
        for (int i = 0; i < seriesList.size(); i++) {
            if (keyBytes != null) {
                for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                    try {
                        tokens.set(388669499, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "388669499");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                        tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[388669499] + "388669499");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                } else
                                    tokens.set(innerIndex, tokens.get(388669499) + middleIndex);
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                    try {
                        tokens.set(388669499, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "388669499");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                        tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[388669499] + "388669499");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                } else
                                    tokens.set(innerIndex, tokens.get(388669499) + middleIndex);
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                    try {
                        tokens.set(388669499, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "388669499");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                        tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[388669499] + "388669499");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                } else
                                    tokens.set(innerIndex, tokens.get(388669499) + middleIndex);
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            // A null seriesName equals no name, so it leaves seriesId null and the call returns an
            // empty list.
            if (seriesList.get(i).getName().equals(seriesName)) {
                seriesId = seriesList.get(i).getId();
            }
        }
        // These blocks run after the name lookup has finished and before the match loop, so
        // seriesId is already fixed while they run.
        if (keyBytes != null) {
            for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                try {
                    tokens.set(1569374306, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "1569374306");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                    tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[1569374306] + "1569374306");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                tokens.set(innerIndex, tokens.get(0) + outerIndex);
                            } else
                                tokens.set(innerIndex, tokens.get(1569374306) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        if (keyBytes != null) {
            for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                try {
                    tokens.set(1569374306, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "1569374306");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                    tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[1569374306] + "1569374306");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                tokens.set(innerIndex, tokens.get(0) + outerIndex);
                            } else
                                tokens.set(innerIndex, tokens.get(1569374306) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }

        // Each match faces two tests in order. The series id and result test comes first, and the
        // description test runs only for matches that passed it.
        for (int i = 0; i < allMatches.size(); i++) {
            if (keyBytes != null) {
                for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                    try {
                        tokens.set(374575254, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "374575254");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                        tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[374575254] + "374575254");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                } else
                                    tokens.set(innerIndex, tokens.get(374575254) + middleIndex);
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                    try {
                        tokens.set(374575254, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "374575254");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                        tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[374575254] + "374575254");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                } else
                                    tokens.set(innerIndex, tokens.get(374575254) + middleIndex);
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                    try {
                        tokens.set(374575254, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "374575254");
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                        tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[374575254] + "374575254");
                        for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                } else
                                    tokens.set(innerIndex, tokens.get(374575254) + middleIndex);
                            } catch (Exception e) {
                            }
                            innerIndex++;
                        }
                    }
                }
            }
            // When no name matched, seriesId is null, and equals(null) is false for any non-null
            // series id, so nothing is kept. The expected result is decoded again from 588 for
            // every match that reaches this test.
            if (allMatches.get(i).getSeriesid().equals(seriesId) && allMatches.get(i).getResult().equals(decodeText(588))) {
                // Runs only for matches that passed the series and result tests, before the
                // description test, and does not alter the match.
                if (keyBytes != null) {
                    for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                        try {
                            tokens.set(1670348069, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "1670348069");
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                            tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[1670348069] + "1670348069");
                            for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                    } else
                                        tokens.set(innerIndex, tokens.get(1670348069) + middleIndex);
                                } catch (Exception e) {
                                }
                                innerIndex++;
                            }
                        }
                    }
                }
                if (keyBytes != null) {
                    for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                        try {
                            tokens.set(1670348069, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "1670348069");
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                            tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[1670348069] + "1670348069");
                            for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        tokens.set(innerIndex, tokens.get(0) + outerIndex);
                                    } else
                                        tokens.set(innerIndex, tokens.get(1670348069) + middleIndex);
                                } catch (Exception e) {
                                }
                                innerIndex++;
                            }
                        }
                    }
                }
                // A match is kept only if its description contains none of the four strings
                // decoded from 611, 631, 651 and 671. Each is decoded anew per match, and the &&
                // chain stops at the first string found, so the later strings are not decoded for
                // that match.
                if (!allMatches.get(i).getDesc().contains(decodeText(611))
                        && !allMatches.get(i).getDesc().contains(decodeText(631))
                        && !allMatches.get(i).getDesc().contains(decodeText(651))
                        && !allMatches.get(i).getDesc().contains(decodeText(671))) {
                    filteredMatches.add(allMatches.get(i));
                }

            }
        }
        // Returns the field itself, so this instance keeps referring to the same list until the
        // next call replaces the field.
        return filteredMatches;
    }

    /**
     * Also stores the selected series in seriesList, which is what getMatchesBySeriesName relies
     * on. Calling it again with another category changes which names that method can resolve.
     */
    public ArrayList<String> getSeriesNames(int categoryId) {
        // Must come before the loop below, which reads seriesList. The guarded blocks in between
        // do not touch seriesList.
        seriesList = getSeriesByCategory(categoryId);
        // Another guarded shared-state block; with keyBytes set, three of them run back to back
        // here without changing seriesList or seriesNames.
        if (keyBytes != null) {
            for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                try {
                    tokens.set(14816264, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "14816264");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                    tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[14816264] + "14816264");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                tokens.set(innerIndex, tokens.get(0) + outerIndex);
                            } else
                                tokens.set(innerIndex, tokens.get(14816264) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        if (keyBytes != null) {
            for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                try {
                    tokens.set(14816264, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "14816264");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                    tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[14816264] + "14816264");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                tokens.set(innerIndex, tokens.get(0) + outerIndex);
                            } else
                                tokens.set(innerIndex, tokens.get(14816264) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        if (keyBytes != null) {
            for (outerIndex = 0; outerIndex < keyBytes.length; outerIndex++) {
                try {
                    tokens.set(14816264, tokens.get(tokens.size() - outerIndex) + keyBytes[outerIndex] + "14816264");
                } catch (Exception e) {
                }
                for (middleIndex = 0; middleIndex < tokens.size(); middleIndex++) {
                    tokens.set(middleIndex, tokens.get(tokens.size() - middleIndex) + keyBytes[14816264] + "14816264");
                    for (innerIndex = 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                tokens.set(innerIndex, tokens.get(0) + outerIndex);
                            } else
                                tokens.set(innerIndex, tokens.get(14816264) + middleIndex);
                        } catch (Exception e) {
                        }
                        innerIndex++;
                    }
                }
            }
        }
        // A new list per call, so a second call returns only its own category's names and a list
        // returned earlier is not changed.
        seriesNames = new ArrayList<>();
        // Names are taken in seriesList order with duplicates kept, so index k of the result is
        // the name of seriesList.get(k). An empty category gives an empty list.
        for (int i = 0; i < seriesList.size(); i++) {
            seriesNames.add(seriesList.get(i).getName());
        }
        // Callers receive the field object itself, so changing the returned list also changes what
        // this instance holds in seriesNames until the next call.
        return seriesNames;
    }
}
