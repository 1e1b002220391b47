/*
 * Reads and writes AnalogFilter.in as a float slot; any other object type makes the cast throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_AnalogFilter_in extends teltaria.vm.SlotAccessor
{


  public final float getFloat(Object o)
  {  
    return ((teltaria.vm.easyioControl.AnalogFilter)o).in;
  }  
  


  public final void setFloat(Object o, float value)
  {  
    AnalogFilter dc = (AnalogFilter)o;
    dc.in = value;
  }


}
