/*
 * Holds the shared static handles for this kit's components: the kit and Type references, a Slot
 * reference for each component property, the StrRef name constants the components compare against,
 * and a tests array. Loading the class runs initReflect and then initTests from the static block.
 * initReflect's body is empty, so this class assigns no kit, Type or Slot value itself, and kit
 * and the types start as null. Components such as DemuxIOD4, EnumRobust and LastValue copy their
 * type in _iInit and pass these Slot fields to setFloat, setInt and setBool.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
    /**
     * Static initializers run in textual order, so this block runs before every field initializer
     * below. A value it stored in kit, in a type or in a str constant would then be overwritten by
     * that field's own initializer. Fields without an initializer, such as the Slot fields and
     * tests, keep whatever the block sets.
     */
    static
    {
        initReflect();
        initTests();
    }

    /**
     * The body is empty, so no kit, type or slot is looked up here.
     */
    static void initReflect()
    {
    }

    public static Kit kit = null;
    /**
     * There is one Type per component, and each component's _iInit copies its entry into its own
     * type field, so a component set up while its entry is null gets a null type.
     */
    public static Type typeCmprDiff = null;
    public static Type typeDemuxIOD4 = null;
    public static Type typeEnumRobust = null;
    public static Type typeLastValue = null;
    public static Type typePID = null;
    public static Type typePIDPreProcessor = null;
    /**
     * Slot handles are grouped by component and named slot<Component>_<property>; they have no
     * initializer and nothing in this class sets them.
     */
    public static Slot slotCmprDiff_out;
    public static Slot slotCmprDiff_func;
    public static Slot slotCmprDiff_x;
    public static Slot slotCmprDiff_y;
    public static Slot slotCmprDiff_diff;
    /**
     * DemuxIOD4 passes only slotDemuxIOD4_out to setFloat.
     */
    public static Slot slotDemuxIOD4_D1;
    public static Slot slotDemuxIOD4_D2;
    public static Slot slotDemuxIOD4_D3;
    public static Slot slotDemuxIOD4_D4;
    public static Slot slotDemuxIOD4_out;
    public static Slot slotDemuxIOD4_tableRow00;
    public static Slot slotDemuxIOD4_tableRow01;
    public static Slot slotDemuxIOD4_tableRow02;
    public static Slot slotDemuxIOD4_tableRow03;
    public static Slot slotDemuxIOD4_tableRow04;
    public static Slot slotDemuxIOD4_tableRow05;
    public static Slot slotDemuxIOD4_tableRow06;
    public static Slot slotDemuxIOD4_tableRow07;
    public static Slot slotDemuxIOD4_tableRow08;
    public static Slot slotDemuxIOD4_tableRow09;
    public static Slot slotDemuxIOD4_tableRow10;
    public static Slot slotDemuxIOD4_tableRow11;
    public static Slot slotDemuxIOD4_tableRow12;
    public static Slot slotDemuxIOD4_tableRow13;
    public static Slot slotDemuxIOD4_tableRow14;
    public static Slot slotDemuxIOD4_tableRow15;
    /**
     * EnumRobust writes both in, to reset it, and out.
     */
    public static Slot slotEnumRobust_StateText;
    public static Slot slotEnumRobust_in;
    public static Slot slotEnumRobust_out;
    /**
     * LastValue writes only the three Out slots, through setFloat, setBool and setInt.
     */
    public static Slot slotLastValue_FloatOut;
    public static Slot slotLastValue_BoolOut;
    public static Slot slotLastValue_IntOut;
    public static Slot slotLastValue_FloatIn;
    public static Slot slotLastValue_BoolIn;
    public static Slot slotLastValue_IntIn;
    public static Slot slotPID_PidStatus;
    public static Slot slotPID_PresentValue;
    public static Slot slotPID_Error;
    public static Slot slotPID_SatStatus;
    public static Slot slotPID_Effort_ABS_EWMA;
    public static Slot slotPID_Error_ABS_EWMA;
    public static Slot slotPID_ErrorEWMA;
    public static Slot slotPID_PresentValueEWMA;
    public static Slot slotPID_ExecutionCount;
    public static Slot slotPID_PracStatus;
    public static Slot slotPID_EffPropBand;
    public static Slot slotPID_EffIntegralTime;
    public static Slot slotPID_ProcessVariable;
    public static Slot slotPID_Setpoint;
    public static Slot slotPID_MinTuneBand;
    public static Slot slotPID_StartupValue;
    public static Slot slotPID_LowLimit;
    public static Slot slotPID_HighLimit;
    public static Slot slotPID_Offset;
    public static Slot slotPID_DirectActing;
    public static Slot slotPID_AdaptiveTuning;
    public static Slot slotPID_ProcessRange;
    public static Slot slotPID_TimeConstant;
    public static Slot slotPID_DeadTime;
    public static Slot slotPID_PropBand;
    public static Slot slotPID_IntegralTime;
    public static Slot slotPID_DerivativeTime;
    public static Slot slotPID_Deadband;
    public static Slot slotPID_SatTime;
    public static Slot slotPID_Interval;
    public static Slot slotPID_Enable;
    public static Slot slotPID_ResetTuning;
    public static Slot slotPID_ManualTuning;
    public static Slot slotPID_ActualPeriod;
    public static Slot slotPIDPreProcessor_ProcessID;
    public static Slot slotPIDPreProcessor_Unit;
    public static Slot slotPIDPreProcessor_StandardTuning;
    public static Slot slotPIDPreProcessor_ProcessRange;
    public static Slot slotPIDPreProcessor_TimeConstant;
    public static Slot slotPIDPreProcessor_ProcessDeadTime;
    public static Slot slotPIDPreProcessor_ProportionalBand;
    public static Slot slotPIDPreProcessor_IntegralTime;
    public static Slot slotPIDPreProcessor_Interval;
    public static Slot slotPIDPreProcessor_SaturationTime;
    public static Slot slotPIDPreProcessor_EffProcessRange;
    public static Slot slotPIDPreProcessor_EffTimeConstant;
    public static Slot slotPIDPreProcessor_EffProcessDeadTime;
    public static Slot slotPIDPreProcessor_EffProportionalBand;
    public static Slot slotPIDPreProcessor_EffIntegralTime;
    public static Slot slotPIDPreProcessor_EffSaturationTime;
    public static Slot slotPIDPreProcessor_EffPeriod;
    public static Slot slotPIDPreProcessor_MinimumTuneBand;
    
    /**
     * Each constant is created once through VmUtil.strConst, and the numbers do not follow the
     * order of declaration. DemuxIOD4 and EnumRobust compare slot names to these constants with ==
     * and !=, so a match depends on the slot name being this same StrRef object, not just on equal
     * text.
     */
    public static StrRef str5 = VmUtil.strConst("StateText");
    public static StrRef str22 = VmUtil.strConst("Interval");  
    public static StrRef str3 = VmUtil.strConst("diff");
    public static StrRef str8 = VmUtil.strConst("Setpoint");
    /**
     * str0 to str22 match property names, while str23 to str38 hold message text, most of it
     * ending in a newline.
     */
    public static StrRef str23 =  VmUtil.strConst("Run PID inputs change \n");
    public static StrRef str13 = VmUtil.strConst("Offset");
    public static StrRef str32 = VmUtil.strConst("Manual Tuning \n");
    public static StrRef str11 = VmUtil.strConst("LowLimit");
    public static StrRef str35 = VmUtil.strConst(" \n");
    public static StrRef str34 = VmUtil.strConst("Filtered Process Var   :  ");
    public static StrRef str15 = VmUtil.strConst("TimeConstant");
    public static StrRef str30 = VmUtil.strConst("primitiveRel   :  Input Out Of Range || pidDerivativeTime < (10.0 * pidPeriod) \n");
    public static StrRef str2 = VmUtil.strConst("func");
    public static StrRef str14 = VmUtil.strConst("ProcessRange");
    public static StrRef str33 = VmUtil.strConst("FirstExecution Or FirstExecutionAfterEnable \n"); 
    public static StrRef str16 = VmUtil.strConst("DeadTime");
    public static StrRef str12 = VmUtil.strConst("HighLimit");
    public static StrRef str7 = VmUtil.strConst("ProcessVariable");
    public static StrRef str26 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||   pidMinTuneBand < (0.01 * pidProcessRange)   \n");
    public static StrRef str28 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  \n"); 
    public static StrRef str31 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  pidHighLimit < pidLowLimit \n");
    public static StrRef str9 = VmUtil.strConst("MinTuneBand");
    public static StrRef str18 = VmUtil.strConst("IntegralTime");
    public static StrRef str20 = VmUtil.strConst("Deadband");
    public static StrRef str24 = VmUtil.strConst("Do not  RUN PID\n");
    public static StrRef str36 = VmUtil.strConst("PID PRAC status : ");
    public static StrRef str38 = VmUtil.strConst("End Block 6 \n");
    /**
     * A change to the slot with this name, or to str5 ("StateText"), starts EnumRobust's range
     * check.
     */
    public static StrRef str6 = VmUtil.strConst("in");
    public static StrRef str19 = VmUtil.strConst("DerivativeTime");
    public static StrRef str10 = VmUtil.strConst("StartupValue");
    public static StrRef str25 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||   pidProcessRange <= 0.0   \n");
    public static StrRef str37 = VmUtil.strConst("tune_band  == 0.95 \n"); 
    public static StrRef str27 = VmUtil.strConst("primitiveRel   :  Input Unreliable  || pidProcessVariable == Null \n");
    public static StrRef str29 = VmUtil.strConst("primitiveRel   :  Input Out Of Range ||  pidSatTime <= pidPeriod\n");
    public static StrRef str21 = VmUtil.strConst("SatTime");
    public static StrRef str1 = VmUtil.strConst("y");
    /**
     * DemuxIOD4 does not pick a row again when the changed slot carries this name.
     */
    public static StrRef str4 = VmUtil.strConst("out");  
    public static StrRef str0 = VmUtil.strConst("x");
    public static StrRef str17 = VmUtil.strConst("PropBand");
    
    /**
     * Replaces tests with an empty array, so the kit exposes zero entries.
     */
    static void initTests()
    {
        tests = new String[0];
    }

    /**
     * The field has no initializer, so the array set by initTests during the static block is kept.
     */
    public static String tests[];
}
