/*
 * Accepts a type when any class in its superclass chain has one fixed, decoded fully qualified
 * name. The hierarchy comes from the ITypeHierarchyCache passed to the constructor, and the
 * arguments list is ignored.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;

import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;

public class SuperclassNameFilter
  extends AbstractTypeFilter
{
  private final ITypeHierarchyCache hierarchyCache;
  
  public String getStereotype()
  {
    return Patterns.decode("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    ITypeHierarchy typeHierarchy = this.hierarchyCache.getTypeHierarchy(type);
    // Without a hierarchy from the cache the superclasses cannot be known, so the type is
    // rejected.
    if (typeHierarchy == null) {
      return false;
    }
    IType[] superclasses;
    // getAllSuperclasses walks only the class chain, not interfaces. Names are compared in full,
    // so a class with the same simple name in another package does not count.
    int count = (superclasses = typeHierarchy.getAllSuperclasses(type)).length;
    for (int i = 0; i < count; i++)
    {
      IType superclass = superclasses[i];
      if (Patterns.decode("").equals(
        superclass.getFullyQualifiedName())) {
        return true;
      }
    }
    return false;
  }
  
  public String getDescription()
  {
    return Patterns.decode("");
  }
  
  public SuperclassNameFilter(ITypeHierarchyCache hierarchyCache)
  {
    this.hierarchyCache = hierarchyCache;
  }
  
  public String getSignature()
  {
    return Patterns.decode("");
  }
}
