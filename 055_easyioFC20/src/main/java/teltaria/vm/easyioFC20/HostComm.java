/*
 * Mirrors a host communication object held by the fcAccess_n layer. start registers it and sends
 * timeOut. Each execute pushes links and then reads down back into its slot, and a change to the
 * slot named by KitConst.str62 resends timeOut. loaded sets bAutoDelete when Check returns
 * nonzero.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class HostComm extends SingleInstanceComponent {

    public HostCommData data = new HostCommData();
    public linkData links = new linkData();
    public byte down;
    public short timeOut;
    public static Log log;

    public void loaded() {
        if (Check(this) != 0)
            super.bAutoDelete = 1;

    }

    public void refreshData() {
        GetFullName(data);
        data.meta = (meta & (~65535)) + (id & 65535);
        // Only down is copied back, and only when getData returns 1.
        boolean ok = fcAccess_n.getData(type.name, this.data, Sys.context) == 1;
        if (ok) {
            setBool(KitConst.slotHostComm_down, data.down);
        }

    }

    public void writeData() {
        GetFullName(data);
        // Casting the masked value keeps the 16-bit pattern, so the default 30 goes out as 30.
        data.timeOut =(short) (this.timeOut&0xFFFF);// must read each slot that changes and write those slots to data obj
        data.meta = (meta & (~65535)) + (id & 65535);
        fcAccess_n.setData(type.name, data, Sys.context);
    }

    public void start() {
        GetFullName(data);
        data.meta = (meta & (~65535)) + (id & 65535);
        // register object
        fcAccess_n.register(type.name, data, Sys.context);
        writeData(); // set up configurable data
    }

    public void stop() {
        GetFullName(data);
        // Unlike DigitalOutput.stop, this unregisters regardless of bAutoDelete, and only the name
        // is reapplied first.
        fcAccess_n.unregister(type.name, data, Sys.context);
    }

    public void execute() {
        GetFullName(links);
        links.meta = (meta & (~65535)) + (id & 65535);
        links.linksFrom = this.linksFrom;
        // Links
        fcAccess_n.updateLinks(type.name, this.links, Sys.context);
        refreshData();
    }

    public void changed(Slot slot) {
        super.changed(slot);
        if (slot.name == KitConst.str62) {
            writeData();
        }

    }

    public void _iInit() {
        super._iInit();
        type = KitConst.typeHostComm;
        down = 0;
        // timeOut defaults to 30 and down to 0 before start first sends them.
        timeOut = 30;
        data._iInit();
        links._iInit();
    }
}
