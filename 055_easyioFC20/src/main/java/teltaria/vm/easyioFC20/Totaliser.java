/*
 * Keeps a totaliser's slots in step with an IOTotaliser record held by the fcAccess_n layer. Each
 * call names the record by type name and by a meta value built from the upper 16 bits of meta and
 * the lower 16 bits of id. start registers the record and sends the settings once, and changed
 * sends them again when one of eleven named slots changes. Each execute sends the link record and
 * then reads value, alarm and, when a source is selected, input back into the slots. stop
 * unregisters the record unless bAutoDelete is 1.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.fcData;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/// <summary>
/// Totaliser component.
/// </summary>
public class Totaliser extends SingleInstanceComponent
{
    public static StrRef inputSelRange;
    public static StrRef timebaseRange;

    ////////////////////////////////////////////////////////////////
// Slots:
////////////////////////////////////////////////////////////////
    /// <summary>
/// value slot
/// </summary>
    public float value;

    /// <summary>
/// alarm slot
/// </summary>
    public byte alarm;

    /// <summary>
/// input slot
/// </summary>
    public float input;

    /// <summary>
/// inputSelection slot
/// </summary>
    public short inputSelection;

    /// <summary>
/// timebase slot
/// </summary>
    public short timebase;

    /// <summary>
/// scaleFactor slot
/// </summary>
    public float scaleFactor;

    /// <summary>
/// alarmValue slot
/// </summary>
    public float alarmValue;

    /// <summary>
/// lowCutOff slot
/// </summary>
    public float lowCutOff;

    /// <summary>
/// enable slot
/// </summary>
    public byte enable;

    /// <summary>
/// resetValue slot
/// </summary>
    public byte resetValue;

    /// <summary>
/// resetAlarm slot
/// </summary>
    public byte resetAlarm;

    /// <summary>
/// alarmEnable slot
/// </summary>
    public byte alarmEnable;

    /// <summary>
/// alarmResetType slot
/// </summary>
    public byte alarmResetType;
    /**
     * Record shared with fcAccess_n by register, getData, setData and unregister; writeData fills
     * it from the slots and refreshData copies its results back.
     */
    public IOTotaliser data;
    /**
     * Link record passed to updateLinks on every execute.
     */
    public linkData links;


    /////////////////////////////////////////////////////////
// Methods
/////////////////////////////////////////////////////////
    public Totaliser() {
        data = new IOTotaliser();
        links = new linkData();
    }

    public void refreshData()
    {
        // fc and data are the same object, so setting fc.meta sets the record's meta.
        fcData fc = data;
        this.GetFullName(this.data);
        // The upper 16 bits come from meta and the lower 16 from id, so the addition acts as OR;
        // meta 0x00120000 with id 0x00010034 gives 0x00120034.
        fc.meta = (super.meta & 0xFFFF0000) + (super.id & 0xFFFF);
        // The slots are updated only when getData returns exactly 1; any other result leaves every
        // slot untouched for this cycle.
        boolean bResult = (fcAccess_n.getData(super.type.name, this.data, Sys.context) == 1);
        if (bResult)
        {
            this.setFloat(KitConst.slotTotaliser_value, this.data.value);
            this.setBool(KitConst.slotTotaliser_alarm, this.data.alarm);

            // the input is only read back when it comes from a selected source
            short selection = (short) (this.inputSelection & 0xFFFF);
            // The mask and cast keep the short's bits, so a negative selection such as -1 also
            // counts as selected.
            boolean bHasSelection = (selection != 0);
            if (bHasSelection)
            {
                this.setFloat(KitConst.slotTotaliser_input, this.data.input);
            }
        }

    }

    public void writeData()
    {
        this.GetFullName(this.data);
        short selection = (short) (this.inputSelection & 0xFFFF);
        // With no selection the input slot is the source and is copied into the record; with a
        // selection, data.input is left as it is and refreshData writes it back into the slot
        // instead.
        boolean bNoSelection = (selection == 0);
        if (bNoSelection)
        {
            float inputValue = this.input;
            this.data.input = inputValue;
        }

        this.data.inputSelection = (short) (this.inputSelection & 0xFFFF);
        this.data.timebase = (short) (this.timebase & 0xFFFF);
        this.data.scaleFactor = this.scaleFactor;
        this.data.alarmValue = this.alarmValue;
        this.data.lowCutOff = this.lowCutOff;
        this.data.enable = this.enable;
        this.data.resetValue = this.resetValue;
        this.data.resetAlarm = this.resetAlarm;
        this.data.alarmEnable = this.alarmEnable;
        this.data.alarmResetType = this.alarmResetType;
        this.data.meta = (super.meta & 0xFFFF0000) + (super.id & 0xFFFF);

        fcAccess_n.setData(super.type.name, this.data, Sys.context);

    }

    public void start()
    {
        fcData fc = data;
        this.GetFullName(this.data);
        fc.meta = (super.meta & 0xFFFF0000) + (super.id & 0xFFFF);

        // Registration comes before the first writeData, so the initial settings go to a record
        // that is already registered.
        fcAccess_n.register(super.type.name, this.data, Sys.context);

        writeData();
    }

    public void stop()
    {
        this.GetFullName(this.data);
        boolean bAutoDel;
        // Only a bAutoDelete of exactly 1 skips unregister; 0 or any other value unregisters the
        // record.
        bAutoDel = (super.bAutoDelete == 1);
        boolean bNotAutoDel = (!bAutoDel);
        if (bNotAutoDel)
        {
            fcAccess_n.unregister(super.type.name, this.data, Sys.context);

        }
    }

    public void execute()
    {

        this.GetFullName(this.links);
        this.links.meta = (super.meta & 0xFFFF0000) + (super.id & 0xFFFF);
        // Links are pushed before refreshData reads the record, so each cycle updates links first.
        this.links.linksFrom = super.linksFrom;

        fcAccess_n.updateLinks(super.type.name, this.links, Sys.context);

        refreshData();
    }

    public void changed(Slot slot)
    {
        super.changed(slot);

        boolean bMatch1 = (slot.name == KitConst.str67);
        boolean bMatch2 = (slot.name == KitConst.str68);
        boolean bMatch3 = (slot.name == KitConst.str69);
        boolean bMatch4 = (slot.name == KitConst.str70);
        boolean bMatch5 = (slot.name == KitConst.str71);
        boolean bMatch6 = (slot.name == KitConst.str72);
        boolean bMatch7 = (slot.name == KitConst.str63);
        boolean bMatch8 = (slot.name == KitConst.str73);
        boolean bMatch9 = (slot.name == KitConst.str51);
        boolean bMatch10 = (slot.name == KitConst.str46);
        boolean bMatch11 = (slot.name == KitConst.str32);
        boolean bNoMatch11 = (!bMatch11);
        boolean bNoMatch10 = (!bMatch10) && (bNoMatch11);
        boolean bNoMatch9 = (!bMatch9) && (bNoMatch10);
        boolean bNoMatch8 = (!bMatch8) && (bNoMatch9);
        boolean bNoMatch7 = (!bMatch7) && (bNoMatch8);
        boolean bNoMatch6 = (!bMatch6) && (bNoMatch7);
        boolean bNoMatch5 = (!bMatch5) && (bNoMatch6);
        boolean bNoMatch4 = (!bMatch4) && (bNoMatch5);
        boolean bNoMatch3 = (!bMatch3) && (bNoMatch4);
        boolean bNoMatch2 = (!bMatch2) && (bNoMatch3);
        // bNoMatch1 is true only when the name matches none of the eleven constants, so any single
        // match triggers writeData; names are compared by reference, not by content.
        boolean bNoMatch1 = (!bMatch1) && (bNoMatch2);
        // write through when any of the config slots changed
        if (!bNoMatch1)
        {
            writeData();

        }
    }

    public void _iInit()
    {

        super._iInit();
        super.type = KitConst.typeTotaliser;
        this.value = 0.0f;
        this.alarm = 0x00;
        this.input = 0.0f;
        this.inputSelection = 0;
        this.timebase = 0;
        // scaleFactor starts at 1 and every other slot at zero, including enable and
        // inputSelection.
        this.scaleFactor = 1.0f;
        this.alarmValue = 0.0f;
        this.lowCutOff = 0.0f;
        this.enable = 0x00;
        this.resetValue = 0;
        this.resetAlarm = 0;
        this.alarmEnable = 0;
        this.alarmResetType = 0;
        this.data._iInit();
        this.links._iInit();
    }
    public static Log log;
}
