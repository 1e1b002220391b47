/*
 * Reads and writes the float Output field of FR02_Float, which is a separate field from
 * FR02_Stager's Output.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_Output extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
     return ((FR02_Float)obj).Output;
  }

  public final void setFloat(Object obj, float v)
  {
      ((FR02_Float)obj).Output = v;
  }



}
