/*
 * Latches the in value into out, writing through the out slot, whenever latch changes to a nonzero
 * value. It also saves the app each time 60 s pass since the last save or slot change. changed()
 * and execute() share saveCounter, so every slot change restarts the save timer.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FLatch extends Component
{

    public float out;
    public float in;
    public byte latch;
    public static byte last;
    private byte lastLatch;
    public long saveCounter;

    public void changed(Slot slot)
    {
        super.changed(slot);
        saveCounter = Sys_n.ticks(Sys.context);
    }

    public void execute()
    {
        boolean x = (latch != lastLatch);
        if (x)
        {
            if (latch != 0)
            {
                ((Component) this).setFloat(KitConst.slotFLatch_out, in);
            }
            // Updated on every change, including a change to 0, so the next nonzero value counts
            // as a change and latches again.
            lastLatch = latch;
        }

        // save the app once 60 s (in ns ticks) have passed since the last change or save
        x = (Sys_n.ticks(Sys.context) - saveCounter) < 60000000000L;
        if (!x)
        {
            saveCounter = Sys_n.ticks(Sys.context);
            Sys.app.save();
        }
    }

    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typeFLatch;
        this.saveCounter = 0;
    }

    public static void _sInit()
    {
        last = 0;
    }


    public FLatch()
    {
    }
}
