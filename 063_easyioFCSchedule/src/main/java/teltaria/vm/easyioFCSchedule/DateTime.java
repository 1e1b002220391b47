/*
 * Date-time source component. start registers a DateTimeData record under the type name. Each
 * execute reports incoming links, fetches the record and, when getData returns 1, copies its seven
 * fields into the year through second float slots. changed adds nothing beyond the parent.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class DateTime
  extends fcComponent
{

  public float year;

  public float month;

  public float day;

  public float weekDay;

  public float hour;

  public float minute;

  public float second;

  public DateTimeData data = new DateTimeData();

  public linkData links = new linkData();

  public static Log log;

  public void writeData()
  {
    // Only the name is refreshed here; neither meta nor the component's own float fields are
    // written into the record before setData.
    GetFullName(this.data);
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }

  public void start()
  {
    GetFullName(this.data);
    // upper 16 bits from the component meta, lower 16 bits the component id
    this.data.meta = (this.meta & 0xFFFF0000) + (this.id & 0xFFFF);
    fcAccess_n.register(this.type.name, this.data, Sys.context);
    writeData();
  }

  public void stop()
  {
    GetFullName(this.data);
    fcAccess_n.unregister(this.type.name, this.data, Sys.context);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  public void execute()
  {
    GetFullName(this.links);
    this.links.meta = (this.meta & 0xFFFF0000) + (this.id & 0xFFFF);
    this.links.linksFrom = this.linksFrom;
    fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);

    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000) + (this.id & 0xFFFF);
    // On any return other than 1, all seven slots keep their previous values.
    if (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1) {
      setFloat(KitConst.slotDateTime_year, this.data.year);
      setFloat(KitConst.slotDateTime_month, this.data.month);
      setFloat(KitConst.slotDateTime_day, this.data.day);
      // The record fields wday, min and sec map to the slots weekDay, minute and second.
      setFloat(KitConst.slotDateTime_weekDay, this.data.wday);
      setFloat(KitConst.slotDateTime_hour, this.data.hour);
      setFloat(KitConst.slotDateTime_minute, this.data.min);
      setFloat(KitConst.slotDateTime_second, this.data.sec);
    }
  }

  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeDateTime;
    this.data._iInit();
    this.links._iInit();
  }
}
