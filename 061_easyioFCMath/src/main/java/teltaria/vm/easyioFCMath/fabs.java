/*
 * Bridges a fabs block to fcAccess_n, keyed by its type name and Sys.context. start registers the
 * FabsData record and pushes in, and a change to the in slot pushes it again through writeData.
 * execute sends the current links, then copies a result into the out slot only when getData
 * returns 1, while stop unregisters. Each call first fills the record's name via GetFullName and
 * packs meta and id into its meta field.
 */
package teltaria.vm.easyioFCMath;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class fabs extends fcComponent
{

    public float out;
    public float in;
    public FabsData data;
    public linkData links;
    public static Log log;

    public void writeData()
    {
        GetFullName(data);
        // upper 16 bits from the component meta, lower 16 bits from the component id
        data.meta = (meta & 0xffff0000) + (id & 0xffff);
        data.in = in;
        fcAccess_n.setData(type.name, data, Sys.context);
    }

    public void start()
    {
        GetFullName(data);
        // Example: meta 0x12340000 and id 0x00050007 give 0x12340007; the masked halves never
        // overlap, so + gives the same result as a bitwise OR.
        data.meta = (meta & 0xffff0000) + (id & 0xffff);
        fcAccess_n.register(type.name, data, Sys.context);
        writeData();
    }

    public void stop()
    {
        GetFullName(data);
        fcAccess_n.unregister(type.name, data, Sys.context);
    }

    public void changed(Slot slot)
    {
        super.changed(slot);
        boolean inChanged = slot.name == KitConst.str0;
        if(inChanged)
            writeData();
    }

    public void execute()
    {
        GetFullName(links);
        links.meta = (meta & 0xffff0000) + (id & 0xffff);
        links.linksFrom = linksFrom;
        fcAccess_n.updateLinks(type.name, links, Sys.context);
        GetFullName(data);
        data.meta = (meta & 0xffff0000) + (id & 0xffff);
        boolean gotData = fcAccess_n.getData(type.name, data, Sys.context) == 1;
        if(gotData)
            setFloat(KitConst.slotfabs_out, data.out);
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typefabs;
        data._iInit();
        links._iInit();
    }

    public fabs()
    {
        out = 0.0F;
        in = 0.0F;
        data = new FabsData();
        links = new linkData();
    }
}
