/*
 * Keeps an analog input component's slots in step with a native record held by fcAccess_n,
 * addressed by the component's type name. start registers the record and pushes the configured
 * values, execute sends the link list and then pulls live readings back into slots, changed pushes
 * the configuration again when one of the listed slots changes, and stop unregisters unless
 * auto-delete is set. Before each native call the shared data or links object is refilled with the
 * component name and a meta word, so the native side can tell which component a call is for.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcAccess_n;
import teltaria.vm.easyioFC.linkData;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class AnalogInput extends SingleInstanceComponent
{
    public static teltaria.vm.StrRef reliabilityRange;
    public static teltaria.vm.StrRef uiTypeRange;
    public  float                  out;
    /** configProp float alarmDeadband=1.0 */
    /** configProp float alarmHighLimit=100 */
    /** configProp float alarmLowLimit=0 */
    public byte alarmResetType;
    /** configProp short alarmDelay=5 */
    public byte                    alarm;

    public float rawValue;

    public float maxValue;
    public float minValue;

    public short reliability;

    public byte alarmType;

    public byte alarmReset;

    public byte resetMinValue;

    public byte resetMaxValue;

    /** configProp short decimalPoint=2 */
    public short decimalPoint;

    /** configProp short uiType=1 */
    public short  uiType;
    public byte   highAlarmEnable;
    public byte   lowAlarmEnable;
    public byte   outOfService;
    public float  alarmDeadband;
    public short  alarmDelay;
    public float  alarmHighLimit;
    public float  alarmLowLimit;
    public float  digitalOffLevel;
    public float  digitalOnLevel;
    public float  offset;
    public float  userSetValue;
    /** configProp short temperatureTable=1 */
    public short          temperatureTable;
    /**
     * Native record reused for every register, get, set and unregister call; its fields are
     * overwritten in place rather than reallocated.
     */
    public IO22UUI        data  = new IO22UUI();
    /**
     * Carries the component name, meta word and linksFrom to fcAccess_n.updateLinks each execute.
     */
    public linkData       links = new linkData();
    public static Log     log;

    public AnalogInput()
    {}

    public void refreshData()
    {
        data.compName.copyFromStr(this.name);
        // The meta word keeps the upper 16 bits of meta and puts the low 16 bits of id beneath
        // them, e.g. meta 0x00120034 with id 7 gives 0x00120007.
        data.meta = (this.meta & 0xFFFF0000) + ((int)this.id & 0x0000FFFF);

        // Only a return of exactly 1 counts as success; any other result leaves every slot at its
        // previous value.
        boolean ok = (fcAccess_n.getData(this.type.name, data, Sys.context) == 1);
        if(ok)
        {
            // Values go through the slot setters by KitConst slot rather than direct field writes.
            setBool(KitConst.slotAnalogInput_alarm,            data.alarm);
            setBool(KitConst.slotAnalogInput_alarmType,        data.alarmType);
            setBool(KitConst.slotAnalogInput_alarmReset,       data.alarmReset);
            setBool(KitConst.slotAnalogInput_alarmResetType,   data.alarmResetType);
            setBool(KitConst.slotAnalogInput_highAlarmEnable,  data.highAlarmEnable);
            setBool(KitConst.slotAnalogInput_lowAlarmEnable,   data.lowAlarmEnable);
            setBool(KitConst.slotAnalogInput_outOfService,     data.outOfService);
            setBool(KitConst.slotAnalogInput_resetMinValue,    data.resetMinValue);
            setBool(KitConst.slotAnalogInput_resetMaxValue,    data.resetMaxValue);

            // Masking reads each short as unsigned, so a record value of -1 appears in the slot as
            // 65535.
            setInt(KitConst.slotAnalogInput_reliability,       (int)data.reliability & 0xFFFF);
            setInt(KitConst.slotAnalogInput_alarmDelay,        (int)data.alarmDelay & 0xFFFF);
            setInt(KitConst.slotAnalogInput_decimalPoint,      (int)data.decimalPoint & 0xFFFF);
            setInt(KitConst.slotAnalogInput_temperatureTable,  (int)data.temperatureTable & 0xFFFF);

            setFloat(KitConst.slotAnalogInput_maxValue,            data.maxValue);
            setFloat(KitConst.slotAnalogInput_minValue,            data.minValue);
            setFloat(KitConst.slotAnalogInput_rawValue,            data.rawValue);
            // The record's value field feeds the out slot.
            setFloat(KitConst.slotAnalogInput_out,                 data.value);

            setFloat(KitConst.slotAnalogInput_alarmDeadband,       data.alarmDeadband);
            setFloat(KitConst.slotAnalogInput_alarmHighLimit,      data.alarmHighLimit);
            setFloat(KitConst.slotAnalogInput_alarmLowLimit,       data.alarmLowLimit);
            setFloat(KitConst.slotAnalogInput_digitalOffLevel,     data.digitalOffLevel);
            setFloat(KitConst.slotAnalogInput_digitalOnLevel,      data.digitalOnLevel);
            setFloat(KitConst.slotAnalogInput_offset,              data.offset);
            setFloat(KitConst.slotAnalogInput_userSetValue,        data.userSetValue);
        }

    }

    /**
     * Copies the configuration fields into the record and sends it with setData; the returned
     * status is not checked.
     */
    public void writeData()
    {
        data.alarmReset        = alarmReset;
        data.alarmResetType    = alarmResetType;
        data.highAlarmEnable   = highAlarmEnable;
        data.lowAlarmEnable    = lowAlarmEnable;
        data.outOfService      = outOfService;
        data.resetMinValue     = resetMinValue;
        data.resetMaxValue     = resetMaxValue;
        data.alarmDelay        = (short)((int)alarmDelay & 0xFFFF);
        // The uiType slot is sent in the record's type field.
        data.type              = (short)((int)uiType & 0xFFFF);
        data.decimalPoint      = (short)((int)decimalPoint & 0xFFFF);
        data.temperatureTable  = (short)((int)temperatureTable & 0xFFFF);

        data.alarmDeadband     = alarmDeadband;
        data.alarmHighLimit    = alarmHighLimit;
        data.alarmLowLimit     = alarmLowLimit;
        data.digitalOffLevel   = digitalOffLevel;
        data.digitalOnLevel    = digitalOnLevel;
        data.offset            = offset;
        data.userSetValue      = userSetValue;

        // Name and meta are set after the field copies but before setData, so the record is
        // addressed correctly whichever path called this.
        data.compName.copyFromStr(this.name);
        data.meta = (this.meta & 0xFFFF0000) + ((int)this.id & 0x0000FFFF);

        fcAccess_n.setData(this.type.name, data, Sys.context);
    }

    public void start()
    {
        data.compName.copyFromStr(this.name);
        data.meta = (this.meta & 0xFFFF0000) + ((int)this.id & 0x0000FFFF);
        // Registering must come before writeData so that the setData inside it targets a record
        // the native side already knows.
        fcAccess_n.register(this.type.name, data, Sys.context);
        writeData();
    }

    public void stop()
    {
        data.compName.copyFromStr(this.name);
        data.meta = (this.meta & 0xFFFF0000) + ((int)this.id & 0x0000FFFF);
        // When bAutoDelete is 1 the record is left registered.
        if(this.bAutoDelete != 1)
            fcAccess_n.unregister(this.type.name, data, Sys.context);
    }

    public void execute()
    {
        // Links are updated before refreshData in each cycle, so the data read back follows the
        // latest link list.
        links.compName.copyFromStr(this.name);
        links.meta = (this.meta & 0xFFFF0000) + ((int)this.id & 0x0000FFFF);
        links.linksFrom = this.linksFrom;
        fcAccess_n.updateLinks(this.type.name, links, Sys.context);
        refreshData();
    }

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Slot names are compared with ==, so a change triggers writeData only when slot.name is
        // the very same object as one of these KitConst names, not merely an equal string.
        if(slot.name == KitConst.str31
                || slot.name == KitConst.str32
                || slot.name == KitConst.str33
                || slot.name == KitConst.str34
                || slot.name == KitConst.str19
                || slot.name == KitConst.str20
                || slot.name == KitConst.str21
                || slot.name == KitConst.str35
                || slot.name == KitConst.str36
                || slot.name == KitConst.str37
                || slot.name == KitConst.str38
                || slot.name == KitConst.str39
                || slot.name == KitConst.str40
                || slot.name == KitConst.str41
                || slot.name == KitConst.str42
                || slot.name == KitConst.str43
                || slot.name == KitConst.str44
                || slot.name == KitConst.str45
                ) writeData();
    }

    /**
     * Sets the defaults given in the configProp notes, plus digital levels of -45 and 55; the
     * record and links are initialised last.
     */
    @Override
    public void _iInit() {
        super._iInit();
        this.type = KitConst.typeAnalogInput;
        alarmDeadband    = 1.0f;
        alarmDelay       = 5;
        alarmHighLimit   = 100;
        alarmLowLimit    = 0.0f;
        decimalPoint     = 2;
        digitalOffLevel  = -45;
        digitalOnLevel   = 55;
        offset           = 0.0f;
        temperatureTable = 1;
        uiType           = 1;
        data._iInit();
        links._iInit();
    }
}
