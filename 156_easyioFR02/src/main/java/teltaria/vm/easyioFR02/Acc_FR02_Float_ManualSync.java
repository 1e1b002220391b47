/*
 * Byte-backed boolean accessor for the ManualSync field of FR02_Float, which copies the value
 * unchanged in both directions.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_ManualSync extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
     return ((FR02_Float)obj).ManualSync;
  }

  public final void setBool(Object obj, byte v)
  {
      ((FR02_Float)obj).ManualSync = v;
  }



}
