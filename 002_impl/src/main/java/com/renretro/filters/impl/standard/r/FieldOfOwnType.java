/*
 * Accepts a type that declares at least one field whose type has the same simple name as the type
 * itself, such as a class Node with a field next of type Node. The arguments list is ignored.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.Signature;

public class FieldOfOwnType
  extends AbstractTypeFilter
{
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    IField[] fields;
    int count = (fields = type.getFields()).length;
    for (int i = 0; i < count; i++)
    {
      IField field = fields[i];
      // Only simple names are compared, so a same-named type from another package also matches. A
      // field typed Node[] yields the simple name Node[], which does not match.
      if (type.getElementName().equals(
        Signature.getSignatureSimpleName(field.getTypeSignature()))) {
        return true;
      }
    }
    return false;
  }
  
  public String getDescription()
  {
    return FilterUtils.decode("");
  }
  
  public String getSignature()
  {
    return Patterns.decode("");
  }
  
  public String getStereotype()
  {
    return FilterUtils.decode("");
  }
}
