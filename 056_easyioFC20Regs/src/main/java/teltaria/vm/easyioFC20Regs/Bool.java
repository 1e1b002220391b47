/*
 * Mirrors one boolean input component's byte value into the fcAccess_n layer, keyed by the type
 * name. loaded picks a register, and start registers the data record and pushes the current value.
 * changed pushes again when the in slot changes, execute refreshes links and fetches data, and
 * stop unregisters. Each call fills the shared data or links record (full name, packed meta,
 * address) right before handing it over.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Bool
  extends SingleInstanceComponent
{
  public byte in;
  
  public BoolData data = new BoolData();
  public linkData links = new linkData();
  public static Log log;
  
  public void loaded()
  {
    // A register number of 0 sends the component to Check instead; otherwise the address slot
    // becomes 1999 plus the register, so register 5 gives 2004.
    int tmpBaseReg = GetRegisterNo(this.type);
    boolean stopLoop = tmpBaseReg == 0;
    if (stopLoop) {
      Check(this);
    } else {
      this.register = ((short)tmpBaseReg);
      setInt(KitConst.slotSingleInstanceComponent_addr, 1999 + (this.register & 0xFFFF));
    }
  }
  
  public void writeData()
  {
    GetFullName(this.data);
    // Packs the top 16 bits of meta with the low 16 bits of id, so meta 0x00030000 and id 7 give
    // 0x00030007.
    this.data.meta = ((this.meta & 0xFFFF0000) + (this.id & 0xFFFF));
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
    type = KitConst.typeBool;
    this.data._iInit();
    this.links._iInit();
  }
}
