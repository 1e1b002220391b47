/*
 * Exposes the float CalculatedPosition of an FR02_Float through a matching getFloat and setFloat
 * pair on SlotAccessor.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_CalculatedPosition extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
     return ((FR02_Float)obj).CalculatedPosition;
  }

  public final void setFloat(Object obj, float v)
  {
      ((FR02_Float)obj).CalculatedPosition = v;
  }



}
