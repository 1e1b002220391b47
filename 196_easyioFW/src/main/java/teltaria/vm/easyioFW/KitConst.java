package teltaria.vm.easyioFW;

/**
 * Holds the kit handle, the type and slot handles and the string constants of easyioFW.
 * initReflect assigns nothing, so kit and every Type and Slot handle here stay null once class
 * initialization ends. MotorControl and PriorityInt pass these handles to setInt, setBool and
 * changed.
 */
public class KitConst
{

////////////////////////////////////////////////////////////////
// ::: Class initialization
////////////////////////////////////////////////////////////////

static void initReflect(  )
{
}

////////////////////////////////////////////////////////////////
// ::: Kit
////////////////////////////////////////////////////////////////

/* easyioFW kit */
public static teltaria.vm.sys.Kit kit = null;

////////////////////////////////////////////////////////////////
// ::: Types
////////////////////////////////////////////////////////////////

/* easyioFW::Benchmark type id */
public static teltaria.vm.sys.Type typeBenchmark = null;

/* easyioFW::DO type id */
public static teltaria.vm.sys.Type typeDO = null;

/* easyioFW::EasyIOPlatform type id */
public static teltaria.vm.sys.Type typeEasyIOPlatform = null;

/* easyioFW::IPConfig type id */
public static teltaria.vm.sys.Type typeIPConfig = null;

/* easyioFW::MotorControl type id */
public static teltaria.vm.sys.Type typeMotorControl = null;

/* easyioFW::PressureSensor type id */
public static teltaria.vm.sys.Type typePressureSensor = null;

/* easyioFW::PriorityInt type id */
public static teltaria.vm.sys.Type typePriorityInt = null;

/* easyioFW::UI type id */
public static teltaria.vm.sys.Type typeUI = null;

/* easyioFW::UO type id */
public static teltaria.vm.sys.Type typeUO = null;

////////////////////////////////////////////////////////////////
// ::: Slots
////////////////////////////////////////////////////////////////

/* easyioFW::Benchmark.cyclePerSecond slot id */
public static teltaria.vm.sys.Slot slotBenchmark_cyclePerSecond = null;

/* easyioFW::DO.channel slot id */
public static teltaria.vm.sys.Slot slotDO_channel = null;

/* easyioFW::DO.out slot id */
public static teltaria.vm.sys.Slot slotDO_out = null;

/* easyioFW::DO.in slot id */
public static teltaria.vm.sys.Slot slotDO_in = null;

/* easyioFW::EasyIOPlatform.macAddress slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_macAddress = null;

/* easyioFW::EasyIOPlatform.serialNo slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_serialNo = null;

/* easyioFW::EasyIOPlatform.hostId slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_hostId = null;

/* easyioFW::EasyIOPlatform.Version slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_Version = null;

/* easyioFW::EasyIOPlatform.autoSaveInterval slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_autoSaveInterval = null;

/* easyioFW::EasyIOPlatform.recoveryMode slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_recoveryMode = null;

/* easyioFW::EasyIOPlatform.SignalStrength slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_SignalStrength = null;

/* easyioFW::EasyIOPlatform.runTimeHour slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_runTimeHour = null;

/* easyioFW::EasyIOPlatform.runTimeMins slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_runTimeMins = null;

/* easyioFW::EasyIOPlatform.stpAlarm slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_stpAlarm = null;

/* easyioFW::EasyIOPlatform.stpAlarmCount slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_stpAlarmCount = null;

/* easyioFW::EasyIOPlatform.restart slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_restart = null;

/* easyioFW::EasyIOPlatform.reboot slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_reboot = null;

/* easyioFW::EasyIOPlatform.clearStpAlarm slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_clearStpAlarm = null;

/* easyioFW::EasyIOPlatform.clearStpAlarmCount slot id */
public static teltaria.vm.sys.Slot slotEasyIOPlatform_clearStpAlarmCount = null;

/* easyioFW::IPConfig.IpAddress slot id */
public static teltaria.vm.sys.Slot slotIPConfig_IpAddress = null;

/* easyioFW::IPConfig.SubnetMask slot id */
public static teltaria.vm.sys.Slot slotIPConfig_SubnetMask = null;

/* easyioFW::MotorControl.status slot id */
public static teltaria.vm.sys.Slot slotMotorControl_status = null;

/* easyioFW::MotorControl.in slot id */
public static teltaria.vm.sys.Slot slotMotorControl_in = null;

/* easyioFW::MotorControl.direction slot id */
public static teltaria.vm.sys.Slot slotMotorControl_direction = null;

/* easyioFW::PressureSensor.unitType slot id */
public static teltaria.vm.sys.Slot slotPressureSensor_unitType = null;

/* easyioFW::PressureSensor.out slot id */
public static teltaria.vm.sys.Slot slotPressureSensor_out = null;

/* easyioFW::PriorityInt.out slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_out = null;

/* easyioFW::PriorityInt.ovr slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_ovr = null;

/* easyioFW::PriorityInt.level slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_level = null;

/* easyioFW::PriorityInt.in1 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in1 = null;

/* easyioFW::PriorityInt.in2 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in2 = null;

/* easyioFW::PriorityInt.in3 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in3 = null;

/* easyioFW::PriorityInt.in4 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in4 = null;

/* easyioFW::PriorityInt.in5 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in5 = null;

/* easyioFW::PriorityInt.in6 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in6 = null;

/* easyioFW::PriorityInt.in7 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in7 = null;

/* easyioFW::PriorityInt.in8 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in8 = null;

/* easyioFW::PriorityInt.in9 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in9 = null;

/* easyioFW::PriorityInt.in10 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in10 = null;

/* easyioFW::PriorityInt.in11 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in11 = null;

/* easyioFW::PriorityInt.in12 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in12 = null;

/* easyioFW::PriorityInt.in13 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in13 = null;

/* easyioFW::PriorityInt.in14 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in14 = null;

/* easyioFW::PriorityInt.in15 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in15 = null;

/* easyioFW::PriorityInt.in16 slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_in16 = null;

/* easyioFW::PriorityInt.fallback slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_fallback = null;

/* easyioFW::PriorityInt.delay slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_delay = null;

/* easyioFW::PriorityInt.Emergency slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_Emergency = null;

/* easyioFW::PriorityInt.EmergencyAuto slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_EmergencyAuto = null;

/* easyioFW::PriorityInt.Override slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_Override = null;

/* easyioFW::PriorityInt.OverrideAuto slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_OverrideAuto = null;

/* easyioFW::PriorityInt.Set slot id */
public static teltaria.vm.sys.Slot slotPriorityInt_Set = null;

/* easyioFW::UI.channel slot id */
public static teltaria.vm.sys.Slot slotUI_channel = null;

/* easyioFW::UI.inputType slot id */
public static teltaria.vm.sys.Slot slotUI_inputType = null;

/* easyioFW::UI.out slot id */
public static teltaria.vm.sys.Slot slotUI_out = null;

/* easyioFW::UI.digitalOut slot id */
public static teltaria.vm.sys.Slot slotUI_digitalOut = null;

/* easyioFW::UI.pulseOut slot id */
public static teltaria.vm.sys.Slot slotUI_pulseOut = null;

/* easyioFW::UI.scaling slot id */
public static teltaria.vm.sys.Slot slotUI_scaling = null;

/* easyioFW::UI.offset slot id */
public static teltaria.vm.sys.Slot slotUI_offset = null;

/* easyioFW::UI.resetPulse slot id */
public static teltaria.vm.sys.Slot slotUI_resetPulse = null;

/* easyioFW::UI.reset slot id */
public static teltaria.vm.sys.Slot slotUI_reset = null;

/* easyioFW::UI.setOffset slot id */
public static teltaria.vm.sys.Slot slotUI_setOffset = null;

/* easyioFW::UO.channel slot id */
public static teltaria.vm.sys.Slot slotUO_channel = null;

/* easyioFW::UO.outputType slot id */
public static teltaria.vm.sys.Slot slotUO_outputType = null;

/* easyioFW::UO.out slot id */
public static teltaria.vm.sys.Slot slotUO_out = null;

/* easyioFW::UO.in slot id */
public static teltaria.vm.sys.Slot slotUO_in = null;

/* easyioFW::UO.scaling slot id */
public static teltaria.vm.sys.Slot slotUO_scaling = null;

/* easyioFW::UO.offset slot id */
public static teltaria.vm.sys.Slot slotUO_offset = null;

////////////////////////////////////////////////////////////////
// ::: Resources
////////////////////////////////////////////////////////////////

/* easyioFW::PriorityInt level str const #0 */
public static teltaria.vm.StrRef str25 = teltaria.vm.VmUtil.strConst("");

/* easyioFW::PriorityInt level str const #1 */
public static teltaria.vm.StrRef str9 = teltaria.vm.VmUtil.strConst("@1");

/**
 * The strN numbers do not follow file order. No field here refers to another, so reordering these
 * declarations changes no value.
 */
public static teltaria.vm.StrRef str5 = teltaria.vm.VmUtil.strConst("Error -30003");

/* easyioFW::PriorityInt level str const #2 */
public static teltaria.vm.StrRef str10 = teltaria.vm.VmUtil.strConst("@2");

/* easyioFW::PriorityInt level str const #3 */
public static teltaria.vm.StrRef str11 = teltaria.vm.VmUtil.strConst("@3");

/* easyioFW::PriorityInt level str const #4 */
public static teltaria.vm.StrRef str12 = teltaria.vm.VmUtil.strConst("@4");

/**
 * Ends with a colon and a space, and any text appended to it starts after that space.
 */
public static teltaria.vm.StrRef str1 = teltaria.vm.VmUtil.strConst("UTC Offset : ");

/* easyioFW::PriorityInt level str const #5 */
public static teltaria.vm.StrRef str13 = teltaria.vm.VmUtil.strConst("@5");

/* easyioFW::MotorControl direction slot name */
public static teltaria.vm.StrRef str8 = teltaria.vm.VmUtil.strConst("direction");

/* easyioFW::PriorityInt level str const #6 */
public static teltaria.vm.StrRef str14 = teltaria.vm.VmUtil.strConst("@6");

/* easyioFW::PriorityInt level str const #7 */
public static teltaria.vm.StrRef str15 = teltaria.vm.VmUtil.strConst("@7");

/* easyioFW::PriorityInt level str const #8 */
public static teltaria.vm.StrRef str16 = teltaria.vm.VmUtil.strConst("@8");

/* easyioFW::PriorityInt level str const #9 */
public static teltaria.vm.StrRef str17 = teltaria.vm.VmUtil.strConst("@9");

/**
 * Same text as the EasyIOPlatform.recoveryMode slot name. Code that compares names with ==, as
 * MotorControl.changed does, matches only the identical StrRef object, so equal text held in a
 * separate constant would not match.
 */
public static teltaria.vm.StrRef str0 = teltaria.vm.VmUtil.strConst("recoveryMode");

/* easyioFW::PriorityInt level str const #10 */
public static teltaria.vm.StrRef str18 = teltaria.vm.VmUtil.strConst("@10");

/**
 * Same text as the offset slot names of UI and UO; the == identity rule noted for str0 applies
 * here too.
 */
public static teltaria.vm.StrRef str27 = teltaria.vm.VmUtil.strConst("offset");

/* easyioFW::PriorityInt level str const #16 */
public static teltaria.vm.StrRef str24 = teltaria.vm.VmUtil.strConst("@16");

/* easyioFW::PriorityInt level str const #15 */
public static teltaria.vm.StrRef str23 = teltaria.vm.VmUtil.strConst("@15");

/* easyioFW::PriorityInt level str const #12 */
public static teltaria.vm.StrRef str20 = teltaria.vm.VmUtil.strConst("@12");

/* easyioFW::PriorityInt level str const #11 */
public static teltaria.vm.StrRef str19 = teltaria.vm.VmUtil.strConst("@11");

/* easyioFW::PriorityInt level str const #14 */
public static teltaria.vm.StrRef str22 = teltaria.vm.VmUtil.strConst("@14");

/**
 * A separate constant from str3. str3 starts with this same text, but editing one leaves the other
 * unchanged.
 */
public static teltaria.vm.StrRef str2 = teltaria.vm.VmUtil.strConst("Opensource Platform");

/* easyioFW::PriorityInt level str const #13 */
public static teltaria.vm.StrRef str21 = teltaria.vm.VmUtil.strConst("@13");

/* easyioFW::MotorControl in slot name, PriorityInt input slot prefix */
public static teltaria.vm.StrRef str7 = teltaria.vm.VmUtil.strConst("in");

/**
 * Like str1, this ends with a colon and a space.
 */
public static teltaria.vm.StrRef str3 = teltaria.vm.VmUtil.strConst("Opensource Platform Version : ");

public static teltaria.vm.StrRef str6 = teltaria.vm.VmUtil.strConst("br-lan");

/**
 * Same text as the UI.resetPulse slot name.
 */
public static teltaria.vm.StrRef str26 = teltaria.vm.VmUtil.strConst("resetPulse");

/**
 * Paired with str2; the two differ only in their first word.
 */
public static teltaria.vm.StrRef str4 = teltaria.vm.VmUtil.strConst("Closedsource Platform");

////////////////////////////////////////////////////////////////
// ::: Tests
////////////////////////////////////////////////////////////////

static void initTests()
{
  // Registers no tests. The array is empty rather than null, so code that iterates it sees zero
  // entries.
  tests = new String[]
  {
  };
}

/**
 * Has no initializer, so nothing resets it after the static block. It is null until initTests runs
 * there.
 */
public static String[] tests;

/**
 * This block comes after every field, and Java runs static initializers in textual order. All
 * field initializers, including each strConst call, therefore run before it.
 */
static
{
  initReflect();
  initTests();
}

}
