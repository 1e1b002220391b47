/*
 * Mirrors a native pulse accumulator through fcAccess_n, reusing one IOPulseAccum buffer and one
 * linkData buffer for every call. start registers the component, then pushes the configuration
 * slots; changed pushes them again whenever one of those four slots changes. execute sends the
 * current links and then pulls count, totalUnit and totalCost back into slots. stop unregisters,
 * except when bAutoDelete is 1.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Pulse accumulator component.
 */
public class PulseAccum extends SingleInstanceComponent
{

////////////////////////////////////////////////////////////////
// Logging
////////////////////////////////////////////////////////////////

/**
 * Log used by this component
 */
public static Log log;

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

public long count;
public float totalUnit;
public float totalCost;
public byte enable;
public float unitPerPulse;
public float costPerUnit;
public byte resetCount;

////////////////////////////////////////////////////////////////
// EasyIoFC.fcComponent
////////////////////////////////////////////////////////////////

/**
 * Populate this component based on current data from IOPulseAccum
 */
public void refreshData()
{
  GetFullName(data);
  // Keeps the upper 16 bits of meta and puts id in the lower 16, e.g. meta 0x00020005 and id 7
  // give 0x00020007.
  data.meta = (meta & 0xFFFF0000) + (id & 0x0000FFFF);
  // Slots are updated only when getData returns exactly 1; otherwise the previous values stay.
  boolean result = fcAccess_n.getData(type.name, data, Sys.context) == 1;
  if (result)
  {
    setLong(KitConst.slotPulseAccum_count, data.count);
    setFloat(KitConst.slotPulseAccum_totalUnit, data.totalUnit);
    setFloat(KitConst.slotPulseAccum_totalCost, data.totalCost);
  }
}

/**
 * Write data to the associated IOPulseAccum.
 */
public void writeData()
{
  GetFullName(data);
  // Only the configuration fields are written; count and totals flow the other way.
  data.enable = enable;
  data.unitPerPulse = unitPerPulse;
  data.costPerUnit = costPerUnit;
  data.resetCount = resetCount;

  data.meta = (meta & 0xFFFF0000) + (id & 0x0000FFFF);
  fcAccess_n.setData(type.name, data, Sys.context);
}

/**
 * Start event
 */
public void start()
{
  GetFullName(data);
  data.meta = (meta & 0xFFFF0000) + (id & 0x0000FFFF);
  // Registration must come before the initial writeData so the native side knows the component.
  fcAccess_n.register(type.name, data, Sys.context);

  // perform initial sync from Teltaria to Native
  writeData();
}

/**
 * Stop event.
 */
public void stop()
{
  GetFullName(data);
  if (super.bAutoDelete != 1)
  {
    fcAccess_n.unregister(type.name, data, Sys.context);
  }
}

/**
 * Update links and refresh data from native.
 */
public void execute()
{
  GetFullName(links);
  links.meta = (meta & 0xFFFF0000) + (id & 0x0000FFFF);
  links.linksFrom = linksFrom;
  fcAccess_n.updateLinks(type.name, links, Sys.context);

  // perform sync from Native to Teltaria
  refreshData();
}

/**
 * Changed event
 */
public void changed(Slot slot)
{
  super.changed(slot);
  // Compares slot name references against the constants for enable, unitPerPulse, resetCount and
  // costPerUnit; any other slot change triggers no write.
  boolean changed = (slot.name == KitConst.str67);
  changed = changed || (slot.name == KitConst.str68);
  changed = changed || (slot.name == KitConst.str69);
  changed = changed || (slot.name == KitConst.str70);
  if (changed)
  {
    // perform sync from Teltaria to Native
    writeData();
  }
}

////////////////////////////////////////////////////////////////
// Native data
////////////////////////////////////////////////////////////////

public IOPulseAccum data = new IOPulseAccum();
public linkData links = new linkData();

    /**
     * unitPerPulse and costPerUnit default to 1, and enable starts at 0.
     */
    public void _iInit()
    {
        super._iInit();
        type = KitConst.typePulseAccum;
        count = 0;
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
