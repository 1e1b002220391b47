/*
 * Reads and writes the totalValue float of a Totaliser through the SlotAccessor getFloat/setFloat
 * pair, casting the object passed in.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_totalValue
  extends SlotAccessor
{
  public final float getFloat(Object paramObject)
  {
    return ((Totaliser)paramObject).totalValue;
  }
  
  public final void setFloat(Object paramObject, float paramFloat)
  {
    ((Totaliser)paramObject).totalValue = paramFloat;
  }
}
