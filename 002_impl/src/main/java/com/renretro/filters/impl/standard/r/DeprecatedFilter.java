package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

public class DeprecatedFilter
  extends i_2
{
  public String getSignature()
  {
    return B.d("");
  }
  
  public String getStereotype()
  {
    return B.d("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    return Flags.isDeprecated(type.getFlags());
  }
}
