/*
 * Gives long read and write access to virtOpnSnpS on an FR02_Float that is passed in as Object.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_virtOpnSnpS extends SlotAccessor
{

  public final long getLong(Object obj)
  {
     return ((FR02_Float)obj).virtOpnSnpS;
  }

  public final void setLong(Object obj, long v)
  {
      ((FR02_Float)obj).virtOpnSnpS = v;
  }



}
