/*
 * Gives float read and write access to DrivePositionDiff on the FR02_Float instance, which arrives
 * typed only as Object.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_DrivePositionDiff extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
     return ((FR02_Float)obj).DrivePositionDiff;
  }

  public final void setFloat(Object obj, float v)
  {
      ((FR02_Float)obj).DrivePositionDiff = v;
  }



}
