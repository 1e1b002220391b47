/*
 * Reads and writes the long virtClsAcc field of FR02_Float through the getLong and setLong
 * methods.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_virtClsAcc extends SlotAccessor
{

  public final long getLong(Object obj)
  {
     return ((FR02_Float)obj).virtClsAcc;
  }

  public final void setLong(Object obj, long v)
  {
      ((FR02_Float)obj).virtClsAcc = v;
  }



}
