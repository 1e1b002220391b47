package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_toDouble_out extends SlotAccessor
{ 
  public final double getDouble(Object obj) 
  {
    return ((toDouble)obj).out;
  }

  public final void setDouble(Object obj, double val) 
  {
    ((toDouble)obj).out = val;
  }
}
