/*
 * Wraps a native hysteresis block: writeData sends the input and both edge values, and execute
 * reads back a boolean out. start registers the shared HysteresisData and then writes it, and stop
 * unregisters it. changed resends the record when any of three watched slot names changes. execute
 * pushes the component's incoming links before reading, so the native side sees the current wiring
 * when it supplies out. Meta carries meta's upper 16 bits together with the id's lower 16.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Hysteresis
    extends Component
{
    public static Log log;

    public HysteresisData data = new HysteresisData();
    public linkData links = new linkData();

    public float in;
    /** Slot:out */
    public byte out;

    /** Slot:risingEdge */
    public float risingEdge;

    /** Slot:fallingEdge */
    public float fallingEdge;

    public void writeData()
    {
        data.compName.copyFromStr(name);
        data.meta = meta & 0xFFFF0000;
        data.meta += (this.id & 0xFFFF);
        data.risingEdge = risingEdge;
        data.fallingEdge = fallingEdge;
        data.in = in;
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

        // Three watched slot names cover what writeData sends; a change to the out slot is not
        // among them, so it never causes a write.
        if (slot.name == KitConst.str39 ||
            slot.name == KitConst.str40 ||
            slot.name == KitConst.str0)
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
            setBool(KitConst.slotHysteresis_out, data.out);
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeHysteresis;
        // The defaults 55 and 45 leave a 10-unit gap between the edges, and they are sent by the
        // writeData call in start.
        out = (byte)0;
        risingEdge = 55f;
        fallingEdge = 45f;
        data._iInit();
        links._iInit();
    }
}
