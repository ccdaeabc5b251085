package com.renretro.filters.api.ui;

import com.renretro.filters.common.text.IParsingTrace;

/**
 * Clients of the filter editor panel 
 *	must implement this interface
 */
public interface FilterEditorHost {
	/**
	 * Return <code>true</code> in order Prevent the filter editor from 
	 * 	letting the user modify it.
	 * 	
	 * @return <code>true</code> if the filter should be read only
	 */
	boolean isReadOnly();
	
	/**
	 * Set the given (new) script as the target filter script. The script has been parsed
	 * 	but not yet built into an executable filter. The error count returned by the 
	 * 	{@link IParsingTrace} can be used to detect whether the set script contains error.
	 * 	
	 * @param script the new filter script
	 * @return a trace containing the error making parser fail (if any)
	 */
	public IParsingTrace setFilterScript(String script);
		
	/**
	 * Retrieve the filter script
	 * @return the filter script
	 */
	String getFilterScript();
	
	/**
	 * This method will be called only if there are no parsing errors to signify to the
	 * 	host that changes to switch values have been made. This method might do nothing if
	 * 	it doesn't matter to the host.
	 */ 
	void switchValuesUpdated();
	
	/**
	 * Return an object capable of identifying the filter being edited
	 * @return a non null object which remains the same even if the filter on which they
	 * 	are based changes
	 */
	Object getId();

	/**
	 * Return the delay before which the client (panel ) needs to be notified as the user
	 * 	edits the rule
	 * @return the delay
	 */
	long getRefreshDelay();	
}
