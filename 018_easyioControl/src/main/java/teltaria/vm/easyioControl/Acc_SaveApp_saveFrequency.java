/*
 * Reads and writes SaveApp.saveFrequency, in minutes, as an int slot; any other object type makes
 * the cast throw.
 */
package teltaria.vm.easyioControl;

public final class Acc_SaveApp_saveFrequency extends teltaria.vm.SlotAccessor
{


  public final int getInt(Object o)
  {  
    return ((teltaria.vm.easyioControl.SaveApp)o).saveFrequency;
  }  
  


  public final void setInt(Object o, int value)
  {  
    SaveApp dc = (SaveApp)o;
    dc.saveFrequency = value;
  }


}
