/*
 * Exposes the short travelTime field of a Drive as an unsigned int. Masking with 0xFFFF turns a
 * stored negative short into 32768 to 65535.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.SlotAccessor;

public final class Acc_Drive_travelTime extends SlotAccessor
{
////////////////////////////////////////////////////////////////
// Int
////////////////////////////////////////////////////////////////

  public final int getInt(Object o) { return (int)((Drive)o).travelTime & 0xFFFF; }

  /**
   * Only the low 16 bits survive the cast, so 65636 is stored as 100.
   */
  public final void setInt(Object o, int i) { ((Drive)o).travelTime= (short)i; }

}
