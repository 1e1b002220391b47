/*
 * Reads and writes DiscTotalizer.cumulatedRuntime, the cumulative minutes, as a float slot; any
 * other object type makes the cast throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_DiscTotalizer_cumulatedRuntime extends teltaria.vm.SlotAccessor
{


  public final float getFloat(Object o)
  {  
    return ((teltaria.vm.easyioControl.DiscTotalizer)o).cumulatedRuntime;
  }  
  


  public final void setFloat(Object o, float value)
  {  
    DiscTotalizer dc = (DiscTotalizer)o;
    dc.cumulatedRuntime = value;
  }


}
