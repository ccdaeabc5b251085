package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class Combined
  extends i_2
{
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    boolean first = new B().includes(type, null);
    boolean second = new D().includes(type, null);
    if ((first) && (second)) {
      return true;
    }
    return false;
  }
  
  public String getDescription()
  {
    return k.d("");
  }
  
  public String getSignature()
  {
    return k.d("");
  }
}
