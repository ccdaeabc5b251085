/*
 * Base for method filters that leaves getSignature and includes to subclasses and supplies
 * defaults for export, description and ordering. includesForExport calls includes with an empty
 * expression list, so a subclass that reads expressions receives none on that path.
 */
package com.renretro.filters.impl.standard;

import com.renretro.filters.api.exp.IFieldFilter;
import com.renretro.filters.api.exp.IFilter;
import com.renretro.filters.api.exp.IMethodFilter;
import com.renretro.filters.api.exp.ITypeFilter;
import com.renretro.model.common.util.Log;

import java.util.List;

import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IMethod;

public abstract class AbstractMethodFilter implements IMethodFilter {

  /**
   * A member that is not an IMethod gives false. An exception thrown by includes is logged with
   * the member name and this filter's signature, and the result is also false.
   */
  public boolean includesForExport(IMember member) {
    IMethod method;
    try {
      if (!(member instanceof IMethod)) {
        return false;
      }
      method = (IMethod) member;
      return this.includes(method, EMPTY_STRING_LIST);
    } catch (Exception e) {
      Log.error(e,
          Patterns.decode("") + member.getElementName()
              + com.renretro.filters.impl.r.FilterUtils.decode("") + this.getSignature(),
          252);
    }
    return false;
  }

  public String getDescription() {
    return this.getSignature();
  }

  public boolean isExportable() {
    return true;
  }

  @Override
  public int compareTo(IFilter f) {
    // Method filters sort after type filters and before field filters. Against any other filter,
    // the two signatures decide the order.
    if (f instanceof ITypeFilter) {
      return 1;
    } else if (f instanceof IFieldFilter) {
      return -1;
    } else {
      return this.getSignature().compareTo(f.getSignature());
    }
  }

  public List<String> getExportedSwitchValues(IMethod entry) {
    return EMPTY_STRING_LIST;
  }

}
