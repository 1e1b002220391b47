/*
 * Bridges a tick block to its native record, with ticksPerSec as its only setting. writeData
 * narrows ticksPerSec to a byte and pushes it. start registers and then writes, and changed writes
 * again when the one watched slot changes. execute sends the inbound links, then reads the record
 * and sets the boolean out slot only when getData returns 1.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class TickTock
  extends fcComponent
{
  public byte out;
  public int ticksPerSec;
  
  public TickTockData data = new TickTockData();
  public static Log log;
  public linkData links = new linkData();
  
  public void writeData()
  {
    GetFullName(this.data);
    this.data.meta = 
      (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    // The cast keeps only the low 8 bits: 1 stays 1, 200 becomes -56 and 300 becomes 44.
    this.data.ticksPerSec = ((byte)this.ticksPerSec);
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
      (slot.name == KitConst.str70 ? 
      1 : 
      0) != 0;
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
      setBool(KitConst.slotTickTock_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeTickTock;
    // Defaults to 1; the native side sees this value only after start or a slot change.
    this.ticksPerSec = 1;
    this.data._iInit();
    this.links._iInit();
  }
}
