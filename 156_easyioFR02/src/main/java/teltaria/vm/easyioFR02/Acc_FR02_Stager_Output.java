/*
 * Reads and writes the float Output of FR02_Stager, which is a separate field from FR02_Float's
 * Output.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Stager_Output extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
     return ((FR02_Stager)obj).Output;
  }

  public final void setFloat(Object obj, float v)
  {
      ((FR02_Stager)obj).Output = v;
  }



}
