/*
 * Offers content assist for filter scripts: it asks the suggester to complete the text between the
 * line start and the cursor, then turns each suggestion into a proposal that inserts only the part
 * not already typed. computeCompletionProposals wraps computeProposals and records an error
 * message when nothing is found, and getErrorMessage reports it until the next request.
 */
package com.renretro.filters.api.ui;

import com.renretro.filters.common.text.ICompletionSuggester;
import com.renretro.model.common.util.Log;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;

/**
 * Completion processor for filter scripts.
 * 
 * 
 */
public class ScriptCompletionProcessor implements IContentAssistProcessor {
	private final ICompletionSuggester suggester;
	private String errorMessage = null;

	public ICompletionProposal[] computeCompletionProposals(
			ITextViewer viewer, int offset) {
		// The message is cleared on every request so that it always describes the latest
		// computation.
		errorMessage =null;
		ICompletionProposal[] proposals = computeProposals(viewer.getDocument(),offset);
		if ( proposals.length ==0 ){
			errorMessage = "No propals are available";
		}
		return proposals;
	}

	public IContextInformation[] computeContextInformation(ITextViewer viewer,
			int offset) {
		return null;
	}

	public int findLineStart(IDocument doc, int position) {
		int start = position;
		start--;
		try {
			while ( start > 0){			
				if ( doc.getChar(start) == '\n'){
					break;
				}
				start--;
			}
		} catch (BadLocationException e) {
			// ignore
		}
		return 1+start;
	}

	public char[] getCompletionProposalAutoActivationCharacters() {
		return null;
	}

	public char[] getContextInformationAutoActivationCharacters() {
		return null;
	}

	public IContextInformationValidator getContextInformationValidator() {
		return null;
	}

	public String getErrorMessage() {
		return errorMessage ;
	}
	
	public ICompletionProposal[] computeProposals(IDocument doc,int position){
		try {
			String in = null;
			String out = null;
			// in holds the line text before the cursor and out the rest of that line after it. out
			// includes the line delimiter because getLineLength counts it.
			int lineStart = doc.getLineOffset(doc.getLineOfOffset(position));
			int lineLength = doc.getLineLength(doc.getLineOfOffset(position));		
			
				
			String lineStart2Here = doc.get(lineStart, position-lineStart);
			String here2LineEnd = doc.get(position, lineLength-lineStart2Here.length());
			in = lineStart2Here;
			out = here2LineEnd;

			List<ICompletionProposal> proposals = new LinkedList<ICompletionProposal>();
			for ( String s : suggester.getCompletionSuggestions(in)){
				String outWith = s+TextPositions.decodeLiteral(""); //$NON-NLS-1$
				StringBuilder replacementString = new StringBuilder(outWith);
				// shorten the suggestion until it matches the end of the already typed text
				while ( replacementString.length() > 0){
					if ( in.endsWith(replacementString.toString())){
						break;
					}
					replacementString.delete(replacementString.length()-1,replacementString.length());
				}
				
				// If the text after the cursor already starts with the missing part, nothing is
				// inserted and only the cursor jumps past it. Otherwise the missing part, "rk" in
				// the example, is inserted and the cursor lands after it.
				if ( out.startsWith(outWith.substring(replacementString.length()))){
					// the remaining text is already present after the cursor
					proposals.add(new CompletionProposal("",position,0,outWith.length()-replacementString.length(),null,outWith,null,null)); //$NON-NLS-1$	
				}
				else {
					
					proposals.add(new CompletionProposal(outWith.substring(replacementString.length()),position,0,outWith.length()-replacementString.length(),null,outWith,null,null)); //$NON-NLS-1$					
				}
				
			}
			return proposals.toArray(new ICompletionProposal[proposals.size()]);
			} catch (BadLocationException e) {
				// A bad offset is logged and yields an empty array, which makes
				// computeCompletionProposals set its error message.
				Log.error(e,TextPositions.decodeLiteral(""),96); //$NON-NLS-1$
				return new ICompletionProposal[0];
		}
	}
	
	public ScriptCompletionProcessor(ICompletionSuggester suggester){
		this.suggester = suggester;
	}

}
