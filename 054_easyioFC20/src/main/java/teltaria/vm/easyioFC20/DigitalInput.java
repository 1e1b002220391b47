/*
 * Connects a digital input component to a shared container reached through fcAccess_n, using one
 * IO22UDI buffer that is addressed by the component name, the kit type name and a meta key. start
 * registers the buffer and pushes the current settings, and changed pushes them again when one of
 * the listed slots changes. execute sends the link data and then reads the container state back
 * into the slots. stop unregisters unless bAutoDelete is 1, and subclasses replace only the type
 * after _iInit.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//
// DigitalInput
//

public class DigitalInput
    extends SingleInstanceComponent
{

    /**
     * Reads the container state into the slots; the slots are set only when getData returns 1, and
     * otherwise they keep their last values.
     */
    public void refreshData()
    {
        data.compName.copyFromStr(this.name);
        // upper bits of meta combined with the component id in the low 16 bits
        data.meta             = (this.meta & ~0xFFFF) + (this.id & 0xFFFF);
        boolean foundOne = fcAccess_n.getData(this.type.name, data, Sys.context) == 1;
        if (foundOne)
        {
            this.setBool(KitConst.slotDigitalInput_out, data.state);
            this.setBool(KitConst.slotDigitalInput_alarm, data.alarm);
            this.setBool(KitConst.slotDigitalInput_offLatch, data.offLatch);
            this.setBool(KitConst.slotDigitalInput_onLatch, data.onLatch);
            this.setBool(KitConst.slotDigitalInput_alarmEnable, data.alarmEnable);
            this.setBool(KitConst.slotDigitalInput_alarmMonitorState, data.alarmMonitorState);
            this.setBool(KitConst.slotDigitalInput_alarmResetType, data.alarmResetType);
            this.setBool(KitConst.slotDigitalInput_clearOffLatch, data.clearOffLatch);
            this.setBool(KitConst.slotDigitalInput_clearOnLatch, data.clearOnLatch);
            this.setBool(KitConst.slotDigitalInput_outOfService, data.outOfService);
            this.setBool(KitConst.slotDigitalInput_polarity, data.polarity);
            this.setBool(KitConst.slotDigitalInput_resetAlarm, data.resetAlarm);
            this.setBool(KitConst.slotDigitalInput_resetOffCounter, data.resetOffCounter);
            this.setBool(KitConst.slotDigitalInput_resetOnCounter, data.resetOnCounter);
            this.setBool(KitConst.slotDigitalInput_resetOffTimer, data.resetOffTimer);
            this.setBool(KitConst.slotDigitalInput_resetOnTimer, data.resetOnTimer);
            this.setBool(KitConst.slotDigitalInput_userSetState, data.userSetState);
            // Counters and the delay are shorts, so the mask reads them as unsigned: a stored
            // (short)-1 becomes 65535, not -1.
            this.setInt(KitConst.slotDigitalInput_offCounter, data.offCounter & 0xFFFF);
            this.setInt(KitConst.slotDigitalInput_onCounter, data.onCounter & 0xFFFF);
            this.setInt(KitConst.slotDigitalInput_alarmDelayTime, data.alarmDelayTime & 0xFFFF);
            this.setInt(KitConst.slotDigitalInput_offTimer, data.offTimer);
            this.setInt(KitConst.slotDigitalInput_onTimer, data.onTimer);
        }
        
    }
    /**
     * Copies the writable settings and command flags into the buffer and hands it to setData; out,
     * alarm, the latches, the counters and the timers are not sent.
     */
    public void writeData()
    {
        data.compName.copyFromStr(this.name);
        data.alarmEnable             = alarmEnable;
        data.alarmMonitorState       = alarmMonitorState;
        data.alarmResetType          = alarmResetType;
        data.clearOffLatch           = clearOffLatch;
        data.clearOnLatch            = clearOnLatch;
        data.outOfService            = outOfService;
        data.polarity                = polarity;
        data.resetAlarm              = resetAlarm;
        data.resetOffCounter         = resetOffCounter;
        data.resetOnCounter          = resetOnCounter;
        data.resetOffTimer           = resetOffTimer;
        data.resetOnTimer            = resetOnTimer;
        data.userSetState            = userSetState;
        // The mask and cast keep the same 16 bits, so a delay that reads back as 40000 travels as
        // the short -25536.
        data.alarmDelayTime          = (short) (alarmDelayTime & 0xFFFF);
        // The meta key is worked out again here; for example meta 0x00030007 with id 0x12 gives
        // 0x00030012, because the low 16 bits are cleared first.
        data.meta       = (this.meta & ~0xFFFF) + (this.id & 0xFFFF);

        fcAccess_n.setData(this.type.name, data, Sys.context);
    }

    /**
     * Registers first, then writeData sends the initial settings to the newly registered entry.
     */
    @Override
    public void start()
    {
        //Register this type of object with the container
        data.compName.copyFromStr(this.name);
        data.meta       = (this.meta & ~0xFFFF) + (this.id & 0xFFFF);
        fcAccess_n.register(this.type.name, data, Sys.context);
        this.writeData();
    }

    @Override
    public void stop()
    {
        data.compName.copyFromStr(this.name);
        // DI subclasses set bAutoDelete to 1 in loaded when Check returns nonzero; those
        // components skip unregister here.
        if (bAutoDelete != 1)
        {
            fcAccess_n.unregister(this.type.name, data, Sys.context);
        }
    }
    /**
     * Reused on each execute to carry the name, the meta key and linksFrom to updateLinks.
     */
    public linkData links    = new linkData();

    @Override
    public void execute()
    {

        ((fcData)links).compName.copyFromStr(this.name);
        ((fcData)links).meta = (this.meta & ~0xFFFF) + (this.id & 0xFFFF);
        links.linksFrom = this.linksFrom;
        // Links are sent before the state is read back, so each cycle updates the links first and
        // then refreshes every mirrored slot.
        fcAccess_n.updateLinks(this.type.name, links, Sys.context);
        this.refreshData();
    }
    
    @Override
    public void changed(Slot slot)
    {
        
        super.changed(slot);
        
        // The comparison is by reference, so a slot matches only if its name is the same String
        // object held in KitConst; any other slot change leaves the container untouched.
        boolean found = 
                slot.name == KitConst.str46 ||
                slot.name == KitConst.str47 ||
                slot.name == KitConst.str32 ||
                slot.name == KitConst.str48 ||
                slot.name == KitConst.str49 ||
                slot.name == KitConst.str19 ||
                slot.name == KitConst.str50 ||
                slot.name == KitConst.str51 ||
                slot.name == KitConst.str52 ||
                slot.name == KitConst.str53 ||
                slot.name == KitConst.str54 ||
                slot.name == KitConst.str55 ||
                slot.name == KitConst.str56 ||
                slot.name == KitConst.str57;

        if (found)
        {
            this.writeData();
        }
    }

    @Override
    public void _iInit()
    {
        super._iInit();
        // Set after super._iInit; the subclasses overwrite it in the same way with their own type.
        type = KitConst.typeDigitalInput;
        // Default delay; the writeData in start sends it unless the slot has changed before that.
        alarmDelayTime = 5;
        data._iInit();
        links._iInit();
    }
    
    /**
     * A single buffer shared by register, getData, setData and unregister; each call writes
     * compName into it first.
     */
    public IO22UDI data  = new IO22UDI();
    
     public static Log log;

  //Slots
    
    public byte  out;
    public byte  alarm;
    public byte  offLatch;
    public byte  onLatch;
    public short  offCounter;
    public short  onCounter;
    public int  onTimer;
    public int  offTimer;
    public byte  outOfService;
    public byte  polarity;
    public byte  userSetState;
    public byte  alarmEnable;
    public byte  alarmMonitorState;
    public byte  alarmResetType;
    public byte  resetAlarm;
    public byte  resetOffCounter;
    public byte  resetOnCounter;
    public byte  resetOffTimer;
    public byte  resetOnTimer;
    public byte  clearOffLatch;
    public byte  clearOnLatch;
    public short  alarmDelayTime;
    }
