/*
 * An int schedule whose out slot follows the active int entry of an event, with defValue starting
 * at 0.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class intSchedule extends schedule
{
  public int out;
  public int defValue;
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  public int getType()
  {
    return 2;
  }

  /**
   * No active entry, or an invalid int, falls back to setScheduleDef. An active entry of another
   * type leaves out unchanged.
   */
  public void setOut(event activeEvent)
  {
    Component activeEntry = activeEvent.getActiveEntry();
    int value ;
    if (activeEntry == null)
    {
      setScheduleDef();
      return;
    }

    if (activeEntry.type.is(KitConst.typeintEntry) != 0) 
    {
      value = ((intEntry)activeEntry).value;
      if(Sys.isIntValid(value) != 0)
        setInt(KitConst.slotintSchedule_out, value);
      else
        setScheduleDef();
    }   
    
  }
  
  public void setDefaultOut()
  {
    setInt(KitConst.slotintSchedule_out, defValue);
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeintSchedule;
    this.defValue = 0;
  }
}
