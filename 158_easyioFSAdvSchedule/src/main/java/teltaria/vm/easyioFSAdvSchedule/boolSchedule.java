/*
 * Drives a boolean output from an event's active entry. A boolEntry value other than 2 is written
 * to out, while the null value 2 or a missing active entry falls back to setScheduleDef;
 * setDefaultOut writes defValue instead.
 */
package teltaria.vm.easyioFSAdvSchedule;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class boolSchedule extends schedule
{

  public byte out;

  public byte defValue;

  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  public int getType()
  {
    return 0;
  }

  public void setOut(event ev)
  {
    Component activeEntry = ev.getActiveEntry();
    if(activeEntry != null)
    {
      // An active entry of any other type leaves out unchanged.
      if(activeEntry.type.is(KitConst.typeboolEntry) != 0)
      {
        byte value = ((boolEntry)activeEntry).value;
        if(value != 2)
          this.setBool(KitConst.slotboolSchedule_out, value);
        else
          this.setScheduleDef();
      }
    }
    else
    {
      this.setScheduleDef();
    }
  }

  public void setDefaultOut()
  {
    this.setBool(KitConst.slotboolSchedule_out, this.defValue);
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeboolSchedule;
    defValue = 0;
  }
}
