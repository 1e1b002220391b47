/*
 * Bridges this component to a native block through fcAccess_n: the float in is copied into an
 * F2IData record, and each execute reads that record back and publishes its int out. start
 * registers the record and then pushes inputs, changed pushes again when the watched slot changes,
 * and stop unregisters the record. Every native call passes the type name and Sys.context.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class F2I
  extends fcComponent
{
  public float in;
  public int out;
  public F2IData data = new F2IData();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
    GetFullName(this.data);
    // Keeps the upper 16 bits of meta and takes the lower 16 from id; meta 0x00070000 with id
    // 0x0012 gives 0x00070012.
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    
    this.data.in = this.in;
    
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }
  
  public void start()
  {
    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    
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
    boolean slotChanged = false;
    slotChanged = slotChanged || slot.name == KitConst.str0;
    if (slotChanged) {
      writeData();
    }
  }
  
  public void execute()
  {
    GetFullName(this.links);
    this.links.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    
    this.links.linksFrom = this.linksFrom;
    
    fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);
    
    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    // The out slot is set only when getData returns 1; otherwise it keeps its last value.
    if (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1) {
      setInt(KitConst.slotF2I_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeF2I;
    this.data._iInit();
    this.links._iInit();
  }
}
