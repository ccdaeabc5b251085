/*
 * Builds one grid row for the switch at index i: a label showing the required switch name and a
 * text field bound to that switch's value. Every text change writes straight into values through
 * setValue, and pressing Escape puts the stored value back into the field.
 */
package com.renretro.filters.api.ui;

import com.renretro.filters.common.switches.ModelElementFilterAndSwitchValues;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Implements a row containing a label and a switch value edition area 
 *
 */
class SwitchValueRow extends Composite {
	private final Text valueText;
	
	public SwitchValueRow(SwitchValuesPanel parent, final ModelElementFilterAndSwitchValues values,final int i) {
		super(parent,SWT.NONE);
		GridLayout l = new GridLayout(2,false);
		setLayout(l);
		
		Label l1 = new Label(this,SWT.NONE);
		l1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));		
		l1.setText(values.elementFilter.getRequiredSwitches().get(i));
		
	
		valueText = new Text(this,SWT.BORDER);
		GridData d = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		d.widthHint = 176;
		valueText.setLayoutData(d);
		// The initial setText runs before the modify listener is added, so filling in the field
		// does not call setValue.
		if ( values.getSwitchValue(i)!=null){
			valueText.setText(values.getSwitchValue(i));			
		}
		
		valueText.addKeyListener(new KeyAdapter(){

			@Override
			public void keyPressed(KeyEvent e) {
				// escape restores the stored switch value
				if ( e.character == SWT.ESC){
					String v = values.getSwitchValue(i);
					// A null value is shown as an empty field, since Text.setText rejects null.
					if ( v == null ){
						v = ""; //$NON-NLS-1$
					}
					valueText.setText(v);
					return;
				}
			}
						
		});
		valueText.addModifyListener(new ModifyListener(){

			@Override
			public void modifyText(ModifyEvent e) {
				values.setValue(i,valueText.getText());				
			}
			
		});
		// This label spans both grid columns, so it sits on its own line below the name and the
		// field.
		Label l2 = new Label(this,SWT.NONE);
		l2.setText(TextPositions.decodeLiteral("")); //$NON-NLS-1$
		l2.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false,2,1));
		
		setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));		
	}		
}
