/*
 * Maps between document offsets and whitespace-separated tokens on a line, the units in which the
 * parse trace reports errors and colours. getTokenRangeOnLine turns a line and token index into an
 * absolute offset and length. getErrorRange joins an error's start and end tokens into one span.
 * getTokenStartAtOffset goes the other way, from an offset to the index and length of the token
 * under it. The class also holds the character transform that the UI classes apply to their
 * literals.
 */
package com.renretro.filters.api.ui;

import com.renretro.filters.common.text.IParsingTrace;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.graphics.Point;

public class TextPositions {

    public static Point getErrorRange(IDocument document, IParsingTrace.IError error) {
        Point p1;
        if ((p1 = getTokenRangeOnLine(document, error.getLineNumber(),
                error.getStartTokenNumber())) == null) {
            return null;
        }

        Point p2;
        if ((p2 = getTokenRangeOnLine(document, error.getLineNumber(),
                error.getEndTokenNumber())) == null) {
            return null;
        }

        // The span runs from the start token's offset to the end of the end token; for example a
        // start at 10 and an end token at 18 of length 4 give Point(10, 12).
        return new Point(p1.x, p2.x - p1.x + p2.y);
    }

    /**
     * Returns Point(token index on the line, full token length) for the token that contains the
     * offset, or null when that character is whitespace or the offset is invalid; for the line "ab
     * cd" at offset 4, the result is Point(1, 2).
     */
    public static Point getTokenStartAtOffset(IDocument document, int offset) {
        Point tokenPoint = null;
        IRegion lineRegion;
        try {
            if (Character.isWhitespace(document.getChar(offset))) {
                return null;
            }

            int lineNumber = document.getLineOfOffset(offset);
            lineRegion = document.getLineInformation(lineNumber);
            offset -= lineRegion.getOffset();

            String lineText = document.get(lineRegion.getOffset(),
                    lineRegion.getLength());

            boolean newWord = true;
            int wordIndex = -1;

            for (int len = 0; len < lineText.length(); len++) {
                if (Character.isWhitespace(lineText.charAt(len))) {
                    newWord = true;
                    // The first whitespace after the offset ends the token that contains it, whose
                    // point is then complete.
                    if (len > offset) {
                        return tokenPoint;
                    }
                    if (len == offset) {
                        return null;
                    }
                } else {
                    if (newWord) {
                        tokenPoint = new Point(++wordIndex, 1);
                        newWord = false;
                    } else {
                        tokenPoint.y++;
                    }
                }
            }

        } catch (BadLocationException e) {
        }
        return tokenPoint;
    }

    /**
     * An invalid offset yields an empty string instead of an exception.
     */
    public static String getLineText(IDocument document, int offset) {
        try {
            IRegion region = document.getLineInformationOfOffset(offset);
            return document.get(region.getOffset(), region.getLength());
        } catch (BadLocationException e) {
        }
        return ""; //$NON-NLS-1$
    }

    /**
     * Returns Point(absolute offset, length) of the tokenNum-th token on the line, counting from
     * 0, or null when the line has fewer tokens or the line number is invalid.
     */
    public static Point getTokenRangeOnLine(IDocument document, int lineNum,
            int tokenNum) {
        Point tokenPoint = null;
        IRegion lineRegion;
        try {
            lineRegion = document.getLineInformation(lineNum);
            String lineText = document.get(lineRegion.getOffset(),
                    lineRegion.getLength());

            boolean newWord = true;
            int wordIndex = -1;

            for (int len = 0; len < lineText.length(); len++) {
                if (Character.isWhitespace(lineText.charAt(len))) {
                    newWord = true;
                    // Stops at the first whitespace after the found token, once its length is
                    // complete.
                    if (tokenPoint != null) {
                        break;
                    }
                } else {
                    if (newWord) {
                        wordIndex++;
                        if (wordIndex == tokenNum && tokenPoint == null) {
                            tokenPoint = new Point(lineRegion.getOffset() + len,
                                    1);
                        }
                        newWord = false;
                    } else {
                        if (tokenPoint != null) {
                            tokenPoint.y++;
                        }
                    }
                }
            }

        } catch (BadLocationException e) {
        }
        return tokenPoint;
    }

    /**
     * Walks the string from its last character backwards, XOR-ing the characters alternately with
     * key and param; for a three-character string, indices 2 and 0 use key and index 1 uses param.
     */
    public static String decodeLiteral(String s) {
        final int second = 3 ^ 5;
        final int first = 5 << 1;
        final int param = 1;
        final int const1 = 5 << 4;
        final int const2 = const1 ^ 3;
        final int key = second << 4 ^ first;
        int len = s.length();
        char[] res = new char[len];
        // characters are decoded from the end, alternating between two keys
        for (int i = len - 1; i >= 0; i--) {
            // The i-- inside the index moves past the character just handled, so each loop pass
            // handles two characters.
            res[i] = (char) (s.charAt(i--) ^ key);
            if (i < 0) {
                break;
            }
            res[i] = (char) (s.charAt(i) ^ param);
        }
        return new String(res);
    }
}
