/*
 * Mirrors an add block into the native fc store: start registers the data record and pushes the
 * inputs, changed re-pushes them when an input slot changes, and execute sends the current links
 * and then copies the store's result into out. Before each store call the record is given this
 * component's name, and stop unregisters it by that name.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Two-input add block. The inputs are pushed to the native fc data store and
 * the result computed there is read back into out.
 **/

public class Add2
    extends fcComponent
{
    public float out;
    public float in1;
    public float in2;
    public Add2Data data = new Add2Data();
    public linkData links = new linkData();
    public static Log log;

    public void writeData() {
        GetFullName(data);
        // keep the upper meta bits, put the component id in the low 16 bits
        data.meta = (meta & ~0xffff) + (id & 0xffff);

        data.in1 = in1;
        data.in2 = in2;

        fcAccess_n.setData(type.name,data,Sys.context);
    }

    public void start()
    {
        GetFullName(data);
        // For meta 0x12340000 and id 0x0005 this gives 0x12340005; any id bits above the low 16
        // are dropped.
        data.meta = (meta & ~0xffff) + (id & 0xffff);

        fcAccess_n.register(type.name,data, Sys.context);

        writeData();
    }

    public void stop()
    {
        GetFullName(data);

        fcAccess_n.unregister(type.name,data, Sys.context);
    }

    public void changed(Slot slot)
    {
        super.changed(slot);

        boolean changed = false;
        // Slot names are compared by reference, so only the exact KitConst name objects trigger a
        // push.
        changed |= (slot.name == KitConst.str2);
        changed |= (slot.name == KitConst.str3);

        if (changed) writeData();
    }



    public void execute()
    {
        GetFullName(links);
        links.meta = (meta & ~0xffff) + (id & 0xffff);
        links.linksFrom = linksFrom;

        fcAccess_n.updateLinks(type.name,links, Sys.context);



        GetFullName(data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);


        // When the store does not answer 1, out keeps its previous value.
        boolean dataOK = fcAccess_n.getData(type.name,data, Sys.context) == 1;
        if (dataOK) {
            this.setFloat(KitConst.slotAdd2_out, data.out);
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeAdd2;


        data._iInit();
        links._iInit();
    }
}
