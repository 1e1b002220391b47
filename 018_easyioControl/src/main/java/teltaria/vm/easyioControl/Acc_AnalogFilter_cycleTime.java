/*
 * Reads and writes AnalogFilter.cycleTime as an int slot; any other object type makes the cast
 * throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_AnalogFilter_cycleTime extends teltaria.vm.SlotAccessor
{


  public final int getInt(Object o)
  {  
    return ((teltaria.vm.easyioControl.AnalogFilter)o).cycleTime;
  }  
  


  public final void setInt(Object o, int value)
  {  
    AnalogFilter dc = (AnalogFilter)o;
    dc.cycleTime = value;
  }


}
