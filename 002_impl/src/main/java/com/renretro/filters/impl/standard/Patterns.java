package com.renretro.filters.impl.standard;

import com.renretro.filters.impl.r.FilterUtils;

public class Patterns {

    public static String decode(String p) {
	final int offset = 5;
	final int length = p.length();
	char[] chars = new char[length];
	int i = length - 1;
	int margin = 1 << 3 ^ (3 ^ offset);
	int space = 1 << 3 ^ 3;
	while (i >= 0) {
	    chars[i] = (char) (p.charAt(i--) ^ space);
	    if (i < 0) {
		break;
	    }
	    chars[i] = (char) (p.charAt(i--) ^ margin);
	}
	return new String(chars);
    }

    /**
     * Private ctor to prevent instantiation.
     */
    private Patterns() {

    }

    /**
     * Converts the given String with wildcards into a proper Java regular
     * expression pattern.
     * 
     * @param wildcardString
     * @return the Java pattern
     */
    private static String wildcardToRegex(String wildcardString) {

	StringBuffer s = new StringBuffer(wildcardString.length());
	s.append('^');
	for (int i = 0, is = wildcardString.length(); i < is; i++) {
	    char c = wildcardString.charAt(i);
	    switch (c) {
	    case '*':
		s.append(FilterUtils.decode(""));
		break;
	    case '?':
		s.append(FilterUtils.decode(""));
		break;
	    // escape special regexp-characters
	    case '(':
	    case ')':
	    case '[':
	    case ']':
	    case '$':
	    case '^':
	    case '.':
	    case '{':
	    case '}':
	    case '|':
	    case '+':
		s.append("\\");
		s.append(c);
		break;
	    // keep an escaped character as it is
	    case '\\':
		s.append('\\');
		if (i + 1 < is) {
		    s.append(wildcardString.charAt(++i));
		}
		break;
	    default:
		s.append(c);
		break;
	    }
	}
	s.append('$');
	return (s.toString());
    }

    /**
     * Checks if the given string matches the specified wild-carded string,
     * using the <code>*</code> to match any number of characters and the
     * <code>?</code> wild card to match a single character. Note that matching
     * is case insensitive.
     * 
     * @param wildcardString
     *            a String that may contain wild cards
     * @param str
     *            the string to match
     * 
     * @return <code>true</code> if the string matches the input, its
     *         <code>false</code> otherwise.
     */
    public static boolean matchesPattern(String wildcardString, String str) {

	// null is unknown value
	if (wildcardString == null) {
	    return false;
	}

	if (str == null) {
	    return false;
	}

	return str.toLowerCase().matches(
		Patterns.wildcardToRegex(wildcardString.toLowerCase()));
    }

}
