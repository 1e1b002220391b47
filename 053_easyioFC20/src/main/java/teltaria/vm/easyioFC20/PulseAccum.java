/*
 * Mirrors one pulse accumulator component into the kit's native I/O layer through fcAccess_n.
 * start registers the data struct under the type name and pushes the settings. Each execute pushes
 * the component's links, then pulls count, totalUnit and totalCost back into slots. Changing a
 * setting slot pushes the settings again, and stop unregisters unless auto-delete is flagged.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Pulse Accum Component
 */
public class PulseAccum extends SingleInstanceComponent
{

  public long count;
  public float totalUnit;
  public float totalCost;
  public byte enable;
  public float unitPerPulse;
  public float costPerUnit;
  public byte resetCount;

  public IOPulseAccum data = new IOPulseAccum(); //fcKit IO data struct
  public linkData links = new linkData(); //fcKit IO links struct

  public static Log log;

  /**
   * Refresh data from the kits
   */
  public void refreshData()
  {
    data.compName.copyFromStr(this.name);
    // Keeps the upper bits of meta and replaces the low 16 bits with the low 16 bits of id; for
    // example, meta 0x00030005 with id 0x12 gives 0x00030012.
    data.meta = (this.meta & ~0xffff) + (id & 0xffff);
    // Slots change only when getData returns 1; any other result leaves the previous values.
    if(fcAccess_n.getData(type.name, data, Sys.context)==1)
    {
      setLong(KitConst.slotPulseAccum_count, data.count);
      setFloat(KitConst.slotPulseAccum_totalUnit, data.totalUnit);
      setFloat(KitConst.slotPulseAccum_totalCost, data.totalCost);
    }
  }

  public void writeData() {
    data.compName.copyFromStr(this.name);
    data.enable = this.enable;
    data.unitPerPulse = this.unitPerPulse;
    data.costPerUnit = this.costPerUnit;
    data.resetCount = this.resetCount;
    data.meta = (this.meta & ~0xffff) + (id & 0xffff);
    fcAccess_n.setData(type.name, data, Sys.context);
  }


  public void start()
  {
    this.data.compName.copyFromStr(this.name);
    data.meta = (this.meta & ~0xffff) + (id & 0xffff);
    fcAccess_n.register(this.type.name, data, Sys.context);
    
    // write default data to the kit
    writeData();
  }

  public void stop()
  {
    this.data.compName.copyFromStr(this.name);
    // Subclasses set bAutoDelete to 1 in loaded() when Check(this) returns nonzero.
    if(bAutoDelete != 1)
    {
      fcAccess_n.unregister(this.type.name, data, Sys.context);
    }
  }

  public void execute()
  {
    links.compName.copyFromStr(this.name);
    links.meta = (this.meta & ~0xffff) + (id & 0xffff);
    links.linksFrom = linksFrom;
    fcAccess_n.updateLinks(this.type.name, links, Sys.context);
    refreshData();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Reference comparison against the interned names enable, unitPerPulse, resetCount and
    // costPerUnit.
    if(slot.name==KitConst.str50 ||
       slot.name==KitConst.str51 || 
       slot.name==KitConst.str52 ||
       slot.name==KitConst.str53)
      writeData();
  }



  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePulseAccum;
    count = 0L;
    totalUnit = 0.0f;
    totalCost = 0.0f;
    enable = 0;
    unitPerPulse = 1.0f;
    costPerUnit = 1.0f;
    resetCount = 0;
    data._iInit();
    links._iInit();
  }

}
