/*
 * Reads and writes the float relHumidity field of a Psychrometric. The Object argument is cast to
 * Psychrometric, with no range check.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Psychrometric_relHumidity extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Float
////////////////////////////////////////////////////////////////

  public final float getFloat(Object o) { return ((Psychrometric)o).relHumidity; }

  public final void setFloat(Object o, float f) { ((Psychrometric)o).relHumidity = f; }

}
