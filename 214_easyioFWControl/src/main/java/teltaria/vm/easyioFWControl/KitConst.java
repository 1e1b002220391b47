/*
 * Holds the kit's shared constants: the Type handles that each component's _iInit stores into
 * super.type, the Slot handles passed to setInt, setFloat and setBool, and the slot-name StrRefs
 * that changed handlers compare against slot.name. The static block runs once, when the class is
 * first initialized, calling initReflect and then initTests.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst {

    public static Kit kit;

    static {
        initReflect();
        initTests();
    }

    //**************************************************************************
    // Reflection
    //**************************************************************************
    static void initReflect() {
    }

    /**
     * Each component's _iInit copies one of these into super.type; the fields have no initializer
     * here, so they read as null until assigned.
     */
    public static Type typeBooleanCommandFailure;
    public static Type typeBooleanSelect;
    public static Type typeDiscTotalizer;
    public static Type typeFloatCommandFailure;
    public static Type typeFloatTotalizer;
    public static Type typeNCmpr;
    public static Type typeOffset;
    public static Type typePWM;
    public static Type typePushButton;
    public static Type typeSaveApp;
    public static Type typeminOnOff;
    public static Type typerebootApp;
    public static Type typerestrtApp;
    public static Type typetickTockF;

    /**
     * The fields are grouped by component, and each name pairs a component with one of its fields;
     * execute or changed passes the matching handle when it publishes a value, e.g. slotOffset_out
     * carries Offset's result.
     */
    public static Slot slotBooleanCommandFailure_enabled;
    public static Slot slotBooleanCommandFailure_out;
    public static Slot slotBooleanCommandFailure_feedback;
    public static Slot slotBooleanCommandFailure_command;
    public static Slot slotBooleanCommandFailure_delayCmprTime;
    public static Slot slotBooleanCommandFailure_delayCountDown;

    public static Slot slotBooleanSelect_InA;
    public static Slot slotBooleanSelect_InB;
    public static Slot slotBooleanSelect_Insel;
    public static Slot slotBooleanSelect_Out;

    public static Slot slotDiscTotalizer_durRuntime;
    public static Slot slotDiscTotalizer_durCumulatedRuntime;
    public static Slot slotDiscTotalizer_runtime;
    public static Slot slotDiscTotalizer_cumulatedRuntime;
    public static Slot slotDiscTotalizer_in;
    public static Slot slotDiscTotalizer_reset;
    public static Slot slotDiscTotalizer_resetAll;

    public static Slot slotFloatCommandFailure_enabled;
    public static Slot slotFloatCommandFailure_out;
    public static Slot slotFloatCommandFailure_feedback;
    public static Slot slotFloatCommandFailure_command;
    public static Slot slotFloatCommandFailure_delayCmprTime;
    public static Slot slotFloatCommandFailure_delayCountDown;
    public static Slot slotFloatCommandFailure_commandHighLimit;
    public static Slot slotFloatCommandFailure_commandHighLimitVal;
    public static Slot slotFloatCommandFailure_commandLowLimit;
    public static Slot slotFloatCommandFailure_commandLowLimitVal;

    public static Slot slotFloatTotalizer_totalOut;
    public static Slot slotFloatTotalizer_in;
    public static Slot slotFloatTotalizer_timebase;
    public static Slot slotFloatTotalizer_reset;

    public static Slot slotNCmpr_in;
    public static Slot slotNCmpr_setpoint;
    public static Slot slotNCmpr_CutInOffset;
    public static Slot slotNCmpr_CutOutOffset;
    public static Slot slotNCmpr_out;

    public static Slot slotOffset_out;
    public static Slot slotOffset_in;
    public static Slot slotOffset_scale;
    public static Slot slotOffset_offset;

    public static Slot slotPWM_enable;
    public static Slot slotPWM_out;
    public static Slot slotPWM_dutyCycle;
    public static Slot slotPWM_period;

    public static Slot slotPushButton_out;
    public static Slot slotPushButton_in;
    public static Slot slotPushButton_triggerPeriod;
    public static Slot slotPushButton_trigger;

    public static Slot slotSaveApp_saveFrequency;

    public static Slot slotminOnOff_out;
    public static Slot slotminOnOff_in;
    public static Slot slotminOnOff_timer;
    public static Slot slotminOnOff_minOnTime;
    public static Slot slotminOnOff_minOffTime;

    public static Slot slotrebootApp_in;
    public static Slot slotrebootApp_holdtime;
    public static Slot slotrebootApp_lastIn;

    public static Slot slotrestrtApp_in;
    public static Slot slotrestrtApp_holdtime;
    public static Slot slotrestrtApp_lastIn;

    public static Slot slottickTockF_out;
    public static Slot slottickTockF_period;
    public static Slot slottickTockF_in;

    /**
     * Components test slot.name == strN, which compares identity, so a slot's name must be the
     * very StrRef returned here and not merely equal text. For example, PWM.changed checks str10
     * for enable and str11 or str12 for dutyCycle or period, while FloatTotalizer uses str7, str8
     * and str9. BooleanSelect and DiscTotalizer define no changed handler and use none of these
     * constants.
     */
    public static StrRef str2 = VmUtil.strConst("enabled");
    public static StrRef str10 = VmUtil.strConst("enable");
    public static StrRef str12 = VmUtil.strConst("period");
    public static StrRef str8 = VmUtil.strConst("in");
    public static StrRef str11 = VmUtil.strConst("dutyCycle");
    public static StrRef str4 = VmUtil.strConst("commandLowLimit");
    public static StrRef str0 = VmUtil.strConst("feedback");
    public static StrRef str5 = VmUtil.strConst("commandHighLimitVal");
    public static StrRef str3 = VmUtil.strConst("commandHighLimit");
    public static StrRef str1 = VmUtil.strConst("command");
    public static StrRef str9 = VmUtil.strConst("reset");
    public static StrRef str6 = VmUtil.strConst("commandLowLimitVal");
    public static StrRef str7 = VmUtil.strConst("timebase");
    public static StrRef str13 = VmUtil.strConst("out");

    //**************************************************************************
    // Test Cases
    //**************************************************************************
    static void initTests() {
        // This is called from the static block, so tests becomes an empty array before any caller
        // can read it; tests has no initializer of its own, so this assignment is not overwritten.
        tests = new String[]{
        };
    }

    public static String[] tests;
}
