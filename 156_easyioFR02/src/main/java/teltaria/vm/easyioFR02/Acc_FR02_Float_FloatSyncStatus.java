/*
 * Boolean accessor for FloatSyncStatus on FR02_Float; the byte passes straight through without
 * being reduced to zero or one.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_FloatSyncStatus extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
     return ((FR02_Float)obj).FloatSyncStatus;
  }

  public final void setBool(Object obj, byte v)
  {
      ((FR02_Float)obj).FloatSyncStatus = v;
  }



}
