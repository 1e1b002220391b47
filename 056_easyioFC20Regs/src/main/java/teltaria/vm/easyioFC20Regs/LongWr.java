/*
 * Exposes a 32-bit value through the fc service. Changes to the in slot, and calls to sets, are
 * forwarded with setData. Each execute pushes the component's links and then reads back the out
 * value. Every service call first fills data with the full name, a meta whose low 16 bits hold the
 * component id, and the register index as addr. start registers data and stop unregisters it. The
 * register index and address slot come from the inherited NumericOutput loaded logic.
 */
package teltaria.vm.easyioFC20Regs;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class LongWr extends NumericOutput { 


///////////////////////////////////////////////////////////////////////
// Fields
///////////////////////////////////////////////////////////////////////

  public int out;

  public int in;

  public LongWrData data = new LongWrData();

///////////////////////////////////////////////////////////////////////
// Logic Fields
///////////////////////////////////////////////////////////////////////

  public linkData links = new linkData();

  
///////////////////////////////////////////////////////////////////////
// Logging
///////////////////////////////////////////////////////////////////////

  public static Log log;


///////////////////////////////////////////////////////////////////////
// Actions
///////////////////////////////////////////////////////////////////////

  public void sets(int newval) { 
    // Updates the in slot first so the component state matches what is sent; the whole int is then
    // passed on without narrowing.
    setInt(KitConst.slotLongWr_in, newval);
    writeData(newval); 
  }


///////////////////////////////////////////////////////////////////////
// Data
///////////////////////////////////////////////////////////////////////

  public void writeData(int data_in) {
    GetFullName(data);
    // Keeps the upper 16 bits of meta and replaces the lower 16 with the id, e.g. meta 0x00030000
    // and id 5 give 0x00030005.
    data.meta = (meta & ~0xFFFF) + (id & 0xFFFF);
    data.addr = (short)(register & 0xFFFF);    
    data.in = data_in; 

    fcAccess_n.setData(type.name, data, Sys.context);
  }

  public void start() {
    GetFullName(data);
    data.meta = (meta & ~0xFFFF) + (id & 0xFFFF);
    data.addr = (short)(register & 0xFFFF);    

    fcAccess_n.register(type.name, data, Sys.context);
  }

  public void stop() {
    GetFullName(data);
    // Only the name is refreshed; meta and addr are whatever earlier start, write or execute calls
    // left in data.
    fcAccess_n.unregister(type.name, data, Sys.context);
  }
  
  public void changed(Slot slot) {
    super.changed(slot);    
    if(slot.name == KitConst.inSlotName) {
      writeData(in); 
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

    // The out slot is only updated when getData reports 1; any other result leaves its previous
    // value.
    if(fcAccess_n.getData(type.name, data, Sys.context) == 1) {
      setInt(KitConst.slotLongWr_out, data.out);
    };
  }

  public void _iInit()
  {  
    super._iInit();
    type = KitConst.typeLongWr;
    this.data._iInit();
    this.links._iInit();
  }
}
