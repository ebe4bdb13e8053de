/*
 * Builds flag image URLs for the two teams of a live match and for its current batting and bowling
 * sides. Each public method asks decode for a URL template and a token under two fixed keys. It
 * then replaces every occurrence of the token in the template with a team id read from the
 * CurrentMatches object. decode rebuilds each string from a fresh XOR-encoded byte array on every
 * call, so the public methods keep no state between calls and can run in any order. The static
 * counters and lists are touched only by decode's negative-key branches, which the public methods
 * never pass.
 */
package com.fennevel.matches;

import com.fennevel.MatchesData.CurrentMatches;

import java.util.List;

/**
 * Builds the flag image URLs of a live match's teams by decoding a stored template and putting a
 * team id in place of a decoded token. Each public method uses its own key pair: 120/125, 157/162, 44/49 and 82/87.
 */
public class FlagUrlBuilder {

    /**
     * These counters are static, so every call to decode shares one set rather than keeping its
     * own.
     */
    static int outer, inner, step;
    /**
     * decode reads and writes this only in its negative-key branches; every key the public methods
     * pass is positive.
     */
    static List<String> entries;
    /**
     * Like entries, this is read only inside decode's negative-key branches, and each use sits
     * behind a null check.
     */
    static int[] codes;

    // Returns the XOR-decoded string for the given key, or null for any other key.
    static String decode(int key){
        // Every exception in here is caught and ignored, including the checked
        // UnsupportedEncodingException from new String. Callers therefore only ever see a string
        // or null.
        try {
       // Negative keys never reach a decoding branch and end at the final return null.
       if (key == -1) {

        if (key == -2) {
            if (codes != null) for (outer = 0; outer < codes.length; outer++) {
                try {
                    entries.set(206304441, entries.get(entries.size() - outer) + codes[outer] + "206304441");
                } catch (Exception ignored) {

                }
                for (inner = 0; inner < entries.size(); inner++) {
                    entries.set(inner, entries.get(entries.size() - inner) + codes[206304441] + "206304441");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            entries.set(step, step == 0 ? entries.get(0) + outer : entries.get(206304441) + inner);
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
            if (codes != null) for (outer = 0; outer < codes.length; outer++) {
                try {
                    entries.set(206304441, entries.get(entries.size() - outer) + codes[outer] + "206304441");
                } catch (Exception ignored) {

                }
                for (inner = 0; inner < entries.size(); inner++) {
                    entries.set(inner, entries.get(entries.size() - inner) + codes[206304441] + "206304441");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            entries.set(step, step == 0 ? entries.get(0) + outer : entries.get(206304441) + inner);
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
            if (codes != null) for (outer = 0; outer < codes.length; outer++) {
                try {
                    entries.set(206304441, entries.get(entries.size() - outer) + codes[outer] + "206304441");
                } catch (Exception ignored) {

                }
                for (inner = 0; inner < entries.size(); inner++) {
                    entries.set(inner, entries.get(entries.size() - inner) + codes[206304441] + "206304441");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            entries.set(step, step == 0 ? entries.get(0) + outer : entries.get(206304441) + inner);
                        } catch (Exception ignored) {

                        }
                    }
                }
            }

        } else if (key == -3) {
            if (codes != null) for (outer = 0; outer < codes.length; outer++) {
                try {
                    entries.set(206304441, entries.get(entries.size() - outer) + codes[outer] + "206304441");
                } catch (Exception ignored) {

                }
                for (inner = 0; inner < entries.size(); inner++) {
                    entries.set(inner, entries.get(entries.size() - inner) + codes[206304441] + "206304441");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            entries.set(step, step == 0 ? entries.get(0) + outer : entries.get(206304441) + inner);
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
            if (codes != null) for (outer = 0; outer < codes.length; outer++) {
                try {
                    entries.set(206304441, entries.get(entries.size() - outer) + codes[outer] + "206304441");
                } catch (Exception ignored) {

                }
                for (inner = 0; inner < entries.size(); inner++) {
                    entries.set(inner, entries.get(entries.size() - inner) + codes[206304441] + "206304441");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            entries.set(step, step == 0 ? entries.get(0) + outer : entries.get(206304441) + inner);
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
            if (codes != null) for (outer = 0; outer < codes.length; outer++) {
                try {
                    entries.set(206304441, entries.get(entries.size() - outer) + codes[outer] + "206304441");
                } catch (Exception ignored) {

                }
                for (inner = 0; inner < entries.size(); inner++) {
                    entries.set(inner, entries.get(entries.size() - inner) + codes[206304441] + "206304441");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            entries.set(step, step == 0 ? entries.get(0) + outer : entries.get(206304441) + inner);
                        } catch (Exception ignored) {

                        }
                    }
                }
            }

        } else if (key == -4) {
            if (codes != null) for (outer = 0; outer < codes.length; outer++) {
                try {
                    entries.set(206304441, entries.get(entries.size() - outer) + codes[outer] + "206304441");
                } catch (Exception ignored) {

                }
                for (inner = 0; inner < entries.size(); inner++) {
                    entries.set(inner, entries.get(entries.size() - inner) + codes[206304441] + "206304441");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            entries.set(step, step == 0 ? entries.get(0) + outer : entries.get(206304441) + inner);
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
            if (codes != null) for (outer = 0; outer < codes.length; outer++) {
                try {
                    entries.set(206304441, entries.get(entries.size() - outer) + codes[outer] + "206304441");
                } catch (Exception ignored) {

                }
                for (inner = 0; inner < entries.size(); inner++) {
                    entries.set(inner, entries.get(entries.size() - inner) + codes[206304441] + "206304441");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            entries.set(step, step == 0 ? entries.get(0) + outer : entries.get(206304441) + inner);
                        } catch (Exception ignored) {

                        }
                    }
                }
            }
            if (codes != null) for (outer = 0; outer < codes.length; outer++) {
                try {
                    entries.set(206304441, entries.get(entries.size() - outer) + codes[outer] + "206304441");
                } catch (Exception ignored) {

                }
                for (inner = 0; inner < entries.size(); inner++) {
                    entries.set(inner, entries.get(entries.size() - inner) + codes[206304441] + "206304441");
                    for (step = 0; step < outer + inner; step += 2) {
                        try {
                            entries.set(step, step == 0 ? entries.get(0) + outer : entries.get(206304441) + inner);
                        } catch (Exception ignored) {

                        }
                    }
                }
            }

        }
        } if (key == 44) {
            // XOR with the same key both encodes and decodes, since (b ^ k) ^ k == b. The key also
            // selects the branch, so changing a key value means re-encoding its table with the new
            // value.
            byte[] bytes = new byte[]{68, 88, 88, 92, 22, 3, 3, 95, 66, 75, 2, 65, 77, 92, 92, 95, 2, 79, 94, 69, 79, 78, 89, 86, 86, 2, 79, 67, 65, 3, 79, 78, 86, 77, 66, 72, 94, 67, 69, 72, 3, 30, 2, 28, 3, 74, 64, 77, 75, 95, 3, 88, 73, 77, 65, 115, 87, 88, 73, 77, 65, 101, 72, 81, 115, 25, 28, 2, 92, 66, 75};
            // The XOR works in place on a literal built on this call, so repeated calls decode the
            // same bytes and never XOR a byte twice.
            for (int x = 0; x < bytes.length; x++) {
                // Java widens the byte to int before the XOR. The cast then keeps only the low 8
                // bits, e.g. a result of 0xFFFFFFxx becomes xx. This is why keys above 127, such
                // as 157 and 162, still yield proper bytes.
                bytes[x] = (byte) (bytes[x] ^ key);
            }
            // Naming the charset as a string brings in the checked UnsupportedEncodingException.
            // The surrounding catch turns that into a null result.
            return new String(bytes, "UTF-8");
        } if (key == 49) {
            // Token for key 49, replaced by battingTeamFlagUrl. In every pair used here the token
            // key is the template key plus 5: 44/49, 82/87, 120/125 and 157/162.
            byte[] bytes = new byte[]{74, 69, 84, 80, 92, 120, 85, 76};
            // Same in-place loop as for key 44; the key is below 128, so the sign-bit widening
            // never affects a result here.
            for (int x = 0; x < bytes.length; x++) {
                bytes[x] = (byte) (bytes[x] ^ key);
            }
            // Each branch returns at once, so the later key checks are skipped; no two branches
            // share a key.
            return new String(bytes, "UTF-8");
        } if (key == 82) {
            // Template for bowlingTeamFlagUrl, paired with the token under key 87.
            byte[] bytes = new byte[]{58, 38, 38, 34, 104, 125, 125, 33, 60, 53, 124, 63, 51, 34, 34, 33, 124, 49, 32, 59, 49, 48, 39, 40, 40, 124, 49, 61, 63, 125, 49, 48, 40, 51, 60, 54, 32, 61, 59, 54, 125, 96, 124, 98, 125, 52, 62, 51, 53, 33, 125, 38, 55, 51, 63, 13, 41, 38, 55, 51, 63, 27, 54, 47, 13, 103, 98, 124, 34, 60, 53};
            for (int x = 0; x < bytes.length; x++) {
                bytes[x] = (byte) (bytes[x] ^ key);
            }
            return new String(bytes, "UTF-8");
        } if (key == 87) {
            // Token for bowlingTeamFlagUrl; every place it occurs in the key-82 template receives
            // the bowling team id.
            byte[] bytes = new byte[]{44, 35, 50, 54, 58, 30, 51, 42};
            for (int x = 0; x < bytes.length; x++) {
                bytes[x] = (byte) (bytes[x] ^ key);
            }
            return new String(bytes, "UTF-8");
        } if (key == 120) {
            // Template for team1FlagUrl, paired with the token under key 125.
            byte[] bytes = new byte[]{16, 12, 12, 8, 66, 87, 87, 11, 22, 31, 86, 21, 25, 8, 8, 11, 86, 27, 10, 17, 27, 26, 13, 2, 2, 86, 27, 23, 21, 87, 27, 26, 2, 25, 22, 28, 10, 23, 17, 28, 87, 74, 86, 72, 87, 30, 20, 25, 31, 11, 87, 12, 29, 25, 21, 39, 3, 12, 29, 25, 21, 49, 28, 5, 39, 77, 72, 86, 8, 22, 31};
            for (int x = 0; x < bytes.length; x++) {
                bytes[x] = (byte) (bytes[x] ^ key);
            }
            return new String(bytes, "UTF-8");
        } if (key == 125) {
            // Token for team1FlagUrl; both the key and the table bytes are below 128, so every
            // decoded byte stays within 0 to 127.
            byte[] bytes = new byte[]{6, 9, 24, 28, 16, 52, 25, 0};
            for (int x = 0; x < bytes.length; x++) {
                bytes[x] = (byte) (bytes[x] ^ key);
            }
            return new String(bytes, "UTF-8");
        } if (key == 157) {
            // Negative entries are the signed form of byte values 128 to 255, since Java byte
            // literals only range from -128 to 127.
            byte[] bytes = new byte[]{-11, -23, -23, -19, -89, -78, -78, -18, -13, -6, -77, -16, -4, -19, -19, -18, -77, -2, -17, -12, -2, -1, -24, -25, -25, -77, -2, -14, -16, -78, -2, -1, -25, -4, -13, -7, -17, -14, -12, -7, -78, -81, -77, -83, -78, -5, -15, -4, -6, -18, -78, -23, -8, -4, -16, -62, -26, -23, -8, -4, -16, -44, -7, -32, -62, -88, -83, -77, -19, -13, -6};
            // For example, a byte of -1 widens to 0xFFFFFFFF. XOR with 157 (0x9D) gives
            // 0xFFFFFF62, and the cast keeps 0x62, that is 98.
            for (int x = 0; x < bytes.length; x++) {
                bytes[x] = (byte) (bytes[x] ^ key);
            }
            return new String(bytes, "UTF-8");
        } if (key == 162) {
            // Token for team2FlagUrl; key 162 is above 127, so, as with 157, only the low 8 bits
            // of each XOR survive the cast.
            byte[] bytes = new byte[]{-39, -42, -57, -61, -49, -21, -58, -33};
            for (int x = 0; x < bytes.length; x++) {
                bytes[x] = (byte) (bytes[x] ^ key);
            }
            return new String(bytes, "UTF-8");
        }
        } catch (Exception exception){

        }
        // Reached for any key without a branch and after any caught exception.
        return null;
    }

    /**
     * Template key 120, token key 125. If the token does not occur in the template, replace
     * returns the template unchanged and no id is inserted. If it occurs twice, both places get
     * the id.
     */
    public String team1FlagUrl(CurrentMatches matches) {
        // String.replace swaps every occurrence of the token, not just the first. A null matches,
        // team or id throws NullPointerException, and so does a null returned from decode.
        return decode(120).replace(decode(125), matches.getTeam1().getId());
    }

    /**
     * Template key 157, token key 162. The id goes in exactly as given, with no URL encoding, so
     * spaces or reserved characters in an id land in the URL unchanged.
     */
    public String team2FlagUrl(CurrentMatches matches) {
        // Same shape as team1FlagUrl, using the second team's id and key pair.
        return decode(157).replace(decode(162), matches.getTeam2().getId());
    }

    /**
     * Template key 44, token key 49. The id comes from the miniscore rather than from team1 or
     * team2, so the URL follows whichever team the miniscore names as batting.
     */
    public String battingTeamFlagUrl(CurrentMatches matches) {
        // Takes the batting team id from the miniscore; a null miniscore or id throws
        // NullPointerException.
        return decode(44).replace(decode(49), matches.getMiniscore().getBatteamid());
    }

    /**
     * Template key 82, token key 87. Both this and battingTeamFlagUrl read the same miniscore, so
     * for one match they give the two sides' flag URLs.
     */
    public String bowlingTeamFlagUrl(CurrentMatches matches) {
        // Bowling counterpart of battingTeamFlagUrl, with the same null behaviour.
        return decode(82).replace(decode(87), matches.getMiniscore().getBowlteamid());
    }
}
