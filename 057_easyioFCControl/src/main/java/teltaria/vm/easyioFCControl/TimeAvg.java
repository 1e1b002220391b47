/*
 * Connects a time-averaging block to its native record. writeData mirrors in, time and scanPeriod
 * into TimeAvgData and pushes them. start calls writeData after registering, and changed calls it
 * when any of three watched slots changes. execute updates the links, reads the record back and
 * publishes out as a float only when getData returns 1; otherwise the slot keeps its last value.
 * stop unregisters.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class TimeAvg
  extends fcComponent
{
  public float out;
  public float in;
  public short time;
  public short scanPeriod;
  
  public TimeAvgData data = new TimeAvgData();
  public static Log log;
  public linkData links = new linkData();
  
  public void writeData()
  {
    GetFullName(this.data);
    this.data.meta = 
      (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    this.data.in = this.in;
    // The mask and the cast cancel out, so time is copied as is: 1000 stays 1000.
    this.data.time = ((short)(this.time & 0xFFFF));
    this.data.scanPeriod = ((short)(this.scanPeriod & 0xFFFF));
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }
  
  public void start()
  {
    GetFullName(this.data);
    this.data.meta = 
      (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    fcAccess_n.register(this.type.name, this.data, Sys.context);
    writeData();
  }
  
  public void stop()
  {
    // meta is not recomputed before unregister; it keeps the last value stored in the record.
    GetFullName(this.data);
    fcAccess_n.unregister(this.type.name, this.data, Sys.context);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean l_changed = 
      (slot.name == KitConst.str0 ? 
      1 : 
      0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str71 ? 1 : 0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str64 ? 1 : 0) != 0;
    if (l_changed) {
      writeData();
    }
  }
  
  public void execute()
  {
    this.GetFullName(this.links);
    this.links.meta = 
      (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    this.links.linksFrom = this.linksFrom;
    fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);
    this.GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    boolean rc = fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1;
    if (rc)
    {
      setFloat(KitConst.slotTimeAvg_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeTimeAvg;
    // The defaults, time 1000 and scanPeriod 100, are pushed only once start runs writeData.
    this.time = 1000;
    this.scanPeriod = 100;
    this.data._iInit();
    this.links._iInit();
  }
}
