/*
 * Shows the parse error message for the source position under the mouse, and falls back to the
 * default text hover when no error covers that position.
 */
package com.renretro.filters.api.ui;

import com.renretro.filters.common.text.IParsingTrace;

import java.util.List;

import org.eclipse.jface.text.DefaultTextHover;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.graphics.Point;

/**
 * Hovver displaying the syntaxic error when hovering on 
 * 	a filter source where there is an error
 * 
 *
 */
public class FilterErrorHover extends DefaultTextHover {

	@Override
	public String getHoverInfo(ITextViewer textViewer, IRegion hoverRegion) {
		// The errors come from the parsing trace that DocumentParseCache holds for the viewer's
		// document.
		List<IParsingTrace.IError> errors = DocumentParseCache.getParsingTrace(textViewer.getDocument()).getErrors();
		for(IParsingTrace.IError e:errors){
			Point r = TextPositions.getErrorRange(textViewer.getDocument(),e);
			if ( r == null ){
				continue;
			}
			// A range is an offset x and a length y covering the half-open span from x to x+y, so
			// x=10 and y=3 match offsets 10 to 12. Errors without a range are skipped, and the
			// first error that contains the hover offset wins.
			if ( r.x <= hoverRegion.getOffset() && hoverRegion.getOffset()< r.x + r.y){
				return e.getErrorString();
			}
			
		}
		return super.getHoverInfo(textViewer, hoverRegion);
	}

	public FilterErrorHover(ISourceViewer sourceViewer) {
		super(sourceViewer);
	}

}
