/*
 * Keeps a universal input's slots in step with an IO22UUI record held by the fcAccess_n layer.
 * start registers the record and then sends every setting through writeData. changed repeats that
 * send whenever one of twenty-three named slots changes. Each execute sends the link record
 * through updateLinks and then calls refreshData. When getData returns 1, refreshData copies every
 * field of the record back into the slots, settings included, so a setting changed in the record
 * replaces the slot's value on the next cycle. stop unregisters the record unless bAutoDelete is
 * 1. Both records carry a meta value built from the upper 16 bits of meta and the lower 16 bits of
 * id.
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
/// UniversalInput component
/// </summary>
public class UniversalInput extends SingleInstanceComponent
{
    public static StrRef reliabilityRange;
    public static StrRef uiTypeRange;

    ////////////////////////////////////////////////////////////////
// Slots:
////////////////////////////////////////////////////////////////
    /// <summary>
/// out slot:
/// </summary>
    public float out;

    /// <summary>
/// maxValue slot:
/// </summary>
    public float maxValue;

    /// <summary>
/// minValue slot:
/// </summary>
    public float minValue;

    /// <summary>
/// rawValue slot:
/// </summary>
    public float rawValue;

    /// <summary>
/// reliability slot:
/// </summary>
    public short reliability;

    /// <summary>
/// alarm slot:
/// </summary>
    public byte alarm;

    /// <summary>
/// alarmType slot:
/// </summary>
    public byte alarmType;

    /// <summary>
/// alarmResetType slot:
/// </summary>
    public byte alarmResetType;

    /// <summary>
/// highAlarmEnable slot:
/// </summary>
    public byte highAlarmEnable;

    /// <summary>
/// lowAlarmEnable slot:
/// </summary>
    public byte lowAlarmEnable;

    /// <summary>
/// lowCutoffEnable slot:
/// </summary>
    public byte lowCutoffEnable;

    /// <summary>
/// outOfService slot:
/// </summary>
    public byte outOfService;

    /// <summary>
/// linearization slot:
/// </summary>
    public byte linearization;

    /// <summary>
/// alarmReset slot:
/// </summary>
    public byte alarmReset;

    /// <summary>
/// resetMinValue slot:
/// </summary>
    public byte resetMinValue;

    /// <summary>
/// resetMaxValue slot:
/// </summary>
    public byte resetMaxValue;

    /// <summary>
/// alarmDeadband slot:
/// </summary>
    public float alarmDeadband;

    /// <summary>
/// alarmDelay slot:
/// </summary>
    public short alarmDelay;

    /// <summary>
/// alarmHighLimit slot:
/// </summary>
    public float alarmHighLimit;

    /// <summary>
/// alarmLowLimit slot:
/// </summary>
    public float alarmLowLimit;

    /// <summary>
/// decimalPoint slot:
/// </summary>
    public short decimalPoint;

    /// <summary>
/// digitalOffLevel slot:
/// </summary>
    public float digitalOffLevel;

    /// <summary>
/// digitalOnLevel slot:
/// </summary>
    public float digitalOnLevel;

    /// <summary>
/// lowCutoffValue slot:
/// </summary>
    public float lowCutoffValue;

    /// <summary>
/// offset slot:
/// </summary>
    public float offset;

    /// <summary>
/// scaleHighValue slot:
/// </summary>
    public float scaleHighValue;

    /// <summary>
/// scaleLowValue slot:
/// </summary>
    public float scaleLowValue;

    /// <summary>
/// temperatureTable slot:
/// </summary>
    public short temperatureTable;

    /// <summary>
/// uiType slot:
/// </summary>
    public short uiType;

    /// <summary>
/// userSetValue slot:
/// </summary>
    public float userSetValue;
    /**
     * Record shared with fcAccess_n: writeData sends settings through it and refreshData reads
     * status and settings back. Its type field holds the uiType slot and its value field holds
     * out.
     */
    public IO22UUI data;
    /**
     * Link record sent through updateLinks at the start of each execute.
     */
    public linkData links;

    /////////////////////////////////////////////////////////
// Methods
/////////////////////////////////////////////////////////
    public UniversalInput() {
        data = new IO22UUI();
        links = new linkData();
    }

    public void refreshData()
    {
        // fc and data are the same object, so setting fc.meta sets the record's meta.
        fcData fc = data;
        this.GetFullName(this.data);
        // The upper 16 bits of meta and the lower 16 bits of id never overlap, so the sum acts as
        // OR; meta 0x00120000 and id 0x00010034 give 0x00120034.
        fc.meta = (super.meta & 0xFFFF0000) + (super.id & 0xFFFF);
        // Any getData result other than 1 skips the whole copy, so every slot keeps its previous
        // value for that cycle.
        boolean bResult = (fcAccess_n.getData(super.type.name, this.data, Sys.context) == 1);
        if (bResult)
        {
            // Settings such as linearization, outOfService and the alarm enables are read back
            // here along with the alarm state, so the record's values overwrite the local ones.
            this.setBool(KitConst.slotUniversalInput_alarm, this.data.alarm);
            this.setBool(KitConst.slotUniversalInput_alarmType, this.data.alarmType);
            this.setBool(KitConst.slotUniversalInput_alarmReset, this.data.alarmReset);
            this.setBool(KitConst.slotUniversalInput_alarmResetType, this.data.alarmResetType);
            this.setBool(KitConst.slotUniversalInput_highAlarmEnable, this.data.highAlarmEnable);
            this.setBool(KitConst.slotUniversalInput_lowAlarmEnable, this.data.lowAlarmEnable);
            this.setBool(KitConst.slotUniversalInput_linearization, this.data.linearization);
            this.setBool(KitConst.slotUniversalInput_lowCutoffEnable, this.data.lowCutoffEnable);
            this.setBool(KitConst.slotUniversalInput_outOfService, this.data.outOfService);
            this.setBool(KitConst.slotUniversalInput_resetMinValue, this.data.resetMinValue);
            this.setBool(KitConst.slotUniversalInput_resetMaxValue, this.data.resetMaxValue);
            // Short fields are masked with 0xFFFF before setInt, so they arrive as 0 to 65535; a
            // stored -1 becomes 65535.
            this.setInt(KitConst.slotUniversalInput_reliability, this.data.reliability & 0xFFFF);
            this.setInt(KitConst.slotUniversalInput_alarmDelay, this.data.alarmDelay & 0xFFFF);
            this.setInt(KitConst.slotUniversalInput_uiType, this.data.type & 0xFFFF);
            this.setInt(KitConst.slotUniversalInput_decimalPoint, this.data.decimalPoint & 0xFFFF);
            this.setInt(KitConst.slotUniversalInput_temperatureTable, this.data.temperatureTable & 0xFFFF);
            this.setFloat(KitConst.slotUniversalInput_maxValue, this.data.maxValue);
            this.setFloat(KitConst.slotUniversalInput_minValue, this.data.minValue);
            this.setFloat(KitConst.slotUniversalInput_rawValue, this.data.rawValue);
            // The record's value field feeds the out slot.
            this.setFloat(KitConst.slotUniversalInput_out, this.data.value);
            this.setFloat(KitConst.slotUniversalInput_alarmDeadband, this.data.alarmDeadband);
            this.setFloat(KitConst.slotUniversalInput_alarmHighLimit, this.data.alarmHighLimit);
            this.setFloat(KitConst.slotUniversalInput_alarmLowLimit, this.data.alarmLowLimit);
            this.setFloat(KitConst.slotUniversalInput_digitalOffLevel, this.data.digitalOffLevel);
            this.setFloat(KitConst.slotUniversalInput_digitalOnLevel, this.data.digitalOnLevel);
            this.setFloat(KitConst.slotUniversalInput_lowCutoffValue, this.data.lowCutoffValue);
            this.setFloat(KitConst.slotUniversalInput_offset, this.data.offset);
            this.setFloat(KitConst.slotUniversalInput_scaleHighValue, this.data.scaleHighValue);
            this.setFloat(KitConst.slotUniversalInput_scaleLowValue, this.data.scaleLowValue);
            this.setFloat(KitConst.slotUniversalInput_userSetValue, this.data.userSetValue);

        }
    }

    public void writeData()
    {
        // Only settings are copied from the slots. out, rawValue, minValue, maxValue, reliability,
        // alarm and alarmType are not copied here, so the record keeps whatever getData last put
        // in them.
        this.data.alarmReset = this.alarmReset;
        this.data.alarmResetType = this.alarmResetType;
        this.data.highAlarmEnable = this.highAlarmEnable;
        this.data.lowAlarmEnable = this.lowAlarmEnable;
        this.data.linearization = this.linearization;
        this.data.lowCutoffEnable = this.lowCutoffEnable;
        this.data.outOfService = this.outOfService;
        this.data.resetMinValue = this.resetMinValue;
        this.data.resetMaxValue = this.resetMaxValue;
        // For a short, the mask and cast keep the same 16 bits, so a value such as -1 is sent
        // unchanged.
        this.data.alarmDelay = (short) (this.alarmDelay & 0xFFFF);
        // The uiType slot goes to the record's type field, the same field refreshData reads back
        // into uiType.
        this.data.type = (short) (this.uiType & 0xFFFF);
        this.data.decimalPoint = (short) (this.decimalPoint & 0xFFFF);
        this.data.temperatureTable = (short) (this.temperatureTable & 0xFFFF);
        this.data.alarmDeadband = this.alarmDeadband;
        this.data.alarmHighLimit = this.alarmHighLimit;
        this.data.alarmLowLimit = this.alarmLowLimit;
        this.data.digitalOffLevel = this.digitalOffLevel;
        this.data.digitalOnLevel = this.digitalOnLevel;
        this.data.lowCutoffValue = this.lowCutoffValue;
        this.data.offset = this.offset;
        this.data.scaleHighValue = this.scaleHighValue;
        this.data.scaleLowValue = this.scaleLowValue;
        this.data.userSetValue = this.userSetValue;

        // Unlike refreshData, this sets the name and meta after the fields are copied; setData
        // then sends the whole record.
        this.GetFullName(this.data);
        this.data.meta = (super.meta & 0xFFFF0000) + (super.id & 0xFFFF);
        fcAccess_n.setData(super.type.name, this.data, Sys.context);

    }

    public void start()
    {
        // fc and data are the same object, so the meta set through fc is the one register sees.
        fcData fc = data;
        this.GetFullName(this.data);
        fc.meta = (super.meta & 0xFFFF0000) + (super.id & 0xFFFF);

        // Registration precedes the first writeData, so the initial settings go to a record that
        // is already registered.
        fcAccess_n.register(super.type.name, this.data, Sys.context);

        writeData();
    }

    public void stop()
    {
        this.GetFullName(this.data);
        boolean bAutoDel;
        // Only a bAutoDelete of exactly 1 skips unregister; every other value unregisters the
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
        // The links, including linksFrom taken from the base component, are sent before
        // refreshData reads the record, so each cycle updates links first.
        this.links.linksFrom = super.linksFrom;

        fcAccess_n.updateLinks(super.type.name, this.links, Sys.context);

        refreshData();
    }

    public void changed(Slot slot)
    {
        // Base handling runs before any write-through.
        super.changed(slot);

        boolean bMatch1 = (slot.name == KitConst.str31);
        boolean bMatch2 = (slot.name == KitConst.str32);
        boolean bMatch3 = (slot.name == KitConst.str33);
        boolean bMatch4 = (slot.name == KitConst.str34);
        boolean bMatch5 = (slot.name == KitConst.str74);
        boolean bMatch6 = (slot.name == KitConst.str75);
        boolean bMatch7 = (slot.name == KitConst.str19);
        boolean bMatch8 = (slot.name == KitConst.str20);
        boolean bMatch9 = (slot.name == KitConst.str21);
        boolean bMatch10 = (slot.name == KitConst.str35);
        boolean bMatch11 = (slot.name == KitConst.str36);
        boolean bMatch12 = (slot.name == KitConst.str37);
        boolean bMatch13 = (slot.name == KitConst.str38);
        boolean bMatch14 = (slot.name == KitConst.str39);
        boolean bMatch15 = (slot.name == KitConst.str40);
        boolean bMatch16 = (slot.name == KitConst.str41);
        boolean bMatch17 = (slot.name == KitConst.str42);
        boolean bMatch18 = (slot.name == KitConst.str43);
        boolean bMatch19 = (slot.name == KitConst.str76);
        boolean bMatch20 = (slot.name == KitConst.str44);
        boolean bMatch21 = (slot.name == KitConst.str77);
        boolean bMatch22 = (slot.name == KitConst.str78);
        boolean bMatch23 = (slot.name == KitConst.str45);
        boolean bNoMatch23 = (!bMatch23);
        boolean bNoMatch22 = (!bMatch22) && (bNoMatch23);
        boolean bNoMatch21 = (!bMatch21) && (bNoMatch22);
        boolean bNoMatch20 = (!bMatch20) && (bNoMatch21);
        boolean bNoMatch19 = (!bMatch19) && (bNoMatch20);
        boolean bNoMatch18 = (!bMatch18) && (bNoMatch19);
        boolean bNoMatch17 = (!bMatch17) && (bNoMatch18);
        boolean bNoMatch16 = (!bMatch16) && (bNoMatch17);
        boolean bNoMatch15 = (!bMatch15) && (bNoMatch16);
        boolean bNoMatch14 = (!bMatch14) && (bNoMatch15);
        boolean bNoMatch13 = (!bMatch13) && (bNoMatch14);
        boolean bNoMatch12 = (!bMatch12) && (bNoMatch13);
        boolean bNoMatch11 = (!bMatch11) && (bNoMatch12);
        boolean bNoMatch10 = (!bMatch10) && (bNoMatch11);
        boolean bNoMatch9 = (!bMatch9) && (bNoMatch10);
        boolean bNoMatch8 = (!bMatch8) && (bNoMatch9);
        boolean bNoMatch7 = (!bMatch7) && (bNoMatch8);
        boolean bNoMatch6 = (!bMatch6) && (bNoMatch7);
        boolean bNoMatch5 = (!bMatch5) && (bNoMatch6);
        boolean bNoMatch4 = (!bMatch4) && (bNoMatch5);
        boolean bNoMatch3 = (!bMatch3) && (bNoMatch4);
        boolean bNoMatch2 = (!bMatch2) && (bNoMatch3);
        // bNoMatch1 is true only when the name equals none of the twenty-three constants, so a
        // match with any of them triggers writeData. The names are compared by reference, so only
        // the same object counts as a match.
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
        // The base init runs first, then type is set; its name keys every fcAccess_n call made by
        // this component.
        super.type = KitConst.typeUniversalInput;
        // Only these settings get non-zero defaults, e.g. alarm limits 0 to 100 with deadband 1
        // and delay 5. Every slot not named here keeps its current value, which is zero on a new
        // object.
        this.alarmDeadband = 1.0f;
        this.alarmDelay = 5;
        this.alarmHighLimit = 100.0f;
        this.alarmLowLimit = 0.0f;
        this.decimalPoint = 2;
        this.digitalOffLevel = -45.0f;
        this.digitalOnLevel = 50.0f;
        this.scaleHighValue = 100.0f;
        this.temperatureTable = 1;
        this.uiType = 5;
        // Both records are reset after the slot defaults are set.
        this.data._iInit();
        this.links._iInit();
    }
    public static Log log;
}
