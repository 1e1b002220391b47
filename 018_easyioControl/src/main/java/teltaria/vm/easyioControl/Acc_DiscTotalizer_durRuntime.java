/*
 * Reads and writes DiscTotalizer.durRuntime, the per-run seconds count, as an int slot; any other
 * object type makes the cast throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_DiscTotalizer_durRuntime extends teltaria.vm.SlotAccessor
{


  public final int getInt(Object o)
  {  
    return ((teltaria.vm.easyioControl.DiscTotalizer)o).durRuntime;
  }  
  


  public final void setInt(Object o, int value)
  {  
    DiscTotalizer dc = (DiscTotalizer)o;
    dc.durRuntime = value;
  }


}
