/*
 * Holds a device's row index, numeric status, enable flag and fault-cause text, the last
 * initialised with 64. The setters write status through the status slot with setInt and update
 * faultCause alongside it. isOk and isFault read the status field to classify the code.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;

public abstract class FwDevice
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
// Api
////////////////////////////////////////////////////////////////

    // bit 0 of the status marks the device as down
    public void setDown(byte down)
    {
        // Only bit 0 changes: with status 4, setDown(1) gives 5, and setDown(0) turns 5 back into
        // 4.
        if(down != 0)
            this.setInt(KitConst.slotFwDevice_status, this.status | 1);
        else
            this.setInt(KitConst.slotFwDevice_status, this.status & ~1);
    }

    /**
     * Stores the given status and cause as they are, without the mapping setStatus applies.
     */
    public void setCustomStatus(int newStatus, StrRef cause)
    {
        this.setInt(KitConst.slotFwDevice_status, newStatus);
        this.setFaultCause(cause);
    }

    public void setStatus(int newStatus)
    {
        this.setInt(KitConst.slotFwDevice_status, newStatus);

        // Values 0 to 5 each select a matching constant, str0 to str5; any other value leaves
        // faultCause as it was.
        if (this.status == 0)
           { this.setFaultCause(KitConst.str0); return;}
        if (this.status == 1)
           { this.setFaultCause(KitConst.str1); return;}
        if (this.status == 2)
           { this.setFaultCause(KitConst.str2); return;}
        if (this.status == 3)
           { this.setFaultCause(KitConst.str3); return;}
        if (this.status == 4)
           { this.setFaultCause(KitConst.str4); return;}
        if (this.status == 5)
           { this.setFaultCause(KitConst.str5); return;}
    }

    public void setFaultCause(StrRef cause)
    {
        this.faultCause.copyFromStr(cause);
    }

    public void setFault(StrRef cause)
    {
        this.setInt(KitConst.slotFwDevice_status, 2);
        this.setFaultCause(cause);
    }

    public void setOk()
    {
        this.setInt(KitConst.slotFwDevice_status, 0);
        this.setFaultCause(KitConst.str0);
    }

    public byte isOk()
    {
        // Returns 1 only for status 0, so a set down bit alone already makes it 0.
        return (this.status != 0)? (byte)0:(byte)1;
    }

    public byte isFault()
    {
        // Only codes 2, 4 and 5 count as faults, so 1 and 3 are neither ok nor fault.
        return (this.status == 2 || this.status == 4 || this.status == 5)? (byte)1:(byte)0;
    }

////////////////////////////////////////////////////////////////
// Enums
////////////////////////////////////////////////////////////////

    public static StrRef statusRange;
    public void _iInit() {
        super._iInit();type=KitConst.typeFwDevice;
        index=-1;
        // A new device starts at status 3 rather than 0, so isOk gives 0 until something sets it
        // ok.
        status=3;
        faultCause._iInit(64);
        faultCause.copyFromStr((KitConst.str0));
        enable=(byte)0;
    }

}
