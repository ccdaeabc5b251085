/*
 * Accepts a type when any method it declares, or any method of any of its supertypes, has a name
 * that matches the pattern in the first argument. The supertypes come from the ITypeHierarchyCache
 * given to the constructor, and the filter is not exportable.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;

public class MethodNameFilter
  extends AbstractTypeFilter
{
  /**
   * Set once in the constructor, and used on every includes call that gets past the declared
   * methods.
   */
  private final ITypeHierarchyCache hierarchyCache;
  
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
    int methodCount = (methods = type.getMethods()).length;
    // Declared methods are checked first, so the hierarchy is fetched only when none of them
    // match.
    for (int i = 0; i < methodCount; i++)
    {
      IMethod method = methods[i];
      if (Patterns.matchesPattern(arguments.get(0), method.getElementName())) {
        return true;
      }
    }
    ITypeHierarchy typeHierarchy = this.hierarchyCache.getSupertypeHierarchy(type);
    IType[] superTypes;
    // getAllSupertypes covers both superclasses and interfaces up the whole chain. For a class Foo
    // that extends Bar and implements Baz, the methods of Bar, Baz and their own supertypes are
    // all scanned.
    int superTypeCount = (superTypes = typeHierarchy.getAllSupertypes(type)).length;
    for (int typeIndex = 0; typeIndex < superTypeCount; typeIndex++)
    {
      IType superType = superTypes[typeIndex];
      IMethod[] superMethods;
      int superMethodCount = (superMethods = superType.getMethods()).length;
      for (int methodIndex = 0; methodIndex < superMethodCount; methodIndex++)
      {
        IMethod method = superMethods[methodIndex];
        if (Patterns.matchesPattern(arguments.get(0), method.getElementName())) {
          return true;
        }
      }
    }
    return false;
  }
  
  public MethodNameFilter(ITypeHierarchyCache hierarchyCache)
  {
    this.hierarchyCache = hierarchyCache;
  }
  
  public String getDescription()
  {
    return Patterns.decode("");
  }
  
  public boolean isExportable()
  {
    return false;
  }
  
  public String getSignature()
  {
    return FilterUtils.decode("");
  }
}
