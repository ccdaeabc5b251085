/*
 * Adapts an IMethodFilter to the model method filter contract. Model members are converted to JDT
 * methods before the wrapped filter is consulted. Exceptions, non-method members and failed
 * conversions all count as exclusion.
 */
package com.renretro.filters.api.adapters;

import com.renretro.filters.api.exp.IMethodFilter;
import com.renretro.filters.api.ui.TextPositions;
import com.renretro.filters.common.model.IModelMethodFilter;
import com.renretro.filters.common.prepared.filters.PreparedMethodFilter;
import com.renretro.model.api.util.ModelElementConverter;
import com.renretro.model.common.export.ExportedFilterResult;
import com.renretro.model.common.members.IModelMember;
import com.renretro.model.common.members.IModelMethod;
import com.renretro.model.common.util.Log;

import java.util.List;

import org.eclipse.jdt.core.IMethod;

public class MethodFilterAdapter extends AbstractFilterAdapter implements IModelMethodFilter {

	public MethodFilterAdapter(IMethodFilter filter) {
		super(filter);
	}

	/**
	 * Builds a prepared method filter from the signature, description and the cached required
	 * switches.
	 */
	@Override
	public PreparedMethodFilter toPreparedFilter() {
		return new PreparedMethodFilter(
			this.getSignature(), this.getDescription(), this.getRequiredSwitches());
	}

	/**
	 * Gives false for non-methods and for members without a JDT method. Any exception from the
	 * wrapped filter is logged with the signature and also gives false.
	 */
	public boolean includes(IModelMember member, List<String> switchValues) {
		
		if(!(member instanceof IModelMethod)) {
			return false;
		}
		
		IMethod jdt = ModelElementConverter.toJdtMethod((IModelMethod) member);
		if(jdt == null) {
			return false;
		}
		
		try {
			return ((IMethodFilter) this.filter).includes(jdt, switchValues);
		} catch(Exception e) {
			Log.error(e, TextPositions.decodeLiteral("") + this.filter.getSignature(), 136);
			return false;
		}
	}
	
	/**
	 * The exportability check comes before the member type check, so a non-exportable filter
	 * returns null without inspecting the member. A non-null result requires a method member, a
	 * successful JDT conversion and acceptance by includesForExport. That result carries the
	 * signature and the method's exported switch values.
	 */
	public ExportedFilterResult getExportedFilterResult(
			IModelMember member) {
		// Run only exportable filters 
		if(!this.filter.isExportable()) {
			return null;
		}
		
		// Run only on methods
		if(!(member instanceof IModelMethod)) {
			return null;
		}

		IMethod method = ModelElementConverter.toJdtMethod((IModelMethod) member);		
		if(method == null) {
			return null;
		}
		if(!this.filter.includesForExport(method)) {
			// Only include filters that are true for members
			return null;
		}
		
		List<String> switchValues = ((IMethodFilter) filter).getExportedSwitchValues(method);		
		ExportedFilterResult filterResult = new ExportedFilterResult(
										getSignature(),
										switchValues);
		return filterResult;
	}
}
