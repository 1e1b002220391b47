/*
 * Two-input float block: writeData sends dividend and divisor through fcAccess_n, and execute
 * reads out and the div0 byte back into their slots. The record is registered in start before the
 * first send and resent when the KitConst.str29 or KitConst.str30 slot changes. It is unregistered
 * in stop. execute updates the links before it reads.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Div2 extends fcComponent {

    public float out;
    public float dividend;
    public float divisor;
    public byte  div0;
    public Div2Data data = new Div2Data();
    public linkData links = new linkData();
    public static Log log;

    public void writeData() {
        GetFullName(this.data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);

        // Only the two operands are sent; out and div0 are never written from Java and come back
        // only through getData.
        data.dividend = this.dividend;
        data.divisor = this.divisor;
        fcAccess_n.setData(this.type.name, this.data, Sys.context);
    }

    public void start() {
        this.GetFullName(this.data);
        this.data.meta = (this.meta & ~0xffff) + (this.id & 0xffff);
        fcAccess_n.register(this.type.name, this.data, Sys.context);

        // Runs after register so the operand values are sent at startup.
        this.writeData();
    }

    public void stop() {
        this.GetFullName(this.data);
        fcAccess_n.unregister(this.type.name, this.data, Sys.context);
    }

    public void changed(Slot slot) {
        super.changed(slot);

        boolean outUpdate = (slot.name == KitConst.str29) || (slot.name == KitConst.str30) ;

        if (outUpdate) {
            this.writeData();
        }
    }

    public void execute() {
        GetFullName(this.links);
        links.meta = (meta & ~0xffff) + (id & 0xffff);
        links.linksFrom = this.linksFrom;
        fcAccess_n.updateLinks(this.type.name, this.links, Sys.context);

        this.GetFullName(this.data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);
        boolean result = (fcAccess_n.getData(this.type.name, this.data, Sys.context) == 1);
        if (result) {
            // Both slots are refreshed together, and only when getData returns 1.
            this.setFloat(KitConst.slotDiv2_out, this.data.out);
            this.setBool(KitConst.slotDiv2_div0, this.data.div0);
        }
    }

    public void _iInit() {
        super._iInit();
        type = KitConst.typeDiv2;

        data._iInit();
        links._iInit();
    }

}
