/*
 * Integer constant block that keeps a slot value in step with an fcAccess_n entry keyed by the
 * type name and its data record. start registers the record and then sends out. A change to the
 * KitConst.str23 slot sends out again. execute pushes the current linksFrom and then reads the
 * record back. stop unregisters the entry.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class ConstInt extends fcComponent {

    public int out;
    public ConstIntData data = new ConstIntData();
    public linkData links = new linkData();
    public static Log log;

    /**
     * Stores value in the out slot through setInt; writeData is not called directly here.
     */
    public void set(int value) {
        this.setInt(KitConst.slotConstInt_out, value);
    }

    public void writeData() {
        GetFullName(this.data);
        // Keeps the upper 16 bits of meta and puts the low 16 bits of id under them. For example,
        // meta 0x00030005 with id 0x12 gives 0x00030012, and an id of 0x10001 contributes only
        // 0x0001.
        data.meta = (meta & ~0xffff) + (id & 0xffff);
        data.out = out;
        fcAccess_n.setData(this.type.name, this.data, Sys.context);
    }

    public void start() {
        this.GetFullName(this.data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);
        fcAccess_n.register(this.type.name, this.data, Sys.context);

        this.writeData();
    }

    public void stop() {
        this.GetFullName(this.data);
        fcAccess_n.unregister(this.type.name, this.data, Sys.context);
    }

    public void changed(Slot slot) {
        super.changed(slot);

        boolean outUpdate = (slot.name == KitConst.str23);

        if (outUpdate) {
            this.writeData();
        }
    }

    public void execute() {
        GetFullName(this.links);
        links.meta = (meta & ~0xffff) + (id & 0xffff);
        links.linksFrom = this.linksFrom;
        // Links are sent before the record is read back through getData.
        fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);

        this.GetFullName(this.data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);

        boolean result = (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1);
        if (result) {
        }
    }

    public void _iInit() {
        super._iInit();
        type = KitConst.typeConstInt;

        data._iInit();
        links._iInit();
    }

}
