/*
 * Connects a ramp block to its native record. min, max, period, scanPeriod and rampType are
 * mirrored into RampData and pushed through fcAccess_n.setData. start registers the record and
 * then pushes the configuration. changed pushes it again when any of five watched slots changes.
 * execute sends the inbound links before reading the float result back, and stop unregisters.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Ramp
  extends fcComponent
{
  public float out;
  public float min;
  public float max;
  public short period;
  public short scanPeriod;
  public byte rampType;
  
  public RampData data = new RampData();
  public static Log log;
  public linkData links = new linkData();
  
  public void writeData()
  {
    GetFullName(this.data);
    this.data.meta = 
      (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    this.data.min = this.min;
    this.data.max = this.max;
    // Masking with 0xFFFF and casting back to short leaves the value unchanged: a period of -1
    // becomes 0xFFFF, then -1 again.
    this.data.period = ((short)(this.period & 0xFFFF));
    this.data.scanPeriod = ((short)(this.scanPeriod & 0xFFFF));
    this.data.rampType = this.rampType;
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
    GetFullName(this.data);
    // data.meta is not recomputed here; it keeps whatever the last start, writeData or execute
    // stored.
    fcAccess_n.unregister(this.type.name, this.data, Sys.context);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean l_changed = 
      (slot.name == KitConst.str35 ? 
      1 : 
      0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str36 ? 1 : 0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str63 ? 1 : 0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str64 ? 1 : 0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str65 ? 1 : 0) != 0;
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
    // The out slot is updated only when getData returns 1; any other result leaves its previous
    // value in place.
    boolean rc = fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1;
    if (rc)
    {
      setFloat(KitConst.slotRamp_out, this.data.out);
    }
  }
  
  /**
   * Defaults are range 0 to 100, period 10, scanPeriod 100 and rampType 1. They reach the native
   * side only through the writeData call in start.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeRamp;
    this.min = 0.0F;
    this.max = 100.0F;
    this.period = 10;
    this.scanPeriod = 100;
    this.rampType = 1;
    this.data._iInit();
    this.links._iInit();
  }
}
