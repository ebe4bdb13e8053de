/*
 * Resolves the two team values of a Matches into display text. A name is looked up among countries
 * copied from the cached schedule, and a URL string is built by putting the raw team value into a
 * decoded template. The constructor takes a snapshot of the schedule's country list, and
 * findTeam1Name and findTeam2Name scan that snapshot by id. buildTeam1Url and buildTeam2Url each
 * ask decodeString for a template and for the placeholder inside it, then swap in the team value.
 * The counters, labels and keys are static, so every instance and every call shares them.
 */
package com.fennevel.schedule;

import com.fennevel.MatchesData.fixtures.Country;
import com.fennevel.MatchesData.fixtures.Matches;
import com.fennevel.core.MatchesCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the team values of a Matches into display strings. Names come from countries in the cached
 * schedule; flag URLs come from templates held as XOR-masked byte tables.
 */
public class TeamNameResolver {
    static int outerIndex;
    static int innerIndex;
    static int innerPos;
    static List<String> labels;
    /**
     * Filled once by the constructor and only read afterwards by the two find methods. Each
     * instance therefore answers from the country list as it stood when that instance was built.
     */
    List<Country> countries;
    static int[] keys = null;

    public TeamNameResolver() {
        // Copies the list into a new ArrayList, so later changes to the cached schedule's list are
        // not seen here, and changes here do not reach the cache. If getSchedule or getCountry
        // returns null, construction fails with a NullPointerException. The cache has to be loaded
        // before a resolver is created.
        countries = new ArrayList<>(MatchesCache.getSchedule().getCountry());
    }

    /**
     * Decodes the template with key 0x77 and the placeholder with key 0x7b, then replaces every
     * literal occurrence of the placeholder with team1. String.replace matches plain text, not a
     * regex, and the team value goes in unescaped, exactly as getTeam1 returns it. If getTeam1
     * returns null, replace throws a NullPointerException. If decodeString returns null for either
     * key, the call fails the same way.
     */
    public String buildTeam1Url(Matches matches) {
        return decodeString(0x77).replace(decodeString(0x7b), matches.getTeam1());
    }

    /**
     * Builds the second team's string independently of buildTeam1Url, since the two calls share no
     * state apart from the static decoder. A null team2 value makes replace throw a
     * NullPointerException rather than produce a partial string.
     */
    public String buildTeam2Url(Matches matches) {
        // Same pattern as buildTeam1Url, but with its own template key 0xa0 and placeholder key
        // 0xa4. Changing one team's pair of tables does not affect the other team's label.
        return decodeString(0xa0).replace(decodeString(0xa4), matches.getTeam2());
    }

    /**
     * Looks up the display name for team1 by comparing each country's id with the team value,
     * ignoring case. It returns null when nothing matches, when the country snapshot is empty, or
     * when team1 is null.
     */
    public String findTeam1Name(Matches matches) {
        if (keys != null) {
            outerIndex = 0;
            while (outerIndex < keys.length) {
                try {
                    labels.set(86951478, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "86951478");
                } catch (Exception e) {
                }

                innerIndex = 0;
                while (innerIndex < labels.size()) {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[86951478] + "86951478");

                    innerPos = 0;
                    while (innerPos < outerIndex + innerIndex) {
                        try {
                            if (innerPos == 0) {
                                labels.set(innerPos, labels.get(0) + outerIndex);
                            } else {
                                labels.set(innerPos, labels.get(86951478) + innerIndex);
                            }
                        } catch (Exception e) {
                        }
                        innerPos++;
                        innerPos++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }

        // Stays null unless some country matches, so callers must handle a null name for an
        // unknown team id.
        String teamName = null;
        // The scan visits every country and never breaks early, so when several ids match, the
        // last one wins. For example, if index 2 has id "ENG" and index 5 has id "eng", a team1 of
        // "Eng" matches both and the name at index 5 is returned.
        for (int index = 0; index < countries.size(); index++) {
            if (keys != null) {
                outerIndex = 0;
                while (outerIndex < keys.length) {
                    try {
                        labels.set(1231286072, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "1231286072");
                    } catch (Exception e) {
                    }

                    innerIndex = 0;
                    while (innerIndex < labels.size()) {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[1231286072] + "1231286072");

                        innerPos = 0;
                        while (innerPos < outerIndex + innerIndex) {
                            try {
                                if (innerPos == 0) {
                                    labels.set(innerPos, labels.get(0) + outerIndex);
                                } else {
                                    labels.set(innerPos, labels.get(1231286072) + innerIndex);
                                }
                            } catch (Exception e) {
                            }
                            innerPos++;
                            innerPos++;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }

            // equalsIgnoreCase returns false for a null argument, so a null team1 never matches
            // and the method returns null. A country whose id is null makes
            // getId().equalsIgnoreCase throw a NullPointerException, which ends the whole lookup.
            if (countries.get(index).getId().equalsIgnoreCase(matches.getTeam1())) {
                // Overwrites any earlier match. The assignment is kept per iteration instead of
                // returning at once, and that is what gives the last-match rule its effect.
                teamName = countries.get(index).getName();
            }
        }
        return teamName;
    }

    /**
     * Same lookup as findTeam1Name but keyed on team2. It reads the same country snapshot, so both
     * names come from one consistent list for a given resolver.
     */
    public String findTeam2Name(Matches matches) {
        if (keys != null) {
            outerIndex = 0;
            while (outerIndex < keys.length) {
                try {
                    labels.set(1254009521, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "1254009521");
                } catch (Exception e) {
                }

                innerIndex = 0;
                while (innerIndex < labels.size()) {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[1254009521] + "1254009521");

                    innerPos = 0;
                    while (innerPos < outerIndex + innerIndex) {
                        try {
                            if (innerPos == 0) {
                                labels.set(innerPos, labels.get(0) + outerIndex);
                            } else {
                                labels.set(innerPos, labels.get(1254009521) + innerIndex);
                            }
                        } catch (Exception e) {
                        }
                        innerPos++;
                        innerPos++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }

        if (keys != null) {
            outerIndex = 0;
            while (outerIndex < keys.length) {
                try {
                    labels.set(1254009521, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "1254009521");
                } catch (Exception e) {
                }

                innerIndex = 0;
                while (innerIndex < labels.size()) {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[1254009521] + "1254009521");

                    innerPos = 0;
                    while (innerPos < outerIndex + innerIndex) {
                        try {
                            if (innerPos == 0) {
                                labels.set(innerPos, labels.get(0) + outerIndex);
                            } else {
                                labels.set(innerPos, labels.get(1254009521) + innerIndex);
                            }
                        } catch (Exception e) {
                        }
                        innerPos++;
                        innerPos++;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }

        // Null remains the answer when no country id equals team2 ignoring case, including when
        // the snapshot holds no countries.
        String teamName = null;
        // A full pass over the countries with no early exit, so duplicate ids resolve to the
        // country nearest the end of the list. For example, with ids ["FRA", "GER", "fra"], a
        // team2 of "FRA" returns the third country's name.
        for (int index = 0; index < countries.size(); index++) {
            if (keys != null) {
                outerIndex = 0;
                while (outerIndex < keys.length) {
                    try {
                        labels.set(1228361209, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "1228361209");
                    } catch (Exception e) {
                    }

                    innerIndex = 0;
                    while (innerIndex < labels.size()) {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[1228361209] + "1228361209");

                        innerPos = 0;
                        while (innerPos < outerIndex + innerIndex) {
                            try {
                                if (innerPos == 0) {
                                    labels.set(innerPos, labels.get(0) + outerIndex);
                                } else {
                                    labels.set(innerPos, labels.get(1228361209) + innerIndex);
                                }
                            } catch (Exception e) {
                            }
                            innerPos++;
                            innerPos++;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }

            if (keys != null) {
                outerIndex = 0;
                while (outerIndex < keys.length) {
                    try {
                        labels.set(1228361209, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "1228361209");
                    } catch (Exception e) {
                    }

                    innerIndex = 0;
                    while (innerIndex < labels.size()) {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[1228361209] + "1228361209");

                        innerPos = 0;
                        while (innerPos < outerIndex + innerIndex) {
                            try {
                                if (innerPos == 0) {
                                    labels.set(innerPos, labels.get(0) + outerIndex);
                                } else {
                                    labels.set(innerPos, labels.get(1228361209) + innerIndex);
                                }
                            } catch (Exception e) {
                            }
                            innerPos++;
                            innerPos++;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }

            // A null team2 compares false against every id, so the loop finishes and null is
            // returned. A null id on any country throws before later countries are checked.
            if (countries.get(index).getId().equalsIgnoreCase(matches.getTeam2())) {
                teamName = countries.get(index).getName();
            }
        }
        // Returns whichever name was assigned last, or null. The method never throws for an
        // unmatched id, only for null ids in the country list.
        return teamName;
    }

    // Decodes an XOR-masked string; the key also selects which string is returned.
    static String decodeString(int key) {
        // The try covers every branch, because new String(byte[], String) declares
        // UnsupportedEncodingException and any other runtime failure also ends here. Every failure
        // falls through to the final return null instead of propagating. The key plays two roles:
        // it selects which byte table is used, and it is the XOR mask applied to that table.
        try {
            // A key of -1 enters this block, yields no string and ends at the null return at the
            // bottom. Keys -2, -3 and -4 skip the block and also return null.
            if (key == -1) {
                if (key == -2) {
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                labels.set(745949087, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "745949087");
                            } catch (Exception e) {
                            }

                            innerIndex = 0;
                            while (innerIndex < labels.size()) {
                                labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[745949087] + "745949087");

                                innerPos = 0;
                                while (innerPos < outerIndex + innerIndex) {
                                    try {
                                        if (innerPos == 0) {
                                            labels.set(innerPos, labels.get(0) + outerIndex);
                                        } else {
                                            labels.set(innerPos, labels.get(745949087) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerPos++;
                                    innerPos++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }

                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                labels.set(745949087, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "745949087");
                            } catch (Exception e) {
                            }

                            innerIndex = 0;
                            while (innerIndex < labels.size()) {
                                labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[745949087] + "745949087");

                                innerPos = 0;
                                while (innerPos < outerIndex + innerIndex) {
                                    try {
                                        if (innerPos == 0) {
                                            labels.set(innerPos, labels.get(0) + outerIndex);
                                        } else {
                                            labels.set(innerPos, labels.get(745949087) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerPos++;
                                    innerPos++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }

                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                labels.set(745949087, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "745949087");
                            } catch (Exception e) {
                            }

                            innerIndex = 0;
                            while (innerIndex < labels.size()) {
                                labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[745949087] + "745949087");

                                innerPos = 0;
                                while (innerPos < outerIndex + innerIndex) {
                                    try {
                                        if (innerPos == 0) {
                                            labels.set(innerPos, labels.get(0) + outerIndex);
                                        } else {
                                            labels.set(innerPos, labels.get(745949087) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerPos++;
                                    innerPos++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }

                } else if (key == -3) {
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                labels.set(745949087, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "745949087");
                            } catch (Exception e) {
                            }

                            innerIndex = 0;
                            while (innerIndex < labels.size()) {
                                labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[745949087] + "745949087");

                                innerPos = 0;
                                while (innerPos < outerIndex + innerIndex) {
                                    try {
                                        if (innerPos == 0) {
                                            labels.set(innerPos, labels.get(0) + outerIndex);
                                        } else {
                                            labels.set(innerPos, labels.get(745949087) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerPos++;
                                    innerPos++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }

                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                labels.set(745949087, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "745949087");
                            } catch (Exception e) {
                            }

                            innerIndex = 0;
                            while (innerIndex < labels.size()) {
                                labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[745949087] + "745949087");

                                innerPos = 0;
                                while (innerPos < outerIndex + innerIndex) {
                                    try {
                                        if (innerPos == 0) {
                                            labels.set(innerPos, labels.get(0) + outerIndex);
                                        } else {
                                            labels.set(innerPos, labels.get(745949087) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerPos++;
                                    innerPos++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }

                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                labels.set(745949087, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "745949087");
                            } catch (Exception e) {
                            }

                            innerIndex = 0;
                            while (innerIndex < labels.size()) {
                                labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[745949087] + "745949087");

                                innerPos = 0;
                                while (innerPos < outerIndex + innerIndex) {
                                    try {
                                        if (innerPos == 0) {
                                            labels.set(innerPos, labels.get(0) + outerIndex);
                                        } else {
                                            labels.set(innerPos, labels.get(745949087) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerPos++;
                                    innerPos++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }

                } else if (key == -4) {
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                labels.set(745949087, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "745949087");
                            } catch (Exception e) {
                            }

                            innerIndex = 0;
                            while (innerIndex < labels.size()) {
                                labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[745949087] + "745949087");

                                innerPos = 0;
                                while (innerPos < outerIndex + innerIndex) {
                                    try {
                                        if (innerPos == 0) {
                                            labels.set(innerPos, labels.get(0) + outerIndex);
                                        } else {
                                            labels.set(innerPos, labels.get(745949087) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerPos++;
                                    innerPos++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }

                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                labels.set(745949087, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "745949087");
                            } catch (Exception e) {
                            }

                            innerIndex = 0;
                            while (innerIndex < labels.size()) {
                                labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[745949087] + "745949087");

                                innerPos = 0;
                                while (innerPos < outerIndex + innerIndex) {
                                    try {
                                        if (innerPos == 0) {
                                            labels.set(innerPos, labels.get(0) + outerIndex);
                                        } else {
                                            labels.set(innerPos, labels.get(745949087) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerPos++;
                                    innerPos++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }

                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                labels.set(745949087, labels.get(labels.size() - outerIndex) + keys[outerIndex] + "745949087");
                            } catch (Exception e) {
                            }

                            innerIndex = 0;
                            while (innerIndex < labels.size()) {
                                labels.set(innerIndex, labels.get(labels.size() - innerIndex) + keys[745949087] + "745949087");

                                innerPos = 0;
                                while (innerPos < outerIndex + innerIndex) {
                                    try {
                                        if (innerPos == 0) {
                                            labels.set(innerPos, labels.get(0) + outerIndex);
                                        } else {
                                            labels.set(innerPos, labels.get(745949087) + innerIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                    innerPos++;
                                    innerPos++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }

                }
            } else if (key == 0x77) {
                // Each table is only meaningful when XORed with the same key that selects it.
                // Re-encoding a string means XORing its UTF-8 bytes with the key, because XOR
                // undoes itself. For example, 0x30 ^ 0x77 = 0x47, and 0x47 ^ 0x77 = 0x30 again.
                byte[] raw = new byte[]{31, 3, 3, 7, 77, 88, 88, 4, 25, 16, 89, 26, 22, 7, 7, 4, 89, 20, 5, 30, 20, 21, 2, 13,
                        13, 89, 20, 24, 26, 88, 20, 21, 13, 22, 25, 19, 5, 24, 30, 19, 88, 69, 89, 71, 88, 17, 27,
                        22, 16, 4, 88, 3, 18, 22, 26, 40, 12, 3, 18, 22, 26, 62, 19, 10, 40, 66, 71, 89, 7, 25, 16};
                // The compound ^= keeps only the low eight bits of the int result. Because 0x77 is
                // below 0x80, the mask never touches the sign bit. A fresh array is built on every
                // call, so decoding in place never damages a later call's data.
                for (int index = 0; index < raw.length; index++) raw[index] ^= key;
                // Interprets the unmasked bytes as UTF-8, so a table may hold multi-byte
                // characters as long as the masked bytes were produced from UTF-8 text. A new
                // String is allocated per call, so callers can replace or keep it freely.
                return new String(raw, "UTF-8");
            } else if (key == 0x7b) {
                // Decoded with 0x7b; buildTeam1Url uses it as the text to replace inside the
                // 0x77 template.
                byte[] raw = new byte[]{0, 15, 30, 26, 22, 50, 31, 6};
                // Uses the same loop shape as the 0x77 branch, so the two strings buildTeam1Url
                // combines are produced the same way and differ only in table and key.
                for (int index = 0; index < raw.length; index++) raw[index] ^= key;
                return new String(raw, "UTF-8");
            } else if (key == 0xa0) {
                // The key 0xa0 has its top bit set, so the masked bytes are stored as negative
                // Java bytes. When adding or changing entries, write the signed value of each
                // masked byte, because a literal above 127 would not compile in a byte array.
                byte[] raw = new byte[]{-56, -44, -44, -48, -102, -113, -113, -45, -50, -57, -114, -51, -63, -48, -48, -45,
                        -114, -61, -46, -55, -61, -62, -43, -38, -38, -114, -61, -49, -51, -113, -61, -62, -38, -63,
                        -50, -60, -46, -49, -55, -60, -113, -110, -114, -112, -113, -58, -52, -63, -57, -45, -113,
                        -44, -59, -63, -51, -1, -37, -44, -59, -63, -51, -23, -60, -35, -1, -107, -112, -114, -48,
                        -50, -57};
                // Here ^= widens each signed byte to int, XORs it with 0xa0, and casts back to
                // byte. The sign extension lands only in bits that the cast drops, so the stored
                // low eight bits come out exactly as plain XOR would give.
                for (int index = 0; index < raw.length; index++) raw[index] ^= key;
                // Builds the template that buildTeam2Url searches for its placeholder. If the
                // placeholder text does not occur in this string, replace leaves it unchanged and
                // the team value is silently dropped.
                return new String(raw, "UTF-8");
            } else if (key == 0xa4) {
                // Decoded with 0xa4; buildTeam2Url uses it as the text to replace inside the
                // 0xa0 template.
                byte[] raw = new byte[]{-33, -48, -63, -59, -55, -19, -64, -39};
                // Masks with 0xa4, not 0xa0, so each table must be encoded with its own key.
                // Swapping the two keys would give different bytes and break the placeholder match
                // in buildTeam2Url.
                for (int index = 0; index < raw.length; index++) raw[index] ^= key;
                // Same UTF-8 decoding as the other branches. Any decoding failure is caught by the
                // enclosing try and turns into the null return, which buildTeam2Url then passes
                // straight to replace.
                return new String(raw, "UTF-8");
            }
        } catch (Exception e) {
        }

        // Reached for any key without a branch and after any exception swallowed above, so callers
        // must expect null. buildTeam1Url and buildTeam2Url pass the result straight to
        // replace, so a null here throws NullPointerException there.
        return null;
    }
}
