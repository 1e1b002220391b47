/*
 * Takes an int input and yields four byte outputs through a fcAccess_n entry. writeData sends in
 * and startsAt, and execute reads out1 to out4 back and sets each one as a bool slot. start
 * registers before the first send, changed resends only for the KitConst.str0 and KitConst.str28
 * slots, and stop unregisters. Nothing in this class derives the outputs from in and startsAt
 * itself.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class DemuxI2B4 extends fcComponent {

    public int in;
    public byte out1;  
    public byte out2;
    public byte out3;
    public byte out4;
    public int startsAt;
    public DemuxI2B4Data data = new DemuxI2B4Data();
    public linkData links = new linkData();
    public static Log log;

    public void writeData() {
        GetFullName(this.data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);

        data.in = in;
        data.startsAt = startsAt;
        fcAccess_n.setData(this.type.name, this.data, Sys.context);
    }

    public void start() {
        this.GetFullName(this.data);
        this.data.meta = (this.meta & ~0xffff) + (this.id & 0xffff);
        fcAccess_n.register(this.type.name, this.data, Sys.context);

        // Called after register so the initial in and startsAt, including the startsAt of 0 from
        // _iInit, are sent at startup.
        this.writeData();
    }

    public void stop() {
         this.GetFullName(this.data);
         fcAccess_n.unregister(this.type.name, this.data, Sys.context);
    }

    public void changed(Slot slot) {
        super.changed(slot);

        // Only these two slot names lead to writeData; a change to any other slot sends nothing.
        boolean outUpdate = (slot.name == KitConst.str0) || (slot.name == KitConst.str28);

        if (outUpdate) {
            this.writeData();
        }
    }

    public void execute() {
        GetFullName(this.links);
        links.meta = (meta & ~0xffff) + (id & 0xffff);
        links.linksFrom = this.linksFrom;
        // Links are sent on every execute, ahead of the data read.
        fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);

        // Read the output
        this.GetFullName(this.data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);
        boolean result = (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1);
        if (result) {

            // Each byte result is passed to setBool, in order from out1 to out4, and only when
            // getData returned 1.
            this.setBool(KitConst.slotDemuxI2B4_out1, this.data.out1);
            this.setBool(KitConst.slotDemuxI2B4_out2, this.data.out2);
            this.setBool(KitConst.slotDemuxI2B4_out3, this.data.out3);
            this.setBool(KitConst.slotDemuxI2B4_out4, this.data.out4);
        }
    }

    public void _iInit() {
        super._iInit();
        type = KitConst.typeDemuxI2B4;
        startsAt = 0;

        data._iInit();
        links._iInit();
    }

}
