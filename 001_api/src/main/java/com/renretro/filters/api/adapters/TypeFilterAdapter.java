/*
 * Adapts an ITypeFilter to the model type filter contract, adding the filter's stereotype to the
 * prepared form. Before the filter runs, a model type must be navigable in the IDE and convertible
 * to a JDT type. Every rejection or thrown exception becomes false, and export lookups return
 * null.
 */
package com.renretro.filters.api.adapters;

import com.renretro.filters.api.exp.ITypeFilter;
import com.renretro.filters.api.ui.TextPositions;
import com.renretro.filters.common.model.IModelTypeFilter;
import com.renretro.filters.common.prepared.filters.PreparedTypeFilter;
import com.renretro.model.api.util.ModelElementConverter;
import com.renretro.model.common.export.ExportedFilterResult;
import com.renretro.model.common.members.IModelMember;
import com.renretro.model.common.members.IModelType;
import com.renretro.model.common.util.Log;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class TypeFilterAdapter extends AbstractFilterAdapter implements IModelTypeFilter {

	public TypeFilterAdapter(ITypeFilter filter) {
		super(filter);
	}
	
	/**
	 * Types that are not IDE-navigable are rejected before any JDT conversion is attempted.
	 * Exceptions from the wrapped filter are logged and reported as not included.
	 */
	public boolean includes(IModelMember member,List<String> switchValues) {
		if(!(member instanceof IModelType)) {
			return false;
		}
		
		IModelType modelType = (IModelType) member;
		if(!modelType.isIDENavigable()) {
			return false;
		}
		
		IType jdt = ModelElementConverter.toJdtType(modelType);
		if(jdt == null) {
			return false;
		}
		
		try {
			return ((ITypeFilter) this.filter).includes(jdt, switchValues);
		} catch(Exception e) {
			Log.error(e, TextPositions.decodeLiteral("") + this.filter.getSignature(), 162);
			return false;
		}
	}

	/**
	 * Delegates to the wrapped type filter, so the value is whatever that filter reports.
	 */
	public String getStereotype() {
		return ((ITypeFilter) this.filter).getStereotype();
	}
	
	/**
	 * Unlike the field and method forms, this prepared filter also carries the stereotype.
	 */
	@Override
	public PreparedTypeFilter toPreparedFilter() {
		return new PreparedTypeFilter(
					this.getStereotype(),
					this.getSignature(), this.getDescription(), this.getRequiredSwitches());
	}

	/**
	 * Unlike includes, this path does not check IDE navigability. It returns null for
	 * non-exportable filters, non-types, failed conversions and types rejected by
	 * includesForExport.
	 */
	public ExportedFilterResult getExportedFilterResult(
			IModelMember member) {
		// Run only exportable filters 
		if(!this.filter.isExportable()) {
			return null;
		}
		
		// Run only on types
		if(!(member instanceof IModelType)) {
			return null;
		}
		
		IType type = ModelElementConverter.toJdtType( (IModelType) member);
		if(type == null) {
			return null;
		}

		if(!this.filter.includesForExport(type)) {
			// Only include filters that are true for members
			return null;
		}
		
		List<String> switchValues = ((ITypeFilter) this.filter).getExportedSwitchValues(type);
		ExportedFilterResult filterResult = new ExportedFilterResult(
										this.getSignature(),
										switchValues);
		return filterResult;
	}

}
