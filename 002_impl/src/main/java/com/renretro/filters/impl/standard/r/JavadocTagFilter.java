/*
 * Accepts a type whose Javadoc contains a tag whose value, the rest of that line, matches the
 * pattern in the first argument. Binary types use their attached Javadoc, and source types use the
 * Javadoc range of their compilation unit source.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.ISourceRange;
import org.eclipse.jdt.core.IType;

public class JavadocTagFilter
  extends AbstractTypeFilter
{
  public String getSignature()
  {
    return Patterns.decode("");
  }
  
  public boolean includes(IType type, List<String> arguments)
    throws Exception
  {
    if (FilterUtils.isEmptyList(arguments)) {
      return false;
    }
    String javadoc = null;String sourcefile = null;
    // A binary type has no source, so its attached Javadoc is used, and the type is rejected when
    // none is attached.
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
      
      // A null range means the source type has no Javadoc comment.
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
    int tagIndex = javadoc.indexOf(Patterns.decode(""));
    if (tagIndex < 0) {
      return false;
    }
    // the tag value runs from after the tag to the end of its line
    tagIndex += Patterns.decode("").length();
    // sourcefile holds only the Javadoc text here, so the search never leaves the comment. If no
    // newline follows the tag, as on a final line, the type is rejected.
    int lineEnd = sourcefile.indexOf('\n', tagIndex);
    if (lineEnd < 0) {
      return false;
    }
    String value = sourcefile.substring(tagIndex, lineEnd).trim();
    
    return Patterns.matchesPattern(arguments.get(0), value);
  }
  
  public String getDescription()
  {
    return Patterns.decode("");
  }
}
