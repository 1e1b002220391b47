/*
 * Bool schedule component that mirrors its slots into a DailySchBoolData block and exchanges that
 * block with fcAccess_n under its type name. start registers the block and pushes the current
 * settings, changed pushes them again whenever a configuration slot is edited, execute sends the
 * link list and then reads out back, and stop unregisters the block.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class DailyScheduleBool
  extends DailySchedule
{
  public static Log log;

  public DailySchBoolData data = new DailySchBoolData();
  public linkData links = new linkData();

  public byte out;

  public byte val1;
  public byte val2;
  public byte def;

  /**
   * Copies the name, the packed meta and every configuration slot into data, then sends it; the
   * component's out value is not copied.
   */
  public void writeData()
  {
    data.compName.copyFromStr(this.name);
    // Keeps the upper 16 bits of meta and puts the low 16 bits of id beneath them, so meta
    // 0x00120034 with id 7 gives 0x00120007.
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

    // Names are matched by reference against the kit constants for the eleven configuration slots;
    // out has no branch, so a change to it falls through without calling writeData.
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

    // Only a return value of 1 updates out; any other result leaves the previous out value in
    // place.
    boolean retn = fcAccess_n.getData(type.name, data, Sys.context) == 1;
    if (retn) {
      setBool(KitConst.slotDailyScheduleBool_out, data.out);
    }
  }

  public void _iInit()
  {
    super._iInit();

    type = KitConst.typeDailyScheduleBool;

    data._iInit();
    links._iInit();
  }
}
