/*
 * Reads and writes AnalogFilter.difVal as a float slot; any other object type makes the cast
 * throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_AnalogFilter_difVal extends teltaria.vm.SlotAccessor
{


  public final float getFloat(Object o)
  {  
    return ((teltaria.vm.easyioControl.AnalogFilter)o).difVal;
  }  
  


  public final void setFloat(Object o, float value)
  {  
    AnalogFilter dc = (AnalogFilter)o;
    dc.difVal = value;
  }


}
