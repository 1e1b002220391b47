/*
 * Reads and writes the float DriveTimeOffset of an FR02_Float; values are stored exactly as given,
 * with no range check.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_DriveTimeOffset extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
     return ((FR02_Float)obj).DriveTimeOffset;
  }

  public final void setFloat(Object obj, float v)
  {
      ((FR02_Float)obj).DriveTimeOffset = v;
  }



}
