/*
 * Adds an offset to an input by handing in and offset to a native store keyed by the type name,
 * then copying the computed out back into its slot. start registers the shared FloatOffsetData and
 * immediately pushes the inputs. changed pushes them again for two watched slot names. execute
 * sends the links first and then reads the result. stop unregisters the record. The name and meta
 * are refilled before each native call because data and links are shared across calls.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * 浮点型偏移控制组件 
 */
public class FloatOffset
    extends Component
{

    public static Log log;

    public FloatOffsetData data = new FloatOffsetData();
    public linkData links = new linkData();

    /** Slot:out */
    public float out;

    /** Slot:in */
    public float in;

    /** Slot:offset */
    public float offset;

    public void writeData()
    {
        data.compName.copyFromStr(name);
        data.meta = meta & 0xFFFF0000;
        data.meta += (this.id & 0xFFFF);
        data.in = in;
        data.offset = offset;
        fcAccess_n.setData(type.name, data, Sys.context);
    }

    public void start()
    {
        data.compName.copyFromStr(name);
        data.meta = meta & 0xFFFF0000;
        data.meta += (this.id & 0xFFFF);
        fcAccess_n.register(type.name, data, Sys.context);

        writeData();
    }

    public void stop()
    {
        data.compName.copyFromStr(name);
        fcAccess_n.unregister(type.name, data, Sys.context);
    }

    public void changed(Slot slot)
    {
        super.changed(slot);

        // Only these two slot names resend the inputs; other slot changes reach the native side
        // only after one of them changes.
        if (slot.name == KitConst.str38 || slot.name == KitConst.str0)
        {
            writeData();
        }
    }

    public void execute()
    {
        links.compName.copyFromStr(name);
        links.meta = meta & 0xFFFF0000;
        links.meta += (this.id & 0xFFFF);
        links.linksFrom = linksFrom;
        fcAccess_n.updateLinks(type.name, links, Sys.context);

        data.compName.copyFromStr(name);
        data.meta = meta & 0xFFFF0000;
        data.meta += (this.id & 0xFFFF);

        // The out slot keeps its previous value unless getData returns exactly 1.
        boolean success = (fcAccess_n.getData(type.name, data, Sys.context) == 1);
        if (success)
        {
            setFloat(KitConst.slotFloatOffset_out, data.out);
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeFloatOffset;
        data._iInit();
        links._iInit();
    }
}
