/*
 * Drives an integer ramp held in a native store: min, max, delta and secs are pushed from the
 * slots, and the native out value is read back on each execute. start registers the shared
 * IRampData and then writes the four parameters, and stop unregisters it. changed rewrites them
 * when one of four slot names changes. execute first sends the incoming links and then copies out
 * into its slot, but only when getData returns 1. Name and meta are refilled before each native
 * call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class IRamp
    extends Component
{
    public static Log log;

    public IRampData data = new IRampData();
    public linkData links = new linkData();

    public int out;
    public int min;
    public int max;
    public int delta;
    public int secs;

    public void writeData()
    {
        data.compName.copyFromStr(name);
        data.meta = meta & 0xFFFF0000;
        data.meta += (this.id & 0xFFFF);
        data.min = min;
        data.max = max;
        data.delta = delta;
        data.secs = secs;
        // The out field is not sent here; it flows only from the native side into the slot during
        // execute.
        fcAccess_n.setData(type.name, data, Sys.context);
    }

    public void start()
    {
        data.compName.copyFromStr(name);
        data.meta = meta & 0xFFFF0000;
        data.meta += (this.id & 0xFFFF);
        fcAccess_n.register(type.name, data, Sys.context);

        writeData();
    }

    public void stop()
    {
        data.compName.copyFromStr(name);
        fcAccess_n.unregister(type.name, data, Sys.context);
    }

    public void changed(Slot slot)
    {
        super.changed(slot);

        if (slot.name == KitConst.str41 ||
            slot.name == KitConst.str42 ||
            slot.name == KitConst.str43 ||
            slot.name == KitConst.str44)
        {
            writeData();
        }
    }

    public void execute()
    {
        links.compName.copyFromStr(name);
        links.meta = meta & 0xFFFF0000;
        links.meta += (this.id & 0xFFFF);
        links.linksFrom = linksFrom;
        fcAccess_n.updateLinks(type.name, links, Sys.context);

        data.compName.copyFromStr(name);
        data.meta = meta & 0xFFFF0000;
        data.meta += (this.id & 0xFFFF);

        boolean success = (fcAccess_n.getData(type.name, data, Sys.context) == 1);
        if (success)
        {
            setInt(KitConst.slotIRamp_out, data.out);
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeIRamp;
        // These defaults take effect natively only through the writeData call in start, which
        // follows register.
        min = 0;
        max = 100;
        delta = 1;
        secs = 1;
        data._iInit();
        links._iInit();
    }
}
