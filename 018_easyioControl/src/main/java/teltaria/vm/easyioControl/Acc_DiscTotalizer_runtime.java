/*
 * Reads and writes DiscTotalizer.runtime, the per-run minutes, as a float slot; any other object
 * type makes the cast throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_DiscTotalizer_runtime extends teltaria.vm.SlotAccessor
{


  public final float getFloat(Object o)
  {  
    return ((teltaria.vm.easyioControl.DiscTotalizer)o).runtime;
  }  
  


  public final void setFloat(Object o, float value)
  {  
    DiscTotalizer dc = (DiscTotalizer)o;
    dc.runtime = value;
  }


}
