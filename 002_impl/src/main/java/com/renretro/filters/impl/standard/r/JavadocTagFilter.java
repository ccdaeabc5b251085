package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.ISourceRange;
import org.eclipse.jdt.core.IType;

public class JavadocTagFilter
  extends i_2
{
  public String getSignature()
  {
    return B.d("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    if (k.D(arguments)) {
      return false;
    }
    String javadoc = null;String sourcefile = null;
    if (type.isBinary())
    {
      javadoc = type.getAttachedJavadoc(null);
      if (javadoc == null) {
        return false;
      }
      sourcefile = javadoc;
    }
    else
    {
      sourcefile = type.getCompilationUnit().getSource();
      
      ISourceRange sourcerange = type.getJavadocRange();
      if (sourcerange == null) {
        return false;
      }
      javadoc = sourcefile.substring(sourcerange
        .getOffset(), sourcerange
        .getOffset() + sourcerange
        .getLength());
      sourcefile = javadoc;
    }
    int tagidx_ = javadoc.indexOf(B.d(""));
    if (tagidx_ < 0) {
      return false;
    }
    // the tag value runs from after the tag to the end of its line
    tagidx_ += B.d("").length();
    int enlidx = sourcefile.indexOf('\n', tagidx_);
    if (enlidx < 0) {
      return false;
    }
    String value = sourcefile.substring(tagidx_, enlidx).trim();
    
    return B.D(arguments.get(0), value);
  }
  
  public String getDescription()
  {
    return B.d("");
  }
}
