/*
 * Reads and writes DiscTotalizer.reset, a boolean held as a byte; the object must be a
 * DiscTotalizer.
 */
package teltaria.vm.easyioControl;

public final class Acc_DiscTotalizer_reset extends teltaria.vm.SlotAccessor
{


  public final byte getBool(Object o)
  {  
    return ((teltaria.vm.easyioControl.DiscTotalizer)o).reset;
  }  
  


  public final void setBool(Object o, byte value)
  {  
    DiscTotalizer dc = (DiscTotalizer)o;
    dc.reset = value;
  }


}
