/*
 * Turns a whole filter script into a trace of its errors and token colours.
 */
package com.renretro.filters.common.text;

public interface IParser {

    IParsingTrace parse(String script);
}
