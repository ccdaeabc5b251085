package com.renretro.filters.common.text;

import com.renretro.model.common.util.PrimitiveRGB;

import java.util.List;

/**
 * What parsing a filter script found: its errors, and a colour per token.
 */
public interface IParsingTrace {

    /** An error over a range of tokens of one line. */
    interface IError {

        int getLineNumber();

        int getStartTokenNumber();

        int getEndTokenNumber();

        String getErrorString();
    }

    List<IError> getErrors();

    PrimitiveRGB getTokenColor(String line, int token);
}
