/*
 * Bridges a set/reset latch to its native record. writeData copies the set and reset bytes into
 * SRLatchData and pushes them. start calls writeData right after registering, and changed calls it
 * when either of two watched slots changes. execute updates the links, reads the record back and
 * drives the boolean out slot only when getData returns 1.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class SRLatch
  extends fcComponent
{
  public byte out;
  public byte set;
  public byte reset;
  
  public SRLatchData data = new SRLatchData();
  public static Log log;
  public linkData links = new linkData();
  
  public void writeData()
  {
    GetFullName(this.data);
    this.data.meta = 
      (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    this.data.set = this.set;
    this.data.reset = this.reset;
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
    fcAccess_n.unregister(this.type.name, this.data, Sys.context);
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    boolean l_changed = 
      (slot.name == KitConst.str67 ? 
      1 : 
      0) != 0;
    l_changed = l_changed || (slot.name == KitConst.str24 ? 1 : 0) != 0;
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
    // Name and meta are set again because the data record is reused for every native call,
    // separately from the links record.
    this.GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    boolean rc = fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1;
    if (rc)
    {
      setBool(KitConst.slotSRLatch_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeSRLatch;
    this.data._iInit();
    this.links._iInit();
  }
}
