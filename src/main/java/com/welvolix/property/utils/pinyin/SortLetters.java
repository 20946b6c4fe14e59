package com.welvolix.property.utils.pinyin;

/**
 * The order that the contact lists use: the sort letters A to Z in order, then everything
 * else (a missing letter, '#', digits, signs) as one "#" group after Z.
 */
final class SortLetters {

    private SortLetters() {
    }

    static String section(String sortLetters) {
        if (sortLetters == null || !sortLetters.matches("[A-Z]")) {
            return "#";
        }
        return sortLetters;
    }

    static int compare(String a, String b) {
        String sa = section(a);
        String sb = section(b);
        if (sa.equals(sb)) {
            return 0;
        }
        if (sa.equals("#")) {
            return 1;
        }
        if (sb.equals("#")) {
            return -1;
        }
        return sa.compareTo(sb);
    }
}
