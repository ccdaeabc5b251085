package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IType;

public class SimpleNameFilter
  extends i_2
{
  public List<String> getExportedSwitchValues(IType type)
  {
    List<String> values = new ArrayList();
    values.add(type.getElementName());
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
    return B.D(arguments
      .get(0), type.getElementName());
  }
  
  public String getDescription()
  {
    return B.d("");
  }
  
  public String getSignature()
  {
    return k.d("");
  }
  
  public boolean includesForExport(IMember member)
  {
    return true;
  }
}
