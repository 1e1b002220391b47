/*
 * Handles FloatSync as a boolean slot whose value is carried as a raw byte, read and written
 * unchanged.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_FloatSync extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
     return ((FR02_Float)obj).FloatSync;
  }

  public final void setBool(Object obj, byte v)
  {
      ((FR02_Float)obj).FloatSync = v;
  }



}
