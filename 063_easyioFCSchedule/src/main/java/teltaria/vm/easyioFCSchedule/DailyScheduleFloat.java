/*
 * Float daily schedule that copies its two hour and minute windows and the float val1, val2 and
 * def into one data record passed to fcAccess_n, and takes out back from that record. start
 * registers the record and then pushes it, changed pushes it again after any configuration slot
 * edit, execute sends linksFrom before fetching, and stop unregisters.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class DailyScheduleFloat
  extends DailySchedule
{

  public float out;

  public float val1;

  public float val2;

  public float def;

  public DailySchFloatData data = new DailySchFloatData();

  public linkData links = new linkData();

  public static Log log;

  public void writeData()
  {
    GetFullName(this.data);
    // upper 16 bits from the component meta, lower 16 bits the component id
    this.data.meta = (this.meta & 0xFFFF0000) + (this.id & 0xFFFF);
    this.data.startHour1 = (byte) (startHour1 & 0xFF);
    this.data.startMinute1 = (byte) (startMinute1 & 0xFF);
    this.data.stopHour1 = (byte) (stopHour1 & 0xFF);
    this.data.stopMinute1 = (byte) (stopMinute1 & 0xFF);
    this.data.startHour2 = (byte) (startHour2 & 0xFF);
    this.data.startMinute2 = (byte) (startMinute2 & 0xFF);
    this.data.stopHour2 = (byte) (stopHour2 & 0xFF);
    this.data.stopMinute2 = (byte) (stopMinute2 & 0xFF);
    this.data.val1 = this.val1;
    this.data.val2 = this.val2;
    this.data.def = this.def;
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }

  public void start()
  {
    GetFullName(this.data);
    // The packed id is needed before register; for example, meta 0x00AB0005 and id 7 give
    // 0x00AB0007.
    this.data.meta = (this.meta & 0xFFFF0000) + (this.id & 0xFFFF);
    fcAccess_n.register(this.type.name, this.data, Sys.context);
    writeData();
  }

  public void stop()
  {
    // Meta is not repacked before unregister, so the record keeps the value stored by the last
    // start, writeData or execute.
    GetFullName(this.data);
    fcAccess_n.unregister(this.type.name, this.data, Sys.context);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // The eleven constants are the eight window names plus val1, val2 and def, matched by
    // reference; a change to out triggers no push.
    if ((slot.name == KitConst.str0) ||
      (slot.name == KitConst.str1) ||
      (slot.name == KitConst.str2) ||
      (slot.name == KitConst.str3) ||
      (slot.name == KitConst.str4) ||
      (slot.name == KitConst.str5) ||
      (slot.name == KitConst.str6) ||
      (slot.name == KitConst.str7) ||
      (slot.name == KitConst.str8) ||
      (slot.name == KitConst.str9) ||
      (slot.name == KitConst.str10)) {
      writeData();
    }
  }

  public void execute()
  {
    GetFullName(this.links);
    this.links.meta = (this.meta & 0xFFFF0000) + (this.id & 0xFFFF);
    this.links.linksFrom = this.linksFrom;
    fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);

    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000) + (this.id & 0xFFFF);
    // Out is written only when getData returns 1, so any other result leaves the old value in
    // place.
    if (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1) {
      setFloat(KitConst.slotDailyScheduleFloat_out, this.data.out);
    }
  }

  public void _iInit()
  {
    super._iInit();
    // This runs after super._iInit so that it replaces the base DailySchedule type.
    this.type = KitConst.typeDailyScheduleFloat;
    this.data._iInit();
    this.links._iInit();
  }
}
