/*
 * Colours filter script text with a single predicate rule. At each offset the rule first looks in
 * the cached parse trace for an error that starts there and, if it finds one, marks the error's
 * whole span. Otherwise it consumes the whitespace-delimited token under the offset and colours it
 * with the colour the trace gives for that token. Text attributes use SWTResourceManager colours,
 * and one token is kept per distinct colour. The public constructor also sets the token returned
 * where the rule does not match.
 */
package com.renretro.filters.api.ui;

import com.renretro.filters.common.text.IParsingTrace;
import com.renretro.model.common.util.PrimitiveRGB;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedPartitionScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;

public class FilterPartitionScanner extends RuleBasedPartitionScanner {

    /**
     * Constructor for FilterPartitionScanner.
     */
    FilterPartitionScanner() {
        super();

        IPredicateRule[] rules = new IPredicateRule[1];

        rules[0] = new IPredicateRule() {

            // Black text on a pale red background marks the characters covered by a parse error.
            private final IToken errorToken = new Token(new TextAttribute(
                    com.swtdesigner.SWTResourceManager.getColor(new RGB(0, 0, 0)),
                    com.swtdesigner.SWTResourceManager.getColor(255, 220, 220), SWT.NORMAL));

            // Maps each distinct RGB to a single Token, so repeated colours reuse the same
            // instance for the life of the rule.
            private final Map<RGB, IToken> colorTokens = new HashMap<RGB, IToken>();

            private final IToken successToken = new Token(new TextAttribute(
                    com.swtdesigner.SWTResourceManager.getColor(new RGB(0, 0, 0))));

            public IToken getColorToken(RGB color) {
                IToken token;
                if ((token = colorTokens.get(color)) == null) {
                    token = new Token(new TextAttribute(com.swtdesigner.SWTResourceManager.getColor(color)));
                    colorTokens.put(color, token);
                }
                return token;
            }

            public IToken evaluate(ICharacterScanner scanner) {
                // fOffset and fDocument are the scanner's current position and document; the
                // offset is captured before any read() advances fOffset.
                final int offset = fOffset;

                IParsingTrace trace = DocumentParseCache
                        .getParsingTrace(fDocument);

                // The first error whose range begins exactly at this offset wins; errors whose
                // tokens cannot be located on their line are skipped.
                for (IParsingTrace.IError error : trace.getErrors()) {
                    Point errorRange = TextPositions.getErrorRange(fDocument,
                            error);
                    if (errorRange == null) {
                        continue;
                    }

                    if (errorRange.x == offset) {
                        // Consumes the error's length, stopping early at EOF, so the returned
                        // token spans the whole error; for example an error at offset 12 with
                        // length 7 makes the scanner read seven characters.
                        for (int i = 0; i < errorRange.y; i++) {
                            if (scanner.read() == ICharacterScanner.EOF) {
                                break;
                            }
                        }
                        return errorToken;
                    }
                }

                Point tokenPoint = TextPositions.getTokenStartAtOffset(
                        fDocument, offset);

                if (tokenPoint != null) {
                    // tokenPoint.y is the full length of the word that contains the offset, and
                    // that many characters are read, stopping early at EOF.
                    for (int i = 0; i < tokenPoint.y; i++) {
                        if (scanner.read() == ICharacterScanner.EOF) {
                            break;
                        }
                    }
                    String currentLine = TextPositions.getLineText(fDocument,
                            offset);
                    // The colour is looked up by the text of the offset's line and the token's
                    // index on that line (tokenPoint.x).
                    PrimitiveRGB prgb = trace.getTokenColor(currentLine,
                            tokenPoint.x);
                    // SWT RGB compares by value, so equal PrimitiveRGB components hit the same
                    // cached token.
                    return getColorToken(new RGB(prgb.red, prgb.green, prgb.blue));
                } else {
                    // Returned for whitespace or unreadable offsets, telling the scanner this rule
                    // did not match here.
                    return Token.UNDEFINED;
                }
            }

            public IToken evaluate(ICharacterScanner scanner, boolean resume) {
                // The resume flag is ignored, so a resumed partition is evaluated like a fresh
                // one.
                return evaluate(scanner);
            }

            public IToken getSuccessToken() {
                return successToken;
            }
        };

        setPredicateRules(rules);
    }

    /**
     * Constructor for FilterPartitionScanner.
     * 
     * @param defaultAttribute
     *            attribute of the token returned when no rule matches
     */
    public FilterPartitionScanner(TextAttribute defaultAttribute) {
        this();
        // Runs the rule setup first, then sets the token the scanner returns for characters that
        // no rule matches.
        setDefaultReturnToken(new Token(defaultAttribute));
    }

}
