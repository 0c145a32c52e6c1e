/*
 * Stand-in for TuSDK's editing actions.
 */
package org.lasque.tusdk.modules.components.edit;

public enum TuEditActionType {
    TypeFilter, TypeSticker, TypeSkin, TypeCuter, TypeAdjust, TypeVignette, TypeAperture, TypeHolyLight
}
