package com.renretro.filters.impl.model;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.model.api.custom.ICustomModel;
import com.renretro.model.common.util.Unobfuscated;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.Signature;

/**
 * Default implementation of the {@link ICustomModel}.
 * 
 */
public class DefaultContainedTypes implements ICustomModel, Unobfuscated {

    /**
     * supported container types in field definitions. array [] definitions are
     * also interpreted as containers.
     */
    private static final List<String> containerTypes = new ArrayList<String>();

    static {
	containerTypes.add(FilterUtils.decode(""));
	containerTypes.add(Patterns.decode(""));
	containerTypes.add(FilterUtils.decode(""));
	containerTypes.add(Patterns.decode(""));
	containerTypes.add(FilterUtils.decode(""));
	containerTypes.add(Patterns.decode(""));
	containerTypes.add(FilterUtils.decode(""));
	containerTypes.add(Patterns.decode(""));
	containerTypes.add(FilterUtils.decode(""));
	containerTypes.add(Patterns.decode(""));
	containerTypes.add(FilterUtils.decode(""));
	containerTypes.add(Patterns.decode(""));
	containerTypes.add(FilterUtils.decode(""));
	containerTypes.add(Patterns.decode(""));
	containerTypes.add(FilterUtils.decode(""));
	containerTypes.add(Patterns.decode(""));
	containerTypes.add(FilterUtils.decode(""));
	containerTypes.add(Patterns.decode(""));
	containerTypes.add(FilterUtils.decode(""));
    }

    @Override
    public Boolean isOneToMany(String typeSignature) throws JavaModelException {

	// array types are always containers
	if (Signature.getArrayCount(typeSignature) > 0) {
	    return true;
	}

	// type erasure (unresolved type)
	typeSignature = Signature.getTypeErasure(typeSignature);

	if (containerTypes.contains(Signature.toString(typeSignature))) {
	    return true;
	}

	return false;
    }

    @Override
    public String getContainedReturnTypeSignatureOf(IMethod method)
	    throws JavaModelException {
	if (Signature.getTypeArguments(method.getReturnType()).length == 0) {
	    // no type argument found
	    return method.getReturnType();
	}

	// consider also nested type arguments
	return innermostTypeSignature(method.getReturnType());
    }

    @Override
    public String getTooltipText(IField field) throws JavaModelException {

	String container = FilterUtils.decode("");
	if (isOneToMany(field.getTypeSignature())) {
	    container = Patterns.decode("");
	}

	StringBuilder sb = new StringBuilder();
	sb.append(field.getDeclaringType().getElementName());
	sb.append(Patterns.decode(""));
	sb.append(field.getElementName());
	sb.append(FilterUtils.decode(""));
	sb.append(container);
	sb.append(Patterns.decode(""));

	sb.append(Signature.toString(getContainedTypeSignatureOf(field)));
	return sb.toString();
    }

    /**
     * Retrieves the deepest type signature in the given string. Examples:
     * <ul>
     * <li>Set<Person> returns Person</li>
     * <li>Map<Key, Value> returns Value</li>
     * </ul>
     * 
     * @param typeSignature
     *            the type signature
     * @return the type signature of the innermost argument. If the input
     *         signature has not generic parameters it returns itself.
     * @throws JavaModelException
     */
    private String innermostTypeSignature(String typeSignature)
	    throws JavaModelException {
	String[] typeArguments = Signature.getTypeArguments(typeSignature);
	if (typeArguments.length == 0) {
	    return typeSignature;
	}
	return innermostTypeSignature(typeArguments[typeArguments.length - 1]);
    }

    @Override
    public List<String> getContainedParameterTypeSignaturesOf(IMethod method)
	    throws JavaModelException {
	List<String> types = new ArrayList<String>();
	for (String paramTypeSig : method.getParameterTypes()) {
	    if (Signature.getTypeArguments(paramTypeSig).length == 0) {
		types.add(paramTypeSig); // no type argument found
	    } else {
		types.add(innermostTypeSignature(paramTypeSig));
	    }
	}
	return types;
    }

    @Override
    public String getContainedTypeSignatureOf(IField field)
	    throws JavaModelException {
	if (Signature.getTypeArguments(field.getTypeSignature()).length == 0) {
	    // no type argument found
	    return field.getTypeSignature();
	}

	// consider also nested type arguments
	return innermostTypeSignature(field.getTypeSignature());
    }

}
