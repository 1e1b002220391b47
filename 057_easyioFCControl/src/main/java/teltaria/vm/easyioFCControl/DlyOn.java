/*
 * Timed block over a byte input, built like DlyOff but with its own type and slots. writeData
 * sends in and delayTime, and execute sets out as a bool slot and hold as an int slot after
 * pushing the links. Registration happens in start ahead of the first send. Sends repeat when the
 * KitConst.str0 or KitConst.str31 slot changes, and stop unregisters.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class DlyOn extends fcComponent {

    public byte out;  
    public byte in;
    public float delayTime;
    public int hold;
    public DlyOnData data = new DlyOnData();
    public linkData links = new linkData();
    public static Log log;

    public void writeData() {
        GetFullName(this.data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);

        data.in = in;
        data.delayTime = delayTime;
        fcAccess_n.setData(this.type.name, this.data, Sys.context);
    }

    public void start() {
        this.GetFullName(this.data);
        this.data.meta = (this.meta & ~0xffff) + (this.id & 0xffff);
        fcAccess_n.register(this.type.name, this.data, Sys.context);

        // Called after register so the starting in and delayTime are sent at startup.
        this.writeData();
    }

    public void stop() {
         this.GetFullName(this.data);
         fcAccess_n.unregister(this.type.name, this.data, Sys.context);
    }

    public void changed(Slot slot) {
        super.changed(slot);

        boolean outUpdate = (slot.name == KitConst.str0) || (slot.name == KitConst.str31);

        if (outUpdate) {
            this.writeData();
        }
    }

    public void execute() {
        GetFullName(this.links);
        links.meta = (meta & ~0xffff) + (id & 0xffff);
        links.linksFrom = this.linksFrom;
        fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);

        // Read the output
        this.GetFullName(this.data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);
        boolean result = (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1);
        // A return other than 1 skips both setters, so neither out nor hold is changed by this
        // call.
        if (result) {

            this.setBool(KitConst.slotDlyOn_out, this.data.out);
            this.setInt(KitConst.slotDlyOn_hold, this.data.hold);
        }
    }

    public void _iInit() {
        super._iInit();
        type = KitConst.typeDlyOn;

        data._iInit();
        links._iInit();
    }

}
