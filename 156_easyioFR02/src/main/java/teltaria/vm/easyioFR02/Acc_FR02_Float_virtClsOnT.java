/*
 * Returns or stores the long virtClsOnT of FR02_Float, with the full 64-bit value copied
 * unchanged.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_virtClsOnT extends SlotAccessor
{

  public final long getLong(Object obj)
  {
     return ((FR02_Float)obj).virtClsOnT;
  }

  public final void setLong(Object obj, long v)
  {
      ((FR02_Float)obj).virtClsOnT = v;
  }



}
