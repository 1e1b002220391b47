/*
 * Sends a 16-bit value to the fc service. start registers data and immediately sends the current
 * in value, and each later change to the in slot sends it again. execute pushes the component's
 * links to the service and then calls getData, whose result is not checked and which sets no slot
 * here. Every call fills data with the full name, a meta whose low 16 bits are the component id,
 * and the register index as addr. stop unregisters using the meta and addr already left in data.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Short extends SingleInstanceComponent {


///////////////////////////////////////////////////////////////////////
// Fields
///////////////////////////////////////////////////////////////////////

  public short in;

  public ShortData data = new ShortData();

///////////////////////////////////////////////////////////////////////
// Logic Fields
///////////////////////////////////////////////////////////////////////

  public linkData links = new linkData();

  
///////////////////////////////////////////////////////////////////////
// Logging
///////////////////////////////////////////////////////////////////////

  public static Log log;
  
  
///////////////////////////////////////////////////////////////////////
// Initialization / execution
///////////////////////////////////////////////////////////////////////

  public void loaded() {
    // Searches by this component's own type, so Short instances share the indices 1 to 16 among
    // themselves.
    int rIdx = super.GetRegisterNo(type);
    if(rIdx != 0) {
      super.register = (short)rIdx;
      // One address per register: register 1 gives 2000 and register 16 gives 2015.
      setInt(KitConst.slotSingleInstanceComponent_addr, (super.register & 0xFFFF) + 1999); 
    } else { 
        // Reached when all 16 indices are in use; register and the addr slot stay unchanged.
        super.Check(this);
    }
  }


///////////////////////////////////////////////////////////////////////
// Data
///////////////////////////////////////////////////////////////////////

  public void writeData() {
    GetFullName(data);
    data.meta = (meta & ~0xFFFF) + (id & 0xFFFF);
    data.addr = (short)(register & 0xFFFF);    
    // Masking and then casting keeps the same 16 bits, so a negative in is sent unchanged.
    data.in = (short)(in & 0xFFFF); 

    fcAccess_n.setData(type.name, data, Sys.context);
  }


///////////////////////////////////////////////////////////////////////
// Events
///////////////////////////////////////////////////////////////////////

  public void start() {
    GetFullName(data);
    data.meta = (meta & ~0xFFFF) + (id & 0xFFFF);
    data.addr = (short)(register & 0xFFFF);   

    fcAccess_n.register(type.name, data, Sys.context);

    // Sends the current in right after registering, so the service holds a value before any slot
    // change.
    this.writeData();
  }

  public void stop() {
    GetFullName(data);
    fcAccess_n.unregister(type.name, data, Sys.context);
  }
  
  public void changed(Slot slot) {
    super.changed(slot);    
    if(slot.name == KitConst.inSlotName) {
        writeData();
    }
  } 
  
  public void execute() {    
    GetFullName(links);
    links.meta = (meta & ~0xFFFF) + (id & 0xFFFF);
    links.linksFrom = linksFrom;
    fcAccess_n.updateLinks(type.name, links, Sys.context);
    
    GetFullName(data);    
    data.meta = (meta & ~0xFFFF) + (id & 0xFFFF);
    data.addr = (short)(register & 0xFFFF);
    
    fcAccess_n.getData(type.name, data, Sys.context);
  }

  public void _iInit()
  {  
    super._iInit();
    type = KitConst.typeShort;
    this.data._iInit();
    this.links._iInit();
  }
  
}
