/*
 * Holds a network's row index, status, enable flag and fault-cause text, with setters that pair a
 * status write through the status slot with a fault-cause update. The lifecycle overrides only
 * delegate to Component. The static getTick supplies the millisecond timebase that points use to
 * schedule polls.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class FwNetwork
    extends Component
{

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

    public int index;

    public int status;

    public Buf faultCause = new Buf();

    public byte enable;

////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////

    // nanosecond ticks to milliseconds
    public static long getTick() {
        // Example: 2,500,000,000 ticks give 2500; FwBasicPoint compares this value with
        // nextPollTime.
        return (Sys_n.ticks(Sys.context) / 1000000L);
    }

    public void start()
    {
        super.start();
    }


    public void stop()
    {
        super.stop();
    }


    public void changed(Slot slot)
    {
        super.changed(slot);
    }


    public void execute()
    {
        super.execute();
    }

////////////////////////////////////////////////////////////////
// Api
////////////////////////////////////////////////////////////////

    public void setStatus(int newStatus, StrRef cause)
    {
        // Unlike FwDevice.setStatus, this takes the cause text from the caller rather than
        // choosing it from the status.
        this.setInt(KitConst.slotFwNetwork_status, newStatus);
        this.setFaultCause(cause);
    }

    public void setFaultCause(StrRef cause)
    {
        this.faultCause.copyFromStr(cause);
    }

    public void setFault(StrRef cause)
    {
        // Status 2 is the fault code, as in FwDevice and FwPoint.
        this.setInt(KitConst.slotFwNetwork_status, 2);
        this.setFaultCause(cause);
    }

    public void setOk()
    {
        this.setInt(KitConst.slotFwNetwork_status, 0);
        this.setFaultCause(KitConst.str0);
    }


////////////////////////////////////////////////////////////////
// Enums
////////////////////////////////////////////////////////////////

    public static StrRef statusRange;
    public void _iInit() {
        super._iInit();type=KitConst.typeFwNetwork;
        index=-1;
        // Networks start at status 0, whereas FwDevice starts at 3.
        status=0;
        faultCause._iInit(64);
        faultCause.copyFromStr((KitConst.str0));
        enable=(byte)0;
    }

}
