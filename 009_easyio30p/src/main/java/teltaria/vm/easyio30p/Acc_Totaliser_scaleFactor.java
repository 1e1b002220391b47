/*
 * Reads and writes the scaleFactor float of a Totaliser through the SlotAccessor getFloat/setFloat
 * pair, casting the object passed in.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_Totaliser_scaleFactor
  extends SlotAccessor
{
  public final float getFloat(Object paramObject)
  {
    return ((Totaliser)paramObject).scaleFactor;
  }
  
  public final void setFloat(Object paramObject, float paramFloat)
  {
    ((Totaliser)paramObject).scaleFactor = paramFloat;
  }
}
