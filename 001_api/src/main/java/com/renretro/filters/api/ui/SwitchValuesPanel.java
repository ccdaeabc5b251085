package com.renretro.filters.api.ui;

import com.renretro.filters.common.switches.ModelElementFilterAndSwitchValues;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Panel allowing to modify switch values. The panel is made of <code>n</code> rows
 * 	(<code>SwitchValueRow</code>).
 * 
 *
 */
public class SwitchValuesPanel extends Composite {

	private void buildFields(ModelElementFilterAndSwitchValues values){
		if ( values == null || values.hasNoSwitches()){
			Label l = new Label(this,SWT.NONE);
			l.setText(TextPositions.decodeLiteral("")); //$NON-NLS-1$
			return;
		}
		int i=0;
		while ( i < values.getNumberOfSwitches()){
			fields.add(new SwitchValueRow(this,values,i++));			
		}
	}
	
	private final List<SwitchValueRow> fields = new ArrayList<SwitchValueRow>();
	
	/**
	 * Construct the switch value panel for the given model element filter and switch values.
	 * @param parent the parent composite
	 * @param values the edited rule (may be <code>null</code>)
	 */
	public SwitchValuesPanel(Composite parent,ModelElementFilterAndSwitchValues values) {
		super(parent,SWT.NONE);
		GridLayout l = new GridLayout(1,false);
		setLayout(l);
		buildFields(values);		
	}
	
}
