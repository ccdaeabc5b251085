package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.B;

import java.util.List;

import org.eclipse.jdt.core.IMethod;

public class ExcludedMethodFilter extends AbstractMethodFilter {

  @Override
  public String getSignature() {
    return B.d("");
  }

  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    return com.renretro.filters.impl.r.k.D(member, com.renretro.filters.impl.r.i.c);
  }

}
