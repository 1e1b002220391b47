/*
 * Gets and sets the long CalcNs field by casting the given Object to FR02_Float first.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_CalcNs extends SlotAccessor
{

  public final long getLong(Object obj)
  {
     return ((FR02_Float)obj).CalcNs;
  }

  public final void setLong(Object obj, long v)
  {
      ((FR02_Float)obj).CalcNs = v;
  }



}
