/*
 * Keeps an analog output component's slots in step with a native record held by fcAccess_n,
 * addressed by type name. start registers the record and pushes configuration, execute sends the
 * link list then reads the record back into slots, changed pushes the configuration again when the
 * in slot or one of the listed names changes, and stop unregisters unless auto-delete is set. The
 * in slot is sent as the record's setValue and read back from it, while out comes from the
 * record's value.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public  class AnalogOutput extends SingleInstanceComponent
{ 
    public static teltaria.vm.StrRef channelRange;
    public static teltaria.vm.StrRef aoTypeRange;
    public float  out;
    public float  rawValue;
    public float  minValue;
    public float  maxValue;
    public float  in;

    /** configProp float clampingHigh = 100 */
    public float clampingHigh;
    /** configProp float clampingLow = 0 */
    public float clampingLow;
    /** configProp float emergency = NaN */
    public float emergency;
    /** configProp float manualOverride = NaN */
    public float manualOverride;
    /** configProp float scaleHigh = 100 */
    public float scaleHigh;
    /** configProp float scaleLow = 0 */
    public float scaleLow;

    public byte reverseOutput;
    public byte outOfService;
    public byte squarerootOutput;
    public byte clampingHighEnable;
    public byte clampingLowEnable;
    public byte resetMinValue;
    public byte resetMaxValue;

    public short aoType;

    /**
     * Native record shared by register, setData, getData and unregister; refilled in place on each
     * call.
     */
    public IO22UAO data = new IO22UAO();
    /**
     * Holds name, meta and linksFrom for fcAccess_n.updateLinks.
     */
    public linkData links = new linkData();
    public static Log log;

    public void refreshData()
    {
        data.compName.copyFromStr(this.name);
        data.meta = (this.meta & 0xFFFF0000) + ((int)this.id & 0x0000FFFF);

        // Only a result of 1 updates the slots; otherwise they keep their earlier values.
        boolean ok = (fcAccess_n.getData(this.type.name, data, Sys.context) == 1);
        if(ok)
        {
            setBool(KitConst.slotAnalogOutput_clampingHighEnable, data.clampingHighEnable);
            setBool(KitConst.slotAnalogOutput_clampingLowEnable,  data.clampingLowEnable);
            setBool(KitConst.slotAnalogOutput_outOfService,       data.outOfService);
            setBool(KitConst.slotAnalogOutput_resetMinValue,      data.resetMinValue);
            setBool(KitConst.slotAnalogOutput_resetMaxValue,      data.resetMaxValue);
            setBool(KitConst.slotAnalogOutput_reverseOutput,      data.reverseOutput);
            setBool(KitConst.slotAnalogOutput_squarerootOutput,   data.squarerootOutput);

            // The record's type is read unsigned into the aoType slot, so -1 becomes 65535.
            setInt(KitConst.slotAnalogOutput_aoType,        (int)data.type & 0xFFFF);

            setFloat(KitConst.slotAnalogOutput_out,              data.value);
            setFloat(KitConst.slotAnalogOutput_rawValue,         data.rawValue);
            setFloat(KitConst.slotAnalogOutput_minValue,         data.minValue);
            setFloat(KitConst.slotAnalogOutput_maxValue,         data.maxValue);
            setFloat(KitConst.slotAnalogOutput_clampingHigh,     data.clampingHigh);
            setFloat(KitConst.slotAnalogOutput_clampingLow,      data.clampingLow);
            setFloat(KitConst.slotAnalogOutput_emergency,        data.emergency);
            setFloat(KitConst.slotAnalogOutput_manualOverride,   data.manualOverride);
            setFloat(KitConst.slotAnalogOutput_scaleHigh,        data.scaleHigh);
            setFloat(KitConst.slotAnalogOutput_scaleLow,         data.scaleLow);

            // The in slot is refreshed from the record's setValue, the same field writeData fills
            // from in.
            setFloat(KitConst.slotAnalogOutput_in,              data.setValue);
        }
    }

    public void writeData()
    {
        data.compName.copyFromStr(this.name);
        // Meta combines the upper half of meta with the low half of id, e.g. meta 0x00050000 and
        // id 3 give 0x00050003.
        data.meta = (this.meta & 0xFFFF0000) + ((int)this.id & 0x0000FFFF);

        data.clampingHighEnable    = clampingHighEnable;
        data.clampingLowEnable     = clampingLowEnable;
        data.outOfService          = outOfService;
        data.resetMinValue         = resetMinValue;
        data.resetMaxValue         = resetMaxValue;
        data.reverseOutput         = reverseOutput;
        data.squarerootOutput      = squarerootOutput;
        data.type                  = (short)((int)aoType & 0xFFFF);

        data.clampingHigh          = clampingHigh;
        data.clampingLow           = clampingLow;
        data.emergency             = emergency;
        data.manualOverride        = manualOverride;
        data.scaleHigh             = scaleHigh;
        data.scaleLow              = scaleLow;

        // The in value becomes the record's setValue.
        data.setValue             = in;

        // The setData result is ignored.
        fcAccess_n.setData(this.type.name, data, Sys.context);
    }

    public void start()
    {
        data.compName.copyFromStr(this.name);
        data.meta = (this.meta & 0xFFFF0000) + ((int)this.id & 0x0000FFFF);
        // Registration precedes writeData so the first setData reaches a known record.
        fcAccess_n.register(this.type.name, data, Sys.context);
        writeData();
    }

    public void stop()
    {
        data.compName.copyFromStr(this.name);
        // A component with bAutoDelete equal to 1 is not unregistered.
        if(this.bAutoDelete != 1)
            fcAccess_n.unregister(this.type.name, data, Sys.context);
    }

    public void execute()
    {
        // Links go out before refreshData, so each cycle reads values produced after the latest
        // link update.
        links.compName.copyFromStr(this.name);
        links.meta = (this.meta & 0xFFFF0000) + ((int)this.id & 0x0000FFFF);
        links.linksFrom = this.linksFrom;
        fcAccess_n.updateLinks(this.type.name, links, Sys.context);
        refreshData();
    }

    public void changed(Slot slot) {
        super.changed(slot);
        // The first test uses the in slot's own name; every test is a reference comparison, so
        // only the same name objects match.
        if (slot.name == KitConst.slotAnalogOutput_in.name
                || slot.name == KitConst.str17
                 || slot.name == KitConst.str18
                 || slot.name == KitConst.str19
                 || slot.name == KitConst.str20
                 || slot.name == KitConst.str21
                 || slot.name == KitConst.str22
                 || slot.name == KitConst.str23
                 || slot.name == KitConst.str24
                 || slot.name == KitConst.str25
                 || slot.name == KitConst.str26
                 || slot.name == KitConst.str27
                 || slot.name == KitConst.str28
                 || slot.name == KitConst.str29
                 || slot.name == KitConst.str30
                )
            writeData();
    }

    /**
     * Defaults clampingHigh and scaleHigh to 100, scaleLow and aoType to 0, and emergency and
     * manualOverride to NaN, then initialises the record and links.
     */
    public void _iInit() {
        super._iInit();
        this.type           = KitConst.typeAnalogOutput;
        clampingHigh        = 100;
        emergency           = Float.NaN;
        manualOverride      = Float.NaN;
        scaleHigh           = 100;
        scaleLow            = 0;
        aoType              = 0;
        data._iInit();
        links._iInit();
    }

}
