/*
 * Answers, from JDT fields and methods, which type signatures are one-to-many containers and the
 * signatures of what they hold; every query can throw JavaModelException.
 */
package com.renretro.model.api.custom;

import java.util.List;

import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.JavaModelException;

/**
 * Tells which types hold others (containers) and what they contain.
 */
public interface ICustomModel {

    /**
     * The wrapper type lets an implementation return null as well as true or false.
     */
    Boolean isOneToMany(String typeSignature) throws JavaModelException;

    String getContainedReturnTypeSignatureOf(IMethod method) throws JavaModelException;

    String getTooltipText(IField field) throws JavaModelException;

    List<String> getContainedParameterTypeSignaturesOf(IMethod method) throws JavaModelException;

    String getContainedTypeSignatureOf(IField field) throws JavaModelException;
}
