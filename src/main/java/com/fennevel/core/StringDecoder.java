package com.fennevel.core;

import java.util.List;

/**
 * Holds the action and extra names of UrlFetcher's result broadcast, produced once when the class
 * is first loaded.
 */
public class StringDecoder {
    static int outerIndex;
    static int innerIndex;
    static int pairIndex;
    static List<String> parts;
    static int[] keys;

    /**
     * Run during static initialisation in this order. Each name is null if decoding fails, and it
     * then stays null, because the fields are final.
     */
    public static final String resultAction = decodeString(29);
    public static final String responseExtra = decodeString(44);
    public static final String statusExtra = decodeString(59);

    // XOR-decodes the byte array stored for the given mode; returns null for unknown modes or on error
    static String decodeString(int mode) {
        try {
            if (mode == -1) {
                if (mode == -2) {
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                parts.set(266694694, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "266694694");
                            } catch (Exception ex) {
                            }
                            innerIndex = 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[266694694] + "266694694");
                                pairIndex = 0;
                                while (pairIndex < outerIndex + innerIndex) {
                                    try {
                                        if (pairIndex == 0) {
                                            parts.set(pairIndex, parts.get(0) + outerIndex);
                                        } else {
                                            parts.set(pairIndex, parts.get(266694694) + innerIndex);
                                        }
                                    } catch (Exception ex) {
                                    }
                                    pairIndex++;
                                    pairIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                } else if (mode == -3) {
                    if (keys != null) {
                        outerIndex = 0;
                        while (outerIndex < keys.length) {
                            try {
                                parts.set(266694694, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "266694694");
                            } catch (Exception ex) {
                            }
                            innerIndex = 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[266694694] + "266694694");
                                pairIndex = 0;
                                while (pairIndex < outerIndex + innerIndex) {
                                    try {
                                        if (pairIndex == 0) {
                                            parts.set(pairIndex, parts.get(0) + outerIndex);
                                        } else {
                                            parts.set(pairIndex, parts.get(266694694) + innerIndex);
                                        }
                                    } catch (Exception ex) {
                                    }
                                    pairIndex++;
                                    pairIndex++;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                } else if (mode == -4 && keys != null) {
                    outerIndex = 0;
                    while (outerIndex < keys.length) {
                        try {
                            parts.set(266694694, parts.get(parts.size() - outerIndex) + keys[outerIndex] + "266694694");
                        } catch (Exception ex) {
                        }
                        innerIndex = 0;
                        while (innerIndex < parts.size()) {
                            parts.set(innerIndex, parts.get(parts.size() - innerIndex) + keys[266694694] + "266694694");
                            pairIndex = 0;
                            while (pairIndex < outerIndex + innerIndex) {
                                try {
                                    if (pairIndex == 0) {
                                        parts.set(pairIndex, parts.get(0) + outerIndex);
                                    } else {
                                        parts.set(pairIndex, parts.get(266694694) + innerIndex);
                                    }
                                } catch (Exception ex) {
                                }
                                pairIndex++;
                                pairIndex++;
                            }
                            innerIndex++;
                        }
                        outerIndex++;
                    }
                }
            } else {
                // Each mode picks its own byte table and XORs every byte with the mode number
                // itself. A table and its mode must therefore change together, or the output is
                // garbage.
                if (mode == 29) {
                    byte[] encodedBytes = {126, 114, 112, 51, 126, 111, 116, 126, 118, 120, 105, 127, 104, 103, 103, 51, 79, 88, 80, 82, 73, 88, 66, 89, 92, 73, 92, 66, 84, 83, 73, 88, 83, 73};
                    for (int i = 0; i < encodedBytes.length; i++) {
                        // ^ yields an int, and the cast keeps only the low 8 bits. For example, 1
                        // ^ 44 = 45. Applying the same mode twice restores the input.
                        encodedBytes[i] = (byte) (encodedBytes[i] ^ 29);
                    }
                    // The charset-name overload declares UnsupportedEncodingException. Any
                    // exception lands in the empty catch below, and the method then returns null.
                    return new String(encodedBytes, "UTF-8");
                }
                if (mode == 44) {
                    byte[] encodedBytes = {94, 73, 95, 92, 67, 66, 95, 73};
                    for (int i = 0; i < encodedBytes.length; i++) {
                        encodedBytes[i] = (byte) (encodedBytes[i] ^ 44);
                    }
                    return new String(encodedBytes, "UTF-8");
                }
                if (mode == 59) {
                    byte[] encodedBytes = {72, 79, 90, 79, 78, 72};
                    for (int i = 0; i < encodedBytes.length; i++) {
                        encodedBytes[i] = (byte) (encodedBytes[i] ^ 59);
                    }
                    return new String(encodedBytes, "UTF-8");
                }
            }
        } catch (Exception ex) {
        }

        // Reached for every mode other than 29, 44 and 59, and after any exception.
        return null;
    }
}
