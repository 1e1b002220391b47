/*
 * Connects one pulse accumulator component to the device layer through fcAccess_n, keyed by
 * type.name and a data record whose meta packs the component id. start registers the record and
 * pushes the configuration; execute updates links on each call and then pulls count and the
 * totals; changed pushes the configuration again when one of four configuration slots is edited;
 * and stop unregisters unless bAutoDelete is 1.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class PulseAccum
  extends SingleInstanceComponent
{
  public long count;
  public float totalUnit;
  public float totalCost;
  public byte enable;
  public float unitPerPulse;
  public float costPerUnit;
  public byte resetCount;
  public IOPulseAccum data = new IOPulseAccum();
  public linkData links = new linkData();
  public static Log log;

  public void refreshData() {
    GetFullName(data);
    // upper 16 bits from the component's meta, lower 16 bits carry the component id
    data.meta = (meta & 0xFFFF0000) + (id & 0xFFFF);
    // getData reports success with 1; on any other result the three output slots keep their last
    // values.
    boolean success = fcAccess_n.getData(type.name, data, Sys.context) == 1;
    if (success)
    {
      setLong(KitConst.slotPulseAccum_count, data.count);
      setFloat(KitConst.slotPulseAccum_totalUnit, data.totalUnit);
      setFloat(KitConst.slotPulseAccum_totalCost, data.totalCost);
    }
  }
  public void writeData() {
    GetFullName(data);
    data.enable = enable;
    data.unitPerPulse = unitPerPulse;
    data.costPerUnit = costPerUnit;
    data.resetCount = resetCount;
    // For example, meta 0x00120034 and id 5 give 0x00120005.
    data.meta = (meta & 0xFFFF0000) + (id & 0xFFFF);
    fcAccess_n.setData(type.name, data, Sys.context);
  }
  public void start() {
    GetFullName(data);
    data.meta = (meta & 0xFFFF0000) + (id & 0xFFFF);
    fcAccess_n.register(type.name, data, Sys.context);
    writeData();
  }
  public void stop() {
    GetFullName(data);
    if (bAutoDelete != 1)
      fcAccess_n.unregister(type.name, data, Sys.context);
  }
  public void execute() {
    GetFullName(links);
    links.meta = (meta & 0xFFFF0000) + (id & 0xFFFF);
    links.linksFrom = linksFrom;
    fcAccess_n.updateLinks(type.name, links, Sys.context);
    refreshData();
  }
  public void changed(Slot slot) {
    super.changed(slot);
    // Names are compared by identity against KitConst's constants for enable, unitPerPulse,
    // resetCount and costPerUnit; the three output slots never trigger a write.
    if (((slot.name == KitConst.str63)) || ((slot.name == KitConst.str64)) || ((slot.name == KitConst.str65)) || ((slot.name == KitConst.str66)))
      writeData();
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePulseAccum;

    count = 0L;

    totalUnit = 0.0F;

    totalCost = 0.0F;

    enable = 0;

    unitPerPulse = 1.0F;

    costPerUnit = 1.0F;

    resetCount = 0;
    data._iInit();
    links._iInit();
  }
}
