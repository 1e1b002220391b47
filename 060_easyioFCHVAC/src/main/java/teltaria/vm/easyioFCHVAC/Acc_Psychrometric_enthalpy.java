/*
 * Gets and sets the float enthalpy field of a Psychrometric. The Object argument is cast to
 * Psychrometric, and values pass through as given.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Psychrometric_enthalpy extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Psychrometric)o).enthalpy; }

  public final void setFloat(Object o, float f) { ((Psychrometric)o).enthalpy = f; }

}
