/*
 * Adapts an IFieldFilter to the model field filter contract. Model members are converted to JDT
 * fields before the wrapped filter is asked about them. Any non-field member, failed conversion or
 * thrown exception yields a negative answer instead of an error.
 */
package com.renretro.filters.api.adapters;

import com.renretro.filters.api.exp.IFieldFilter;
import com.renretro.filters.api.ui.TextPositions;
import com.renretro.filters.common.model.IModelFieldFilter;
import com.renretro.filters.common.prepared.filters.PreparedFieldFilter;
import com.renretro.model.api.util.ModelElementConverter;
import com.renretro.model.common.export.ExportedFilterResult;
import com.renretro.model.common.members.IModelField;
import com.renretro.model.common.members.IModelMember;
import com.renretro.model.common.util.Log;

import java.util.List;

import org.eclipse.jdt.core.IField;

public class FieldFilterAdapter extends AbstractFilterAdapter implements IModelFieldFilter {

	public FieldFilterAdapter(IFieldFilter filter) {
		super(filter);
	}
	
	/**
	 * Copies signature, description and the cached required switches into a prepared field filter.
	 */
	@Override
	public PreparedFieldFilter toPreparedFilter() {
		return new PreparedFieldFilter(
			this.getSignature(), this.getDescription(), this.getRequiredSwitches());
	}
	
	/**
	 * Returns false for members that are not fields or cannot be converted to a JDT field. A
	 * throwing filter is logged and treated as excluding the member, so errors never reach the
	 * caller.
	 */
	public boolean includes(IModelMember member, List<String> switchValues) {
		
		if(!(member instanceof IModelField)) {
			return false;
		}
		
		IField jdt = ModelElementConverter.toJdtField((IModelField) member);
		if(jdt == null) {
			return false;
		}
		
		try {
			return ((IFieldFilter) this.filter).includes(jdt, switchValues);
		} catch(Exception e) {
			Log.error(e, TextPositions.decodeLiteral("") + this.filter.getSignature(), 133);
			return false;
		}
	}
	
	/**
	 * Returns null unless the member is a field, the filter is exportable, conversion succeeds and
	 * includesForExport accepts the field. Otherwise it pairs the signature with the filter's
	 * exported switch values.
	 */
	public ExportedFilterResult getExportedFilterResult(
			IModelMember member) {
		
		if(!(member instanceof IModelField)) {
			return null;
		}
		// Run only exportable filters 
		if(!this.filter.isExportable()) {
			return null;
		}
		
		IField field = ModelElementConverter.toJdtField((IModelField) member);		
		if(field == null) {
			return null;
		}
		if(!this.filter.includesForExport(field)) {
			// Only include filters that are true for members
			return null;
		}
		
		List<String> switchValues = ((IFieldFilter) filter).getExportedSwitchValues(field);
		ExportedFilterResult filterResult = new ExportedFilterResult(
										getSignature(),
										switchValues);
		return filterResult;
	}

}
