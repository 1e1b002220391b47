/*
 * Reads and writes AnalogFilter.preVal as a float slot; any other object type makes the cast
 * throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_AnalogFilter_preVal extends teltaria.vm.SlotAccessor
{


  public final float getFloat(Object o)
  {  
    return ((teltaria.vm.easyioControl.AnalogFilter)o).preVal;
  }  
  


  public final void setFloat(Object o, float value)
  {  
    AnalogFilter dc = (AnalogFilter)o;
    dc.preVal = value;
  }


}
