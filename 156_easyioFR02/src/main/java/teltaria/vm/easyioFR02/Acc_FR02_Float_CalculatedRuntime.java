/*
 * Reads and writes CalculatedRuntime, a float on FR02_Float; passing any other object type throws
 * ClassCastException at the cast.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_CalculatedRuntime extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
     return ((FR02_Float)obj).CalculatedRuntime;
  }

  public final void setFloat(Object obj, float v)
  {
      ((FR02_Float)obj).CalculatedRuntime = v;
  }



}
