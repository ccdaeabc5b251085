/*
 * Marker for model members that are methods; it adds no methods.
 */
package com.renretro.model.common.members;

public interface IModelMethod extends IModelMember {
}
