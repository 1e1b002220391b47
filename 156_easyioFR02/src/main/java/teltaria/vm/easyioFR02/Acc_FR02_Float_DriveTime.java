/*
 * Casts the incoming Object to FR02_Float, then returns or overwrites its float DriveTime field
 * directly with no checks.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_DriveTime extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
     return ((FR02_Float)obj).DriveTime;
  }

  public final void setFloat(Object obj, float v)
  {
      ((FR02_Float)obj).DriveTime = v;
  }



}
