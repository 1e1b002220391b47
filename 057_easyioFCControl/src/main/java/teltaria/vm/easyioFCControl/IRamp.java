/*
 * Runs a native block that has no input slot here: writeData sends only the four settings min,
 * max, delta and secs in an IRampData record. Each execute sends linksFrom, then reads the record
 * back and publishes its int out. start registers then pushes the settings, changed pushes when
 * any of four watched names changes, and stop unregisters.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class IRamp
  extends fcComponent
{
  public int out;
  public int min;
  public int max;
  public int delta;
  public int secs;
  public IRampData data = new IRampData();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    
    this.data.min = this.min;
    this.data.max = this.max;
    // All four settings are sent together, so a change to one resends the others unchanged.
    this.data.delta = this.delta;
    this.data.secs = this.secs;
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
    slotChanged = slotChanged || slot.name == KitConst.str35;
    slotChanged = slotChanged || slot.name == KitConst.str36;
    slotChanged = slotChanged || slot.name == KitConst.str37;
    slotChanged = slotChanged || slot.name == KitConst.str38;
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
    if (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1) {
      // The int out slot is set only when getData returns 1; other results leave it as is.
      setInt(KitConst.slotIRamp_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeIRamp;
    // Defaults are min 0, max 100, delta 1, secs 1; they take effect natively at start.
    this.min = 0;
    this.max = 100;
    this.delta = 1;
    this.secs = 1;
    
    this.data._iInit();
    this.links._iInit();
  }
}
