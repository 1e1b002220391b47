/*
 * Reads and writes AnalogFilter.outVal as a float slot; any other object type makes the cast
 * throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_AnalogFilter_outVal extends teltaria.vm.SlotAccessor
{


  public final float getFloat(Object o)
  {  
    return ((teltaria.vm.easyioControl.AnalogFilter)o).outVal;
  }  
  


  public final void setFloat(Object o, float value)
  {  
    AnalogFilter dc = (AnalogFilter)o;
    dc.outVal = value;
  }


}
