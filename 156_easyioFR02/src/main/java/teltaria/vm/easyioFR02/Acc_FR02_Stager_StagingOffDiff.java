/*
 * Reads and writes the float StagingOffDiff of FR02_Stager; any value is stored as given, with no
 * range check.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Stager_StagingOffDiff extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
     return ((FR02_Stager)obj).StagingOffDiff;
  }

  public final void setFloat(Object obj, float v)
  {
      ((FR02_Stager)obj).StagingOffDiff = v;
  }



}
