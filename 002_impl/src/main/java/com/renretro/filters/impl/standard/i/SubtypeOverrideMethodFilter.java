/*
 * Filter that matches a non-final, non-constructor method when some class among its declaring
 * type's subtypes declares a similar method. The hierarchies come from the injected cache.
 */
package com.renretro.filters.impl.standard.i;

import com.renretro.filters.impl.standard.AbstractMethodFilter;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;

/**
 * Matches non-final methods which are overridden in a sub-class.<br>
 */
public class SubtypeOverrideMethodFilter extends AbstractMethodFilter {

  private final ITypeHierarchyCache tc;

  public SubtypeOverrideMethodFilter(ITypeHierarchyCache tc) {
    this.tc = tc;
  }

  @Override
  public String getSignature() {
    return Patterns.decode("");
  }

  @Override
  public boolean includes(IMethod member, List<String> exps) throws Exception {
    // Constructors and final methods cannot be overridden, so they are rejected before any
    // hierarchy work.
    if (member.isConstructor()) {
      return false;
    }

    if (Flags.isFinal(member.getFlags())) {
      return false;
    }

    // Methods of the one type whose fully qualified name equals the decoded constant are treated
    // as overridden without a lookup.
    if (member.getDeclaringType().getFullyQualifiedName()
        .equals(Patterns.decode(""))) {
      return true;
    }

    // find in sub-types
    ITypeHierarchy th = tc.getTypeHierarchy(member.getDeclaringType());
    if (th == null) {
      return false;
    }

    for (IType type : th.getAllSubtypes(member.getDeclaringType())) {
      // Interfaces in the subtype set are skipped, so only a class that redeclares the method
      // counts.
      if (!type.isClass()) {
        continue;
      }
      for (IMethod m : type.getMethods()) {
        // isSimilar compares the name and parameter types, so an overload with different
        // parameters does not match.
        if (m.isSimilar(member)) {
          return true;
        }
      }
    }

    return false;
  }

}
