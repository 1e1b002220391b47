/*
 * Passes an int in to a native block and reads back a float out: writeData copies in into an
 * I2FData record and pushes it, execute sends linksFrom and then reads the record, and setFloat
 * publishes the result. start registers before its first push, changed pushes only for the one
 * watched slot name, and stop unregisters.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class I2F
  extends fcComponent
{
  public int in;
  public float out;
  public I2FData data = new I2FData();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
    GetFullName(this.data);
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
    // A match needs the same String object as KitConst.str0, since == compares references.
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
    // When getData returns anything but 1 the out slot keeps its previous value.
    if (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1) {
      setFloat(KitConst.slotI2F_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeI2F;
    this.data._iInit();
    this.links._iInit();
  }
}
