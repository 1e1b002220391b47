/*
 * Publishes a float input component through fcAccess_n; within this package the simple name Float
 * means this class, not java.lang.Float. start registers the data record and immediately pushes
 * the current in value, changed pushes again on an in slot change, execute updates links and then
 * fetches data, and stop unregisters. The register number is used here but not assigned by this
 * class.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Float
  extends NumericInput
{
  public float in;
  
  public FloatData data = new FloatData();
  public linkData links = new linkData();
  public static Log log;
  
  public void writeData()
  {
    GetFullName(this.data);
    this.data.meta = ((this.meta & 0xFFFF0000) + (this.id & 0xFFFF));
    // The register is cast to short, so values above 32767 turn negative but keep the same 16
    // bits, for example 40000 becomes -25536.
    this.data.addr = ((short)(this.register & 0xFFFF));
    this.data.in = this.in;
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }
  
  public void start()
  {
    GetFullName(this.data);
    this.data.meta = ((this.meta & 0xFFFF0000) + (this.id & 0xFFFF));
    this.data.addr = ((short)(this.register & 0xFFFF));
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
    // Names are compared by reference with ==, so only the inSlotName object itself triggers a
    // write.
    boolean stopLoop = slot.name == KitConst.inSlotName;
    if (stopLoop) {
      writeData();
    }
  }
  
  public void execute()
  {
    GetFullName(this.links);
    this.links.meta = ((this.meta & 0xFFFF0000) + (this.id & 0xFFFF));
    this.links.linksFrom = this.linksFrom;
    fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);
    
    GetFullName(this.data);
    this.data.meta = ((this.meta & 0xFFFF0000) + (this.id & 0xFFFF));
    this.data.addr = ((short)(this.register & 0xFFFF));
    fcAccess_n.getData(this.type.name, this.data, Sys.context);
  }
  

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeFloat;
    this.data._iInit();
    this.links._iInit();
  }
}
