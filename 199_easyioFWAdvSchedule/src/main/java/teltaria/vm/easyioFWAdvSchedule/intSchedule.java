/*
 * Int schedule: setOut writes the active entry's value to out when it is a valid intEntry, and
 * falls back to setScheduleDef when no entry is active or the value is invalid. Entries of other
 * types leave out as it was. setDefaultOut writes defValue, which starts at 0.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class intSchedule
  extends schedule
{
  public int getType()
  {
    return 2;
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
  public void setOut(event ev)
  {
    entry ent = ev.getActiveEntry();
    if (ent == null)
    { 
      setScheduleDef();
      return; 
    }
    if (ent.type.is(KitConst.typeintEntry) != 0)
    {
      intEntry iEnt = (intEntry)ent;
      int outInt = iEnt.value;
      if (Sys.isIntValid(outInt) != 0)
      {
        setInt(KitConst.slotintSchedule_out, outInt);
      }
      else
      {
        setScheduleDef();
      }      
    }
  }
  
  public void setDefaultOut()
  {
    setInt(KitConst.slotintSchedule_out, defValue);
  }
  
  //control point data
  public int out;
  public int defValue;
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeintSchedule;
    this.defValue = 0;
  }
}
