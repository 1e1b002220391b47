/*
 * Mirrors a four-input AND block into the native fc store: start registers the data record and
 * pushes the inputs, changed re-pushes them when one of four input slots changes, and execute
 * sends the current links and then copies the store's result into out. Before each store call the
 * record gets this component's name and a meta built from the upper meta bits plus the low 16 bits
 * of id, and stop unregisters it.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Four-input AND block. All inputs start out true; the inputs are pushed to
 * the native fc data store and the result computed there is read back into out.
 */
public class And4
        extends fcComponent
{
    public byte out;
    public byte in1;
    public byte in2;
    public byte in3;
    public byte in4;
    public And4Data data = new And4Data();
    public linkData links = new linkData();
    public static Log log;
  
    public void writeData() {
        GetFullName(data);
        // keep the upper meta bits, put the component id in the low 16 bits
        data.meta = (meta & ~0xffff) + (this.id & 0xffff);
        
        data.in1 = in1;
        data.in2 = in2;
        data.in3 = in3;
        data.in4 = in4;

        fcAccess_n.setData(type.name,data,Sys.context);
    }

    public void start() 
    {
        GetFullName(data);
        // Meta 0xABCD0000 with id 0x10007 yields 0xABCD0007.
        data.meta = (meta & ~0xffff) + (this.id & 0xffff);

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
        // Slot names are compared by reference against the four KitConst names, and any match
        // triggers one push.
        changed |= (slot.name == KitConst.str2);
        changed |= (slot.name == KitConst.str3);
        changed |= (slot.name == KitConst.str5);
        changed |= (slot.name == KitConst.str6);

        if (changed) writeData();
    }


    public void execute()
    {
        GetFullName(links);
        links.meta = (meta & ~0xffff) + (this.id & 0xffff);
        links.linksFrom = linksFrom;

        fcAccess_n.updateLinks(type.name,links, Sys.context);



        GetFullName(data);
        data.meta = (meta & ~0xffff) + (this.id & 0xffff);


        // Only a reply of 1 updates out; otherwise the previous value stays.
        boolean dataOK = fcAccess_n.getData(type.name,data, Sys.context) == 1;
        if (dataOK) {
            this.setBool(KitConst.slotAnd4_out, data.out);
        }
    }


    public void _iInit()
        {
        super._iInit();
        type = KitConst.typeAnd4;
        in1=1;
        in2=1;
        in3=1;
        in4=1;
        
        data._iInit();
        links._iInit();
        }

}
