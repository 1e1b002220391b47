/*
 * Drives a native block for this component through fcAccess_n: writeData copies in and offset into
 * a FloatOffsetData record and pushes it, and execute first sends the current linksFrom, then
 * reads the record back and publishes its float out. start registers the record before the first
 * push, changed pushes when either watched slot changes, and stop unregisters the record.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class FloatOffset
  extends fcComponent
{
  public float out;
  public float in;
  public float offset;
  public FloatOffsetData data = new FloatOffsetData();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    
    this.data.in = this.in;
    this.data.offset = this.offset;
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
    // Either watched name triggers one push of both in and offset; names are matched by reference
    // with ==.
    slotChanged = slotChanged || slot.name == KitConst.str32;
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
    
    // Links go to the native side before the data read on every execute.
    fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);
    
    GetFullName(this.data);
    this.data.meta = (this.meta & 0xFFFF0000 | this.id & 0xFFFF);
    if (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1) {
      // Published only when getData returns 1; other results leave out unchanged.
      setFloat(KitConst.slotFloatOffset_out, this.data.out);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeFloatOffset;
    this.data._iInit();
    this.links._iInit();
  }
}
