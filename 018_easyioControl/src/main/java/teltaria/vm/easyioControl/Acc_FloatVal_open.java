/*
 * Reads and writes FloatVal.open, a boolean held as a byte; the object must be a FloatVal.
 */
package teltaria.vm.easyioControl;

public final class Acc_FloatVal_open extends teltaria.vm.SlotAccessor
{


  public final byte getBool(Object o)
  {  
    return ((teltaria.vm.easyioControl.FloatVal)o).open;
  }  
  


  public final void setBool(Object o, byte value)
  {  
    FloatVal dc = (FloatVal)o;
    dc.open = value;
  }


}
