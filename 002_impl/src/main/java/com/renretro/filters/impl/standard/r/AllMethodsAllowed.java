package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.i.B;
import com.renretro.filters.impl.standard.i.h;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;

public class AllMethodsAllowed
  extends i_2
{
  public String getDescription()
  {
    return k.d("");
  }
  
  public String getStereotype()
  {
    return k.d("");
  }
  
  public String getSignature()
  {
    return k.d("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    if (!new E().includes(type, null)) {
      return false;
    }
    IMethod[] methods;
    int count = (methods = type.getMethods()).length;
    for (int i = 0; i < count; i++)
    {
      IMethod method = methods[i];
      if (!method.isConstructor()) {
        if ((!new h().includes(method, null)) && 
          (!new B().includes(method, null))) {
          return false;
        }
      }
    }
    return true;
  }
}
