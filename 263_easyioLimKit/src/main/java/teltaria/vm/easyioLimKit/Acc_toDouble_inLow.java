package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_toDouble_inLow extends SlotAccessor
{ 
  public final float getFloat(Object obj) 
  {
    return ((toDouble)obj).inLow;
  }

  public final void setFloat(Object obj, float val) 
  {
    ((toDouble)obj).inLow = val;
  }
}
