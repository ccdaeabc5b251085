package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

public class ProtectedFilter
  extends i_2
{
  public String getSignature()
  {
    return k.d("");
  }
  
  public boolean includes(IType element, List<String> arguments)
    throws Exception
  {
    return Flags.isProtected(element.getFlags());
  }
}
