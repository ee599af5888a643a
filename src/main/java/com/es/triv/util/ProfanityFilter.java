/*
 * Decides whether user text is offensive by comparing it with the word list held in AppConfig.
 * Input shorter than three characters is accepted, and longer input is reduced to ASCII letters
 * and digits. Each listed word is then checked by Levenshtein distance against the text and its
 * reverse. The text and its reverse are also looked up, in lowercase, for an exact match in the
 * list.
 */
package com.es.triv.util;

import org.apache.commons.lang3.StringUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ProfanityFilter {

    public static Boolean containsProfanity(String input) {
        String[] profanityArray = AppConfig.getInstance().getProfanityWords();
        Set<String> profanitySet = new HashSet<>(Arrays.asList(profanityArray));

        // The length check runs on the raw input, so "a!b" passes it and then shrinks to "ab"; a
        // null input throws here.
        if (input.length() < 3) return false;
        input = stripSymbols(input);
        for (final String word : profanityArray) {
            // Distance compares whole strings: "cat" scores 1 against "cap" but 8 against
            // "concatenate", so a long text that contains a listed word seldom matches by distance
            // alone.
            final int distance = StringUtils.getLevenshteinDistance(word, input);
            final int rightDistance = StringUtils.getLevenshteinDistance(word, StringUtils.reverse(input));

            // A score within the threshold counts as a match
            if ((distance >= 0 && distance <= MatchThresholds.primary)) {
                return true;
            }
            if ((rightDistance >= 0 && rightDistance <= MatchThresholds.secondary)) {
                return true;
            }

            // Check for direct matches against the word list
            input = (input == null) ? "" : input;
            // With an empty word list the loop body never runs, so neither lookup happens and the
            // method returns false.
            if (profanitySet.contains(input.toLowerCase())) {
                return true;
            }
            if (profanitySet.contains(StringUtils.reverse(input.toLowerCase()))) {
                return true;
            }

        }
        return false;
    }

    public static String stripSymbols(String input) {
        // Removes everything except ASCII letters and digits, so spaces, punctuation and accented
        // letters are dropped: "a-b c" becomes "abc".
        return input.replaceAll("[^\\dA-Za-z]", ""); // Keep only letters and digits
    }

}
