/*
 * Writes a 16-bit value to the fc service and reads a 16-bit result back. A change to the in slot,
 * or a call to sets, narrows the value to 16 bits and sends it with setData. Each execute pushes
 * the component's links and then, if getData returns 1, copies data.out into the out slot as an
 * unsigned number. start registers data and stop unregisters it. The register index comes from the
 * lowest index from 1 to 16 not held by another component of this type.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ShortWr extends SingleInstanceComponent {


///////////////////////////////////////////////////////////////////////
// Fields
///////////////////////////////////////////////////////////////////////

  public short out;

  public short in;

  public ShortWrData data = new ShortWrData();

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
// Actions
///////////////////////////////////////////////////////////////////////

  public void sets(int newval) { 
    // Stores the full int in the in slot, while writeData sends only its low 16 bits.
    setInt(KitConst.slotShortWr_in, newval);
    writeData(newval); 
  }


///////////////////////////////////////////////////////////////////////
// Data
///////////////////////////////////////////////////////////////////////

  public void writeData(int data_in) {
    GetFullName(data);
    data.meta = (meta & ~0xFFFF) + (id & 0xFFFF);
    data.addr = (short)(register & 0xFFFF);    
    // Only the low 16 bits survive: 70000 is sent as 4464.
    data.in = (short)data_in; 

    fcAccess_n.setData(type.name, data, Sys.context);
  }


///////////////////////////////////////////////////////////////////////
// Events
///////////////////////////////////////////////////////////////////////

  public void start() {
    GetFullName(data);
    data.meta = (meta & ~0xFFFF) + (id & 0xFFFF);
    data.addr = (short)(register & 0xFFFF);    

    // No write is made here; the service first gets in on the next slot change or sets call.
    fcAccess_n.register(type.name, data, Sys.context);
  }

  public void stop() {
    GetFullName(data);
    fcAccess_n.unregister(type.name, data, Sys.context);
  }
  
  public void changed(Slot slot) {
    super.changed(slot);    
    if(slot.name == KitConst.inSlotName) {
        // Widens in to an unsigned int, e.g. -1 becomes 65535, which writeData narrows back to the
        // same 16 bits.
        writeData((in & 0xFFFF)); 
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
 
    if(fcAccess_n.getData(type.name, data, Sys.context) == 1) {
      // Reported as unsigned: a data.out of -2 sets the out slot to 65534.
      setInt(KitConst.slotShortWr_out, (data.out & 0xFFFF));
    }
  }

  public void _iInit()
  {  
    super._iInit();
    type = KitConst.typeShortWr;
    this.data._iInit();
    this.links._iInit();
  }
  
}
