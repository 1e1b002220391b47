/*
 * Couples a writable boolean component to fcAccess_n: inputs go out through setData, and a
 * returned out value comes back into the out slot. loaded assigns the register and address as in
 * Bool. start only registers the record, with no initial write, and stop unregisters it. sets and
 * changed both end in writeData, while execute updates links and then polls getData.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class BoolWr
  extends SingleInstanceComponent
{
  public byte out;
  public byte in;
  
  public BoolWrData data = new BoolWrData();
  public linkData links = new linkData();
  public static Log log;
  
  public void loaded()
  {
    int tmpBaseReg = GetRegisterNo(this.type);
    boolean stopLoop = tmpBaseReg == 0;
    if (stopLoop) {
      Check(this);
    } else {
      this.register = ((short)tmpBaseReg);
      setInt(KitConst.slotSingleInstanceComponent_addr, 1999 + (this.register & 0xFFFF));
    }
  }
  
  public void sets(byte inVal)
  {
    // An input of 2 is ignored entirely: neither the in slot nor the data record is written.
    boolean stopLoop = inVal != 2;
    if (stopLoop) {
      setBool(KitConst.slotBoolWr_in, inVal);
      writeData(inVal);
    }
  }
  
  public void writeData(byte inVal)
  {
    GetFullName(this.data);
    this.data.meta = ((this.meta & 0xFFFF0000) + (this.id & 0xFFFF));
    this.data.addr = ((short)(this.register & 0xFFFF));
    // The value comes from the argument, not the in field, so sets can push the new value it was
    // just given.
    this.data.in = inVal;
    fcAccess_n.setData(this.type.name, this.data, Sys.context);
  }
  
  public void start()
  {
    GetFullName(this.data);
    this.data.meta = ((this.meta & 0xFFFF0000) + (this.id & 0xFFFF));
    this.data.addr = ((short)(this.register & 0xFFFF));
    fcAccess_n.register(this.type.name, this.data, Sys.context);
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
      
      writeData(this.in);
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
    // Only a getData result of 1 copies the fetched out byte into the out slot; any other result
    // leaves the slot unchanged.
    boolean stopLoop = fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1;
    if (stopLoop) {
      
      setBool(KitConst.slotBoolWr_out, this.data.out);
    }
  }
  

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBoolWr;
    this.data._iInit();
    this.links._iInit();
  }
}
