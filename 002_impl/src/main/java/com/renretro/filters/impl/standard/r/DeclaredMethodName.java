package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;

public class DeclaredMethodName
  extends i_2
{
  public String getSignature()
  {
    return B.d("");
  }
  
  public String getDescription()
  {
    return k.d("");
  }
  
  public boolean isExportable()
  {
    return false;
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
    IMethod[] methods;
    int count = (methods = type.getMethods()).length;
    for (int i = 0; i < count; i++)
    {
      IMethod method = methods[i];
      if (B.D(arguments.get(0), method.getElementName())) {
        return true;
      }
    }
    return false;
  }
}
