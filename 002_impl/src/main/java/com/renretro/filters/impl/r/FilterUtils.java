package com.renretro.filters.impl.r;

import com.renretro.filters.api.Activator;
import com.renretro.filters.impl.standard.Patterns;

import java.util.List;

import org.eclipse.jdt.core.IAnnotatable;
import org.eclipse.jdt.core.IAnnotation;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IMemberValuePair;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.Signature;

/**
 * Util class for miscellaneous actions.
 * 
 */
public class FilterUtils {

    /**
     * Iterates over the annotations on the specified method and returns
     * <code>true</code> if any of the given annotations are found. Wildcards
     * are accepted in the annotation names.
     * 
     * @param method
     */
    public static boolean hasAnyAnnotation(IMethod method,
	    String[] annotationNames) {
	try {
	    for (String annotationName : annotationNames) {
		if (hasAnnotation(method, annotationName)) {
		    return true;
		}
	    }
	} catch (IllegalStateException e) {
	    return false;
	}
	return false;
    }

    /**
     * Iterates over the annotations on the specified type and returns
     * <code>true</code> if any of the given annotations are found. Wildcards
     * are accepted in the annotation names.
     * 
     * @param type
     */
    public static boolean hasAnyAnnotation(IType type, String[] annotationNames) {
	try {
	    for (String annotationName : annotationNames) {
		if (hasAnnotation(type, annotationName)) {
		    return true;
		}
	    }
	} catch (IllegalStateException e) {
	    return false;
	}
	return false;
    }

    /**
     * Iterates over the annotations on the specified element and returns
     * <code>true</code> if any of the given annotations are found. Wildcards
     * are accepted in the annotation name.
     * 
     * @param element
     * @param pattern
     */
    public static boolean hasAnnotation(IAnnotatable element, String pattern) {
	try {
	    for (IAnnotation annotation : element.getAnnotations()) {
		if (Patterns.matchesPattern(pattern, annotation.getElementName())) {
		    return true;
		}
	    }
	} catch (Exception e) {
	    return false;
	}
	return false;
    }

    /**
     * Checks if the field type is a dependency according to the JDT provided
     * dependency info.
     * 
     * @param field
     * @param fieldTypeLabel
     *            just the the plain label of a field type (without package)
     * @param fieldTypeQualifiedName
     * @return true if the field type is a dependency
     * @throws JavaModelException
     */
    public static boolean fieldTypeDependsOn(IField field,
	    String fieldTypeLabel, String fieldTypeQualifiedName)
	    throws JavaModelException {

	if (fieldTypeLabel
		.equals(Signature.getSignatureSimpleName(field.getTypeSignature()))) {

	    // make sure the field type actually resolves
	    // in the containing type (imports, dependencies etc)

	    for (IType type : Activator.getDefault().getFilterHelper()
		    .getDependenciesOf(field.getDeclaringType())) {
		if (fieldTypeQualifiedName.equals(type.getFullyQualifiedName())) {
		    return true;
		}
	    }
	}
	return false;
    }

    /**
     * Iterates over the annotations and returns <code>true</code> if an
     * annotation matching the given wildcard pattern has a member with the
     * given name and value.
     * 
     * @param annotations
     * @param annotationNamePattern
     * @param memberName
     * @param value
     * @return
     * @throws JavaModelException
     */
    public static boolean hasMemberValue(IAnnotation[] annotations,
	    String annotationNamePattern, String memberName, String value)
	    throws JavaModelException {

	for (IAnnotation annotation : annotations) {
	    if (Patterns.matchesPattern(annotationNamePattern,
		    annotation.getElementName())) {
		for (IMemberValuePair pair : annotation.getMemberValuePairs()) {
		    if (memberName.equals(pair.getMemberName())
			    && value.equals(pair.getValue())) {
			return true;
		    }
		}
	    }
	}
	return false;
    }

    /**
     * Decodes an encoded string literal.
     * 
     * @param p
     * @return the decoded string
     */
    public static String decode(String p) {
	final int shift = 3;
	final int offset = 5;
	final int length = p.length();
	char[] chars = new char[length];
	int i = length - 1;
	int margin = (shift ^ offset) << 3 ^ (2 ^ offset);
	int space = 1 << 3 ^ shift;
	while (i >= 0) {
	    chars[i] = (char) (p.charAt(i--) ^ space);
	    if (i < 0) {
		break;
	    }
	    chars[i] = (char) (p.charAt(i--) ^ margin);
	}
	return new String(chars);
    }

    /**
     * 
     * @param probablyNull
     * @return true if the string is null or contains only whitespace
     */
    public static boolean isBlank(String probablyNull) {
	return probablyNull == null || probablyNull.trim().isEmpty();
    }

    /**
     * 
     * @param probablyNull
     * @return true if the list is null or empty
     */
    public static boolean isEmptyList(List<String> probablyNull) {
	return probablyNull == null || probablyNull.isEmpty();
    }

    /**
     * 
     * @param s
     * @return the string with its first character in upper case
     */
    public static String capitalize(String s) {
	char[] chars = s.toCharArray();
	if (chars.length > 0) {
	    chars[0] = Character.toUpperCase(chars[0]);
	}
	return String.valueOf(chars);
    }

    /**
     * Iterates over the annotations on the specified field and returns
     * <code>true</code> if any of the given annotations are found. Wildcards
     * are accepted in the annotation names.
     * 
     * @param field
     */
    public static boolean hasAnyAnnotation(IField field, String[] annotationNames) {
	try {
	    for (String annotationName : annotationNames) {
		if (hasAnnotation(field, annotationName)) {
		    return true;
		}
	    }
	} catch (IllegalStateException e) {
	    return false;
	}
	return false;
    }

}
