/*
 * Mirrors a drive's settings into a native store keyed by the component's type name, and reads the
 * drive's open, close and position state back from it. start registers the shared DriveData record
 * and then pushes the current settings. changed pushes them again when one of seven slots changes.
 * execute first sends the incoming links, then pulls the record and copies the results into output
 * slots only when the call returns 1. stop unregisters the record. The same data and links objects
 * are reused on every call, and their name and meta are refilled before each native call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * 驱动器控制组件
 */
public class Drive
    extends Component
{
    public static Log log;

    public DriveData data = new DriveData();
    public linkData links = new linkData();

    public byte open;
    public byte close;
    public short pos;
    public float in;
    public float feedback;
    public byte fb;
    public float highScale;
    public float lowScale;
    public float hystr;
    public short travelTime;

    public void writeData()
    {
        data.compName.copyFromStr(name);
        // The native key keeps meta's upper 16 bits and takes the id's lower 16: with meta
        // 0x00030007 and id 0x12345, this gives 0x00030000 + 0x2345 = 0x00032345.
        data.meta = meta & 0xFFFF0000;
        data.meta += (this.id & 0xFFFF);
        data.DriveFeedback = fb;
        data.DriveTravelTime = (short) (travelTime & 0xFFFF);
        data.DriveAIInput = in;
        data.DriveFBInput = feedback;
        data.DriveHighScale = highScale;
        data.DriveLowScale = lowScale;
        data.DriveHystr = hystr;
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
        // Slot names are compared by identity with the KitConst constants, so only those exact
        // name objects trigger a resend.
        if (slot.name == KitConst.str32 ||
            slot.name == KitConst.str33 ||
            slot.name == KitConst.str0 ||
            slot.name == KitConst.str34 ||
            slot.name == KitConst.str35 ||
            slot.name == KitConst.str36 ||
            slot.name == KitConst.str37)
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

        // Only a return of exactly 1 counts as success; any other value leaves all three output
        // slots unchanged.
        boolean success = (fcAccess_n.getData(type.name, data, Sys.context) == 1);
        if (success)
        {
            setBool(KitConst.slotDrive_open, data.DriveOpenState);
            setBool(KitConst.slotDrive_close, data.DriveCloseState);
            // The masking turns the signed short into 0..65535, so a stored -1 is published as
            // 65535.
            setInt(KitConst.slotDrive_pos, (data.DriveCurrentPos & 0xFFFF));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeDrive;

        // These defaults reach the native side only through writeData, which start calls after
        // register.
        highScale = 100f;
        lowScale = 0f;
        hystr = 5f;
        travelTime = 30;
        data._iInit();
        links._iInit();
    }
}
