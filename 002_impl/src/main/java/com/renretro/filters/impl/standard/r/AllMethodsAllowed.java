/*
 * Accepts a type when PublicMethodClassFilter accepts it and every method it declares, other than
 * constructors, passes at least one of two method filters: the name-prefix filter or the
 * return-type-name filter.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.i.ReturnTypeNameMethodFilter;
import com.renretro.filters.impl.standard.i.NamePrefixMethodFilter;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;

public class AllMethodsAllowed
  extends AbstractTypeFilter
{
  public String getDescription()
  {
    return FilterUtils.decode("");
  }
  
  public String getStereotype()
  {
    return FilterUtils.decode("");
  }
  
  public String getSignature()
  {
    return FilterUtils.decode("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    // Each check builds a fresh filter instance and passes it null arguments.
    if (!new PublicMethodClassFilter().includes(type, null)) {
      return false;
    }
    IMethod[] methods;
    int count = (methods = type.getMethods()).length;
    for (int i = 0; i < count; i++)
    {
      IMethod method = methods[i];
      // Constructors are skipped. The first method that fails both filters rejects the type, and a
      // type with no other methods is accepted.
      if (!method.isConstructor()) {
        if ((!new NamePrefixMethodFilter().includes(method, null)) && 
          (!new ReturnTypeNameMethodFilter().includes(method, null))) {
          return false;
        }
      }
    }
    return true;
  }
}
