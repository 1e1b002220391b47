/*
 * Float schedule component that keeps its slots in sync with a DailySchFloatData block shared with
 * fcAccess_n under its type name. start registers the block and sends the settings, changed sends
 * them again after any configuration slot edit, execute pushes the incoming links and then pulls
 * out back, and stop unregisters the block.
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
  public static Log log;

  public DailySchFloatData data = new DailySchFloatData();
  public linkData links = new linkData();

  public float out;

  public float val1;
  public float val2;
  public float def;

  /**
   * Fills data with the name, the packed meta, all eight time bytes and the three float settings,
   * then hands it over; the component's out value is not copied.
   */
  public void writeData()
  {
    data.compName.copyFromStr(this.name);
    // The upper half comes from meta and the lower half from id, so meta 0xABCD0001 with id 0x0042
    // becomes 0xABCD0042 with no carry between the halves.
    data.meta = (this.meta & 0xFFFF0000) + (this.id & 0xFFFF);
    data.startHour1 = ((byte)(this.startHour1 & 0xFF));
    data.startMinute1 = ((byte)(this.startMinute1 & 0xFF));
    data.stopHour1 = ((byte)(this.stopHour1 & 0xFF));
    data.stopMinute1 = ((byte)(this.stopMinute1 & 0xFF));
    data.startHour2 = ((byte)(this.startHour2 & 0xFF));
    data.startMinute2 = ((byte)(this.startMinute2 & 0xFF));
    data.stopHour2 = ((byte)(this.stopHour2 & 0xFF));
    data.stopMinute2 = ((byte)(this.stopMinute2 & 0xFF));
    data.val1 = this.val1;
    data.val2 = this.val2;
    data.def = this.def;
    fcAccess_n.setData(type.name, data, Sys.context);
  }

  public void start()
  {
    data.compName.copyFromStr(this.name);
    data.meta = (this.meta & 0xFFFF0000) + (this.id & 0xFFFF);
    fcAccess_n.register(type.name, data, Sys.context);
    writeData();
  }

  public void stop()
  {
    data.compName.copyFromStr(this.name);
    fcAccess_n.unregister(type.name, data, Sys.context);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // The comparisons use ==, so only a slot whose name is the same constant object matches; out
    // is absent, so changes to it skip writeData.
    if (slot.name == KitConst.str0) { writeData(); }else 
    if (slot.name == KitConst.str1) { writeData(); }else 
    if (slot.name == KitConst.str2) { writeData(); }else 
    if (slot.name == KitConst.str3) { writeData(); }else 
    if (slot.name == KitConst.str4) { writeData(); }else 
    if (slot.name == KitConst.str5) { writeData(); }else 
    if (slot.name == KitConst.str6) { writeData(); }else 
    if (slot.name == KitConst.str7) { writeData(); }else 
    if (slot.name == KitConst.str8) { writeData(); }else 
    if (slot.name == KitConst.str9) { writeData(); }else 
    if (slot.name == KitConst.str10) { writeData(); }
  }

  public void execute()
  {
    links.compName.copyFromStr(this.name);
    links.meta = (this.meta & 0xFFFF0000) + (this.id & 0xFFFF);
    links.linksFrom = this.linksFrom;

    fcAccess_n.updateLinks(type.name, links, Sys.context);

    data.compName.copyFromStr(this.name);
    data.meta = (this.meta & 0xFFFF0000) + (this.id & 0xFFFF);

    // out is written only when getData returns 1; on any other result the slot keeps its last
    // value.
    boolean retn = fcAccess_n.getData(type.name, data, Sys.context) == 1;
    if (retn) {
      setFloat(KitConst.slotDailyScheduleFloat_out, data.out);
    }
  }

  public void _iInit()
  {
    super._iInit();

    type = KitConst.typeDailyScheduleFloat;

    data._iInit();
    links._iInit();
  }
}
