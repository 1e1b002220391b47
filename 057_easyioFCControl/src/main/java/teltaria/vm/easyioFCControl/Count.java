/*
 * Counter block whose out value comes back from fcAccess_n.getData; the Java side only copies
 * reset, enable, dir, preset and in into a CountData record. start registers the record before
 * sending the inputs. changed resends them when one of five slots changes. execute updates the
 * links before fetching the result, and stop unregisters.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcComponent;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class Count extends fcComponent {

    public int out;
    public byte in;
    public int preset;
    public byte dir;
    public byte enable;
    public byte reset;
    public CountData data = new CountData();
    public linkData links = new linkData();
    public static Log log;

    public void writeData() {
        GetFullName(this.data);
        data.meta = (meta & ~0xffff) + (id & 0xffff);

        data.reset = reset;
        data.enable = enable;
        data.dir = dir;
        data.preset = preset;
        data.in = in;
        fcAccess_n.setData(this.type.name, this.data, Sys.context);
    }

    public void start() {
        this.GetFullName(this.data);
        this.data.meta = (this.meta & ~0xffff) + (this.id & 0xffff);
        fcAccess_n.register(this.type.name, this.data, Sys.context);

        // Runs after register, so the preset and dir set in _iInit reach fcAccess_n without
        // waiting for a slot change.
        this.writeData();
    }

    public void stop() {
         this.GetFullName(this.data);
         fcAccess_n.unregister(this.type.name, this.data, Sys.context);
    }

    public void changed(Slot slot) {
        super.changed(slot);

        // Any of these five slot names triggers one writeData, which resends all five inputs
        // together.
        boolean outUpdate = (slot.name == KitConst.str24) || (slot.name == KitConst.str25)
                    || (slot.name == KitConst.str26) || (slot.name == KitConst.str27) || (slot.name == KitConst.str0);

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
        // out is set only when getData returns 1; any other return leaves the slot untouched by
        // this call.
        if (result) {
            this.setInt(KitConst.slotCount_out, this.data.out);
        }
    }

    public void _iInit() {
        super._iInit();
        type = KitConst.typeCount;
        // Defaults are preset 0 and dir 1, and start sends them through writeData.
        preset = 0;
        dir = 1;

        data._iInit();
        links._iInit();
    }

}
