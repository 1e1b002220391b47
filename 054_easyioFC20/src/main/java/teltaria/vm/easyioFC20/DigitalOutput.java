/*
 * Connects a digital output component to a shared container through fcAccess_n, using one IO22UDO
 * buffer that is addressed by the component name, the kit type name and a meta key. start
 * registers and pushes the settings, changed pushes them again for the listed slots, and execute
 * sends the links and then reads the output state, counters and timers back into the slots. stop
 * unregisters unless bAutoDelete is 1. The DO subclasses change only the type after _iInit, so the
 * same flow runs under their own type name.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

//
// DigitalOutput
//

public class DigitalOutput
    extends SingleInstanceComponent
{

    public void refreshData()
    {
        data.compName.copyFromStr(this.name);
        // upper bits of meta combined with the component id in the low 16 bits
        data.meta = (this.meta & ~0xFFFF) + (this.id & 0xFFFF);
        // The slots are updated only when getData returns 1; otherwise every slot keeps its
        // previous value.
        boolean foundOne = fcAccess_n.getData(this.type.name, data, Sys.context) == 1;
        if (foundOne)
        {
            this.setBool(KitConst.slotDigitalOutput_out, data.out);
            // The in slot is paired with setState in both directions: writeData sends it, and this
            // line reads the container's value back into it.
            this.setBool(KitConst.slotDigitalOutput_in, data.setState);
            this.setBool(KitConst.slotDigitalOutput_emergencyOff, data.emergencyOff);
            this.setBool(KitConst.slotDigitalOutput_emergencyOn, data.emergencyOn);
            this.setBool(KitConst.slotDigitalOutput_manualOverrideOff, data.manualOverrideOff);
            this.setBool(KitConst.slotDigitalOutput_manualOverrideOn, data.manualOverrideOn);
            this.setBool(KitConst.slotDigitalOutput_outOfService, data.outOfService);
            this.setBool(KitConst.slotDigitalOutput_polarity, data.polarity);
            this.setBool(KitConst.slotDigitalOutput_minOffOnStart, data.minOffOnStart);
            this.setBool(KitConst.slotDigitalOutput_resetOffCounter, data.resetOffCounter);
            this.setBool(KitConst.slotDigitalOutput_resetOnCounter, data.resetOnCounter);
            this.setBool(KitConst.slotDigitalOutput_resetOffTimer, data.resetOffTimer);
            this.setBool(KitConst.slotDigitalOutput_resetOnTimer, data.resetOnTimer);
            // These shorts are masked to read as unsigned, so a stored (short)-2 appears as 65534.
            this.setInt(KitConst.slotDigitalOutput_offCounter, (int) (data.offCounter & 0xFFFF));
            this.setInt(KitConst.slotDigitalOutput_onCounter, (int) (data.onCounter & 0xFFFF));
            this.setInt(KitConst.slotDigitalOutput_interOutputDelay, (int) (data.interOutputDelay & 0xFFFF));
            this.setInt(KitConst.slotDigitalOutput_minOffTime, (int) (data.minOffTime & 0xFFFF));
            this.setInt(KitConst.slotDigitalOutput_minOnTime, (int) (data.minOnTime & 0xFFFF));
            // Timers are ints and pass through without masking.
            this.setInt(KitConst.slotDigitalOutput_offTimer, data.offTimer);
            this.setInt(KitConst.slotDigitalOutput_onTimer, data.onTimer);
        }
    }

    /**
     * Copies the command flags and timing settings from the slots into the buffer; out, the
     * counters and the timers come only from the container and are never sent.
     */
    public void writeData()
    {
        data.compName.copyFromStr(this.name);
        data.meta = (this.meta & ~0xFFFF) + (this.id & 0xFFFF);
        data.setState             = in;
        data.emergencyOff             = emergencyOff;
        data.emergencyOn             = emergencyOn;
        data.manualOverrideOff             = manualOverrideOff;
        data.manualOverrideOn             = manualOverrideOn;
        data.outOfService             = outOfService;
        data.polarity             = polarity;
        data.minOffOnStart             = minOffOnStart;
        data.resetOffCounter             = resetOffCounter;
        data.resetOnCounter             = resetOnCounter;
        data.resetOffTimer             = resetOffTimer;
        data.resetOnTimer             = resetOnTimer;
        // The mask and cast keep the same 16 bits, so a delay that reads back as 50000 travels as
        // the short -15536.
        data.interOutputDelay            = (short) (interOutputDelay & 0xFFFF);
        data.minOffTime            = (short) (minOffTime & 0xFFFF);
        data.minOnTime            = (short) (minOnTime & 0xFFFF);


        //Replace the object in the container
        fcAccess_n.setData(this.type.name, data, Sys.context);
    }

    @Override
    public void start()
    {
        //Register this type of object with the container
        data.compName.copyFromStr(this.name);
        data.meta = (this.meta & ~0xFFFF) + (this.id & 0xFFFF);
        // Registration comes before writeData, so the first setData goes to the entry just
        // created.
        fcAccess_n.register(this.type.name, data, Sys.context);
        this.writeData();
    }

    @Override
    public void stop()
    {
        data.compName.copyFromStr(this.name);
        // The meta key is worked out again before unregistering, so the call addresses the same
        // entry as register; for example meta 0x00020005 with id 0x7 gives 0x00020007.
        data.meta = (this.meta & ~0xFFFF) + (this.id & 0xFFFF);
        // bAutoDelete is 1 only when a DO subclass's Check returned nonzero on load; unregister is
        // then skipped.
        if (bAutoDelete != 1) 
        {
            fcAccess_n.unregister(this.type.name, data, Sys.context);
        }
    }
    
    /**
     * Reused each cycle to carry the name, the meta key and linksFrom to updateLinks.
     */
    public linkData links    = new linkData();

    @Override
    public void execute()
    {
            
        ((fcData) (Object) links).compName.copyFromStr(this.name);
        ((fcData) (Object) links).meta = (this.meta & ~0xFFFF) + (this.id & 0xFFFF);
        links.linksFrom = this.linksFrom;
        // The links are updated before refreshData, so each execute runs link work first and state
        // read-back second.
        fcAccess_n.updateLinks(this.type.name, links, Sys.context);
        this.refreshData();
    }

    
    @Override
    public void changed(Slot slot)
    {
        
        super.changed(slot);
        
        // The slot names are compared by reference against the KitConst strings; only a match
        // triggers writeData, and other slot changes send nothing.
        boolean found = 
                slot.name == KitConst.str0 ||
                slot.name == KitConst.str42 ||
                slot.name == KitConst.str43 ||
                slot.name == KitConst.str44 ||
                slot.name == KitConst.str45 ||
                slot.name == KitConst.str3 ||
                slot.name == KitConst.str34 ||
                slot.name == KitConst.str46 ||
                slot.name == KitConst.str36 ||
                slot.name == KitConst.str37 ||
                slot.name == KitConst.str38 ||
                slot.name == KitConst.str39 ||
                slot.name == KitConst.str47 ||
                slot.name == KitConst.str48 ||
                slot.name == KitConst.str49;

        if (found)
        {
            this.writeData();
        }
    }

    @Override
    public void _iInit()
    {
        super._iInit();
        // The subclasses replace this type after calling super._iInit.
        type = KitConst.typeDigitalOutput;
        // The emergency and override commands start cleared, and minOffOnStart starts set; the
        // first writeData in start sends these defaults.
        emergencyOff = 0;
        emergencyOn = 0;
        manualOverrideOff = 0;
        manualOverrideOn = 0;
        minOffOnStart = 1;
        data._iInit();
        links._iInit();
    }
 
    /**
     * A single buffer shared by every container call of this component.
     */
    public IO22UDO data  = new IO22UDO();
  
     public static Log log;

  //Slots
    
    public byte  out;
    
    public byte  in;
    
    public byte  emergencyOff;
        
    public byte  emergencyOn;
        
    public byte  manualOverrideOff;
        
    public byte  manualOverrideOn;
        
    public short  offCounter;
        
    public short  onCounter;
        
    public int  onTimer;
        
    public int  offTimer;
        
    public byte  outOfService;
        
    public byte  polarity;
        
    public byte  minOffOnStart;
        
    public byte  resetOffCounter;
        
    public byte  resetOnCounter;
        
    public byte  resetOffTimer;
        
    public byte  resetOnTimer;
        
    public short  interOutputDelay;
        
    public short  minOffTime;
        
    public short  minOnTime;

}
