/*
 * Reads and writes DiscTotalizer.durCumulatedRuntime, the cumulative seconds count, as an int
 * slot; any other object type makes the cast throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_DiscTotalizer_durCumulatedRuntime extends teltaria.vm.SlotAccessor
{


  public final int getInt(Object o)
  {  
    return ((teltaria.vm.easyioControl.DiscTotalizer)o).durCumulatedRuntime;
  }  
  


  public final void setInt(Object o, int value)
  {  
    DiscTotalizer dc = (DiscTotalizer)o;
    dc.durCumulatedRuntime = value;
  }


}
