package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IType;

public class PackageNameFilter
  extends i_2
{
  public String getSignature()
  {
    return B.d("");
  }
  
  public boolean includesForExport(IMember member)
  {
    return true;
  }
  
  public String getDescription()
  {
    return B.d("");
  }
  
  public List<String> getExportedSwitchValues(IType type)
  {
    List<String> values = new ArrayList();
    values.add(type.getPackageFragment().getElementName());
    return values;
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    if (arguments == null) {
      return false;
    }
    if (arguments.isEmpty()) {
      return false;
    }
    if (!B.D(arguments
      .get(0), type.getPackageFragment()
      .getElementName())) {
      return false;
    }
    return true;
  }
}
