/*
 * Reads and writes FloatVal.close, a boolean held as a byte; the object must be a FloatVal.
 */
package teltaria.vm.easyioControl;

public final class Acc_FloatVal_close extends teltaria.vm.SlotAccessor
{


  public final byte getBool(Object o)
  {  
    return ((teltaria.vm.easyioControl.FloatVal)o).close;
  }  
  


  public final void setBool(Object o, byte value)
  {  
    FloatVal dc = (FloatVal)o;
    dc.close = value;
  }


}
