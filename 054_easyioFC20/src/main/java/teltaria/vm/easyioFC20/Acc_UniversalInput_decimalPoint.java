/*
 * Reads decimalPoint as unsigned 0..65535 by masking the short, and setting -1 therefore reads
 * back as 65535.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_decimalPoint extends SlotAccessor
{
  public final int getInt(Object obj)         { return ((UniversalInput)obj).decimalPoint & 0xffff; }
  public final void setInt(Object obj, int v) { ((UniversalInput)obj).decimalPoint = (short)v; }
}
