/*
 * Marker for model members that are fields; it adds no methods.
 */
package com.renretro.model.common.members;

public interface IModelField extends IModelMember {
}
