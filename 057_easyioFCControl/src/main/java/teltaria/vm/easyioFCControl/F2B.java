/*
 * Maps a float input to sixteen byte outputs and an ovrf byte, all produced behind fcAccess_n.
 * writeData sends only in. start registers the record and then sends it, changed resends only for
 * the KitConst.str0 slot, and stop unregisters. On each execute the links are pushed, and then, if
 * getData returns 1, all seventeen bool slots are set from the record.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class F2B extends fcComponent {

    /**
     * in is the only field this class sends. The out and ovrf fields here are never assigned by
     * it, because results go to slots through setBool.
     */
    public float in;
    public byte out1;  
    public byte out2;	
    public byte out3;
    public byte out4;
    public byte out5;	
    public byte out6;
    public byte out7;
    public byte out8;
    public byte out9;  
    public byte out10;	
    public byte out11;
    public byte out12;
    public byte out13;  
    public byte out14;	
    public byte out15;
    public byte out16;
    public byte ovrf;
    public F2BData data = new F2BData();
    public linkData links = new linkData();
    public static Log log;

    public void writeData() {
        GetFullName(this.data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);

        data.in = in;
        fcAccess_n.setData(this.type.name, this.data, Sys.context);
    }

    public void start() {
        this.GetFullName(this.data);
        this.data.meta = (this.meta & ~0xffff) + (this.id & 0xffff);
        fcAccess_n.register(this.type.name, this.data, Sys.context);

        // Runs after register so the starting in value is sent at startup.
        this.writeData();
    }

    public void stop() {
         this.GetFullName(this.data);
         fcAccess_n.unregister(this.type.name, this.data, Sys.context);
    }

    public void changed(Slot slot) {
        super.changed(slot);

        // Unlike the other multi-input blocks here, F2B resends on a single slot name.
        boolean outUpdate = (slot.name == KitConst.str0);

        if (outUpdate) {
            this.writeData();
        }
    }

    public void execute() {
        GetFullName(this.links);
        links.meta = (meta & ~0xffff) + (id & 0xffff);
        links.linksFrom = this.linksFrom;
        // Links go out on every execute, whether or not the later read succeeds.
        fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);

        // Read the output
        this.GetFullName(this.data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);
        boolean result = (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1);
        if (result) {

            // All seventeen slots are set in one pass from the same getData result, so within one
            // execute they never mix values from two reads.
            this.setBool(KitConst.slotF2B_out1, this.data.out1);
            this.setBool(KitConst.slotF2B_out2, this.data.out2);
            this.setBool(KitConst.slotF2B_out3, this.data.out3);
            this.setBool(KitConst.slotF2B_out4, this.data.out4);
            this.setBool(KitConst.slotF2B_out5, this.data.out5);
            this.setBool(KitConst.slotF2B_out6, this.data.out6);
            this.setBool(KitConst.slotF2B_out7, this.data.out7);
            this.setBool(KitConst.slotF2B_out8, this.data.out8);
            this.setBool(KitConst.slotF2B_out9, this.data.out9);
            this.setBool(KitConst.slotF2B_out10, this.data.out10);
            this.setBool(KitConst.slotF2B_out11, this.data.out11);
            this.setBool(KitConst.slotF2B_out12, this.data.out12);
            this.setBool(KitConst.slotF2B_out13, this.data.out13);
            this.setBool(KitConst.slotF2B_out14, this.data.out14);
            this.setBool(KitConst.slotF2B_out15, this.data.out15);
            this.setBool(KitConst.slotF2B_out16, this.data.out16);
            this.setBool(KitConst.slotF2B_ovrf, this.data.ovrf);
        }
    }

    public void _iInit() {
        super._iInit();
        // Set here because every fcAccess_n call in this class is keyed by type.name.
        type = KitConst.typeF2B;

        data._iInit();
        links._iInit();
    }

}
