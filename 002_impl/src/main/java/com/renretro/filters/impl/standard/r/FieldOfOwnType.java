package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.Signature;

public class FieldOfOwnType
  extends i_2
{
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    IField[] fields;
    int count = (fields = type.getFields()).length;
    for (int i = 0; i < count; i++)
    {
      IField field = fields[i];
      if (type.getElementName().equals(
        Signature.getSignatureSimpleName(field.getTypeSignature()))) {
        return true;
      }
    }
    return false;
  }
  
  public String getDescription()
  {
    return k.d("");
  }
  
  public String getSignature()
  {
    return B.d("");
  }
  
  public String getStereotype()
  {
    return k.d("");
  }
}
