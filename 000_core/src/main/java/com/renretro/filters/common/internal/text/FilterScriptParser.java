package com.renretro.filters.common.internal.text;

import com.renretro.filters.common.model.IModelElementFilter;
import com.renretro.filters.common.registry.DisplayStyleRegistry;
import com.renretro.filters.common.text.IParser;
import com.renretro.filters.common.text.IParsingTrace;
import com.renretro.model.common.util.PrimitiveRGB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Parses filter scripts: one filter expression a line, whose whitespace-separated tokens must match the
 * signature of a registered filter token by token; a signature token that names a required switch between
 * its two markers takes any one token as that switch's value.
 */
public class FilterScriptParser implements IParser {

    static final PrimitiveRGB WORD_COLOR = new PrimitiveRGB(127, 0, 85);
    static final PrimitiveRGB SWITCH_COLOR = new PrimitiveRGB(42, 0, 255);
    static final PrimitiveRGB OTHER_COLOR = new PrimitiveRGB(0, 0, 0);

    private static final Pattern WHITESPACE = Pattern.compile("\\p{javaWhitespace}+"); //$NON-NLS-1$
    private static final Pattern LINE_END = Pattern.compile("\r\n|\r|\n"); //$NON-NLS-1$

    private final DisplayStyleRegistry registry;

    public FilterScriptParser(DisplayStyleRegistry registry) {
        this.registry = registry;
    }

    /** the tokens of a line, split on whitespace as TextPositions counts them */
    static List<String> tokens(String line) {
        List<String> tokens = new ArrayList<String>();
        for (String token : WHITESPACE.split(line)) {
            if (!token.isEmpty()) {
                tokens.add(token);
            }
        }
        return tokens;
    }

    /** the colour of each token of the first filter the tokens match, or null when none matches */
    private List<PrimitiveRGB> colorsOf(List<String> tokens) {
        for (IModelElementFilter filter : registry.getModelElementFilters(f -> true)) {
            List<String> signature = tokens(filter.getSignature());
            if (signature.size() != tokens.size()) {
                continue;
            }
            List<PrimitiveRGB> colors = new ArrayList<PrimitiveRGB>();
            for (int i = 0; i < signature.size(); i++) {
                String s = signature.get(i);
                if (s.length() > 2 && filter.getRequiredSwitches().contains(s.substring(1, s.length() - 1))) {
                    colors.add(SWITCH_COLOR);
                } else if (s.equals(tokens.get(i))) {
                    colors.add(WORD_COLOR);
                } else {
                    break;
                }
            }
            if (colors.size() == tokens.size()) {
                return colors;
            }
        }
        return null;
    }

    @Override
    public IParsingTrace parse(String script) {
        final List<IParsingTrace.IError> errors = new ArrayList<IParsingTrace.IError>();
        // the colours of each parsed line, by its tokens: the scanner asks for them token by token
        final Map<List<String>, List<PrimitiveRGB>> colorsByLine = new HashMap<List<String>, List<PrimitiveRGB>>();
        String[] lines = LINE_END.split(script, -1);
        for (int i = 0; i < lines.length; i++) {
            List<String> tokens = tokens(lines[i]);
            List<PrimitiveRGB> colors = colorsOf(tokens);
            colorsByLine.put(tokens, colors);
            if (!tokens.isEmpty() && colors == null) {
                errors.add(new Error(i, tokens.size() - 1,
                        "No filter matches line " + (i + 1) + ": " + String.join(" ", tokens))); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        return new IParsingTrace() {
            @Override
            public List<IError> getErrors() {
                return errors;
            }

            @Override
            public PrimitiveRGB getTokenColor(String line, int token) {
                List<String> tokens = tokens(line);
                List<PrimitiveRGB> colors = colorsByLine.containsKey(tokens) ? colorsByLine.get(tokens) : colorsOf(tokens);
                return colors == null || token >= colors.size() ? OTHER_COLOR : colors.get(token);
            }
        };
    }

    /** An error over all the tokens of a line. */
    private static class Error implements IParsingTrace.IError {

        private final int line;
        private final int endToken;
        private final String message;

        Error(int line, int endToken, String message) {
            this.line = line;
            this.endToken = endToken;
            this.message = message;
        }

        @Override
        public int getLineNumber() {
            return line;
        }

        @Override
        public int getStartTokenNumber() {
            return 0;
        }

        @Override
        public int getEndTokenNumber() {
            return endToken;
        }

        @Override
        public String getErrorString() {
            return message;
        }
    }
}
