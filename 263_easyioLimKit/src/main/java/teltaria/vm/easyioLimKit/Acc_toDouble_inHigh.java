package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_toDouble_inHigh extends SlotAccessor
{ 
  public final float getFloat(Object obj) 
  {
    return ((toDouble)obj).inHigh;
  }

  public final void setFloat(Object obj, float val) 
  {
    ((toDouble)obj).inHigh = val;
  }
}
