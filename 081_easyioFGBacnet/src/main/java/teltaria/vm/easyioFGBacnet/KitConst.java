/*
 * Gathers the constants a BACnet kit shares. Text constants are built through VmUtil.strConst, and
 * there is a Type or Slot handle field for each object type and each of its members, the handles
 * declared without initializers. When the class loads, Java runs the static field initializers and
 * the static block in textual order. So every string constant already exists when the block at the
 * end calls initReflect, which hands KitConst.class to VmUtil.initReflect, and then initTests,
 * which sets tests to an empty array. All fields are public, static and not final, so other
 * classes read them directly and nothing here stops one from being reassigned.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static and there are no instance fields, so the class only holds values; Java
 * still supplies a default public constructor, but an instance would carry no state of its own.
 */
public class KitConst
{
  /**
   * Within this class it is called only from the static block, so it runs once per class
   * initialization; a second call would pass the same class literal to VmUtil.initReflect again,
   * and what that does is decided there.
   */
  static void initReflect() {
    VmUtil.initReflect(KitConst.class);
  }
  
  /**
   * Each constant is built once while the class initializes, from a fixed literal. The number in a
   * name does not follow line order (str5 is declared first, str0 far below it, str173 last), so a
   * constant is found by its name, and a new one needs an unused number rather than the one after
   * its neighbour.
   */
  public static StrRef str5 = VmUtil.strConst("");
  /**
   * Pairs with str8, "Instance Number is occupied": this text is for a number that is rejected as
   * such, that one for a number already taken, so code reporting either case picks the constant
   * that matches it.
   */
  public static StrRef str7 = VmUtil.strConst("Invalid Instance Number");
  public static StrRef str142 = VmUtil.strConst("specified is currently not writable");
  
  public static StrRef str84 = VmUtil.strConst("Week ");
  /**
   * The version prefixes str66 "V1.", str172 "V2." and str171 "V3." each end in a dot, so whatever
   * is appended reads as the rest of a dotted version; the baud-rate message str169 names the same
   * V3 form in plain text.
   */
  public static StrRef str172 = VmUtil.strConst("V2.");
  /**
   * This and the other log prefixes str154 to str157 end in " : ", so a value appended straight
   * after reads as label then value; str157 followed by a device id of 1234 gives "Read deviceId :
   * 1234".
   */
  public static StrRef str170 = VmUtil.strConst("setDatabaseRev : ");
  /**
   * Several load failures are separate texts with slightly different wording (str132 and str167
   * say "share memory", str130 and str162 say "shared memory", str128 starts with a type name), so
   * editing one leaves the others unchanged.
   */
  public static StrRef str132 = VmUtil.strConst("Failed to load share memory");
  public static StrRef str157 = VmUtil.strConst("Read deviceId : ");
  public static StrRef str99 = VmUtil.strConst("Odd Month");
  /**
   * A lone newline; str113 "Exception Schedule\n" already ends in one, so appending str75 right
   * after it would leave an empty line.
   */
  public static StrRef str75 = VmUtil.strConst("\n");
  public static StrRef str166 = VmUtil.strConst("Unable to open Bacnet IP socket");
  /**
   * Of the event labels, str74 "Event : Entry " ends in a space for a following entry value and
   * str112 "Event : " is the bare label, while str72 is the whole text for the no-event case and
   * expects nothing after it.
   */
  public static StrRef str74 = VmUtil.strConst("Event : Entry ");
  /**
   * The accepted range is written into the text as literals. The instance-range messages str31,
   * str73, str110, str111, str120, str122 and str124 each carry their own bounds, from 0 to 7 up
   * to 0 to 127, and none of them follows a change to a range check made elsewhere.
   */
  public static StrRef str111 = VmUtil.strConst("Invalid instanceNumber, valid range from 16 to 31");
  /**
   * str129 and str131 spell the type names typeBACnetClientNETwork and typeBACnetClientDevices
   * exactly, including the mixed-case NETwork; renaming either type leaves these messages on the
   * old name.
   */
  public static StrRef str129 = VmUtil.strConst("Illegal Parent! BACnetClientNETwork not available");
  public static StrRef str141 = VmUtil.strConst("array index is out of range");
  public static StrRef str154 = VmUtil.strConst("Write deviceId : ");
  /**
   * The day names are numbered in week order from str101 Monday to str107 Sunday even though they
   * are declared out of order, so the numbers, not the lines, carry that sequence.
   */
  public static StrRef str104 = VmUtil.strConst("Thursday");
  public static StrRef str158 = VmUtil.strConst("Error Code - ");
  public static StrRef str146 = VmUtil.strConst("value out of range");
  public static StrRef str127 = VmUtil.strConst("relinquishDef");
  /**
   * Each out-of-range message from str50 to str54 is a limit name followed by " out of range";
   * str50 repeats str42 "maxAvExp", a name that is also a member of typeBACServerNetwork as
   * slotBACServerNetwork_maxAvExp.
   */
  public static StrRef str50 = VmUtil.strConst("maxAvExp out of range");
  /**
   * Calendar phrase pieces ending in ", " (str80, str82, str83, str115) continue into more text,
   * while str86 "Any Month" and str85 "Any Day Of Week " stop without a comma; choosing str80 over
   * str86, or str115 over str85, decides whether a comma follows.
   */
  public static StrRef str82 = VmUtil.strConst("Any Week, ");
  /**
   * Month names run from str87 for January to str98 for December in calendar order, so month m
   * from 1 to 12 has number 86 + m; the texts are not all three letters long (str93 "July", str95
   * "Sept").
   */
  public static StrRef str95 = VmUtil.strConst("Sept");
  public static StrRef str77 = VmUtil.strConst("**");
  public static StrRef str83 = VmUtil.strConst("Last 7 days of the month, ");
  public static StrRef str68 = VmUtil.strConst("faultCause");
  /**
   * One of several short separators kept as separate constants (str70 space, str81 comma and
   * space, str78 slash, str79 dash, str109 colon), so changing one of them changes no other.
   */
  public static StrRef str70 = VmUtil.strConst(" ");
  public static StrRef str35 = VmUtil.strConst("maxState");
  /**
   * str2, str3 and str56 all name BACServerNetwork and cover three distinct cases, not available,
   * not ready and already existing; the name matches typeBACServerNetwork below.
   */
  public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");
  public static StrRef str171 = VmUtil.strConst("V3.");
  public static StrRef str46 = VmUtil.strConst("maxSchBExp");
  public static StrRef str49 = VmUtil.strConst("DefaultServerName");
  public static StrRef str145 = VmUtil.strConst("duplicate object id");
  public static StrRef str96 = VmUtil.strConst("Oct");
  public static StrRef str81 = VmUtil.strConst(", ");
  public static StrRef str40 = VmUtil.strConst("serverName");
  public static StrRef str78 = VmUtil.strConst("/");
  public static StrRef str79 = VmUtil.strConst("-");
  public static StrRef str1 = VmUtil.strConst("BACnetService not available");
  public static StrRef str69 = VmUtil.strConst("0");
  public static StrRef str147 = VmUtil.strConst("not enough spzce to store new value");
  public static StrRef str54 = VmUtil.strConst("maxSchBExp out of range");
  public static StrRef str90 = VmUtil.strConst("Apr");
  public static StrRef str102 = VmUtil.strConst("Tuesday");
  public static StrRef str139 = VmUtil.strConst("specified property doesn't exist");
  public static StrRef str135 = VmUtil.strConst("Status update failed");
  public static StrRef str109 = VmUtil.strConst(":");
  public static StrRef str61 = VmUtil.strConst("Platform not supported, only available in FG+ and FS series");
  /**
   * The conflict message names the IP and MSTP network numbers, which are held by
   * slotBACnetClientNETwork_ipNetNum and slotBACnetClientNETwork_mstpNetNum, in the same order.
   */
  public static StrRef str161 = VmUtil.strConst("IP Network Number and MSTP Network Number conflicted");
  /**
   * Labels such as str62 "Trend Log ", str32 "Analog Value ", str33 "Binary Value ", str38
   * "MultiState Value " and str114 "Calendar " end in a space, so a number appended directly stays
   * apart; str62 followed by 3 gives "Trend Log 3".
   */
  public static StrRef str62 = VmUtil.strConst("Trend Log ");
  public static StrRef str53 = VmUtil.strConst("maxSchAExp out of range");
  public static StrRef str160 = VmUtil.strConst("Datalink down");
  public static StrRef str152 = VmUtil.strConst("maxWriteTime");
  public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");
  public static StrRef str124 = VmUtil.strConst("Invalid instanceNumber, valid range from 64 to 67");
  /**
   * str116 and str117 differ only by the " (Inactive)" suffix and are two independent constants,
   * so the shorter one is not derived from the longer.
   */
  public static StrRef str117 = VmUtil.strConst("Schedule Default (Inactive)");
  /**
   * The text matches the objName member of the point, trend log, calendar and schedule types; as
   * with the other member-name strings here, nothing links the literal to the slot, so a rename
   * must change both.
   */
  public static StrRef str0 = VmUtil.strConst("objName");
  public static StrRef str86 = VmUtil.strConst("Any Month");
  public static StrRef str39 = VmUtil.strConst("objectId");
  public static StrRef str73 = VmUtil.strConst("Invalid instanceNumber, valid range from 0 to 7");
  public static StrRef str98 = VmUtil.strConst("Dec");
  public static StrRef str151 = VmUtil.strConst("slaveMac");
  /**
   * str168 is the general baud-rate message, and str169 names 768000 and 1152000 as rates for V3
   * only; both are fixed text, independent of the slot slotBACnetService_mstpBaudRate.
   */
  public static StrRef str169 = VmUtil.strConst("Invalid Baud Rate - 768000 and 1152000 for V3 ONLY");
  public static StrRef str60 = VmUtil.strConst("stopIfFull");
  public static StrRef str85 = VmUtil.strConst("Any Day Of Week ");
  public static StrRef str88 = VmUtil.strConst("Feb");
  public static StrRef str131 = VmUtil.strConst("Illegal Parent! BACnetClientDevices not available");
  /**
   * str67, str108, str119, str121 and str123 share one sentence pattern, each naming one of the
   * calendar or schedule types whose Type fields are declared below.
   */
  public static StrRef str123 = VmUtil.strConst("BACSvrSchUnsigned object is supported in FG+ or Newer only");
  public static StrRef str168 = VmUtil.strConst("Invalid Baud Rate");
  public static StrRef str6 = VmUtil.strConst("Not supported for current platform");
  public static StrRef str144 = VmUtil.strConst("duplicate name");
  public static StrRef str163 = VmUtil.strConst("easyio.config");
  /**
   * str9 to str24 spell "in1" to "in16" in order, so input n has number n + 8 (in15 is str23, as
   * here); str25 is the bare "in", which matches the single slot of the three trend input types.
   */
  public static StrRef str23 = VmUtil.strConst("in15");
  public static StrRef str148 = VmUtil.strConst("datatype not supported");
  public static StrRef str22 = VmUtil.strConst("in14");
  public static StrRef str24 = VmUtil.strConst("in16");
  public static StrRef str76 = VmUtil.strConst("Period : ");
  public static StrRef str19 = VmUtil.strConst("in11");
  public static StrRef str93 = VmUtil.strConst("July");
  public static StrRef str38 = VmUtil.strConst("MultiState Value ");
  public static StrRef str18 = VmUtil.strConst("in10");
  public static StrRef str21 = VmUtil.strConst("in13");
  public static StrRef str58 = VmUtil.strConst("Server Name error");
  public static StrRef str20 = VmUtil.strConst("in12");
  public static StrRef str65 = VmUtil.strConst("BACServerMSV");
  public static StrRef str92 = VmUtil.strConst("Jun");
  public static StrRef str136 = VmUtil.strConst("sending queue full");
  public static StrRef str128 = VmUtil.strConst("BACnetClientDevices failed to load share memory");
  public static StrRef str44 = VmUtil.strConst("maxCalExp");
  public static StrRef str42 = VmUtil.strConst("maxAvExp");
  public static StrRef str27 = VmUtil.strConst("enable");
  public static StrRef str164 = VmUtil.strConst("PrimaryNetwork");
  public static StrRef str162 = VmUtil.strConst("BACnetService failed to load shared memory");
  public static StrRef str150 = VmUtil.strConst("datalink");
  public static StrRef str101 = VmUtil.strConst("Monday");
  public static StrRef str72 = VmUtil.strConst("Event : No Event");
  public static StrRef str115 = VmUtil.strConst("Any Day Of Week, ");
  public static StrRef str103 = VmUtil.strConst("Wednesday");
  /**
   * str138 to str148 form one unbroken run of failure reasons for a request: missing object,
   * missing property, not an array, index out of range, not writable, wrong datatype, duplicate
   * name, duplicate id, value out of range, no room and unsupported datatype.
   */
  public static StrRef str138 = VmUtil.strConst("specified object doesn't exist");
  /**
   * str4 and str160 "Datalink down" both report the datalink side, and str150 "datalink" matches
   * the member slotBACnetClientDevices_datalink.
   */
  public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");
  public static StrRef str57 = VmUtil.strConst("Object ID error");
  public static StrRef str153 = VmUtil.strConst("pollCycleRestTime");
  public static StrRef str149 = VmUtil.strConst("deviceId");
  public static StrRef str48 = VmUtil.strConst("Only Supported version equal or later than b50a");
  public static StrRef str59 = VmUtil.strConst("logInterval");
  public static StrRef str51 = VmUtil.strConst("maxBvExp out of range");
  public static StrRef str133 = VmUtil.strConst("Invalid object id");
  public static StrRef str126 = VmUtil.strConst("index");
  public static StrRef str112 = VmUtil.strConst("Event : ");
  public static StrRef str47 = VmUtil.strConst("maxMsvExp");
  public static StrRef str55 = VmUtil.strConst("Error Code : ");
  /**
   * str37 "status", str68 "faultCause", str126 "index" and str27 "enable" match member names of
   * the trend log type, and str59 and str60 match its logInterval and stopIfFull.
   */
  public static StrRef str37 = VmUtil.strConst("status");
  public static StrRef str113 = VmUtil.strConst("Exception Schedule\n");
  public static StrRef str56 = VmUtil.strConst("BACServerNetwork already exists");
  /**
   * str125 matches the enableMaxWrite member of the client write types, and str127 "relinquishDef"
   * matches their short member name, whereas str28 holds the long form relinquishDefault used by
   * the server value types.
   */
  public static StrRef str125 = VmUtil.strConst("enableMaxWrite");
  public static StrRef str119 = VmUtil.strConst("BACSvrSchBool object is supported in FG+ or newer only");
  public static StrRef str26 = VmUtil.strConst("instanceNumber");
  public static StrRef str94 = VmUtil.strConst("Aug");
  public static StrRef str45 = VmUtil.strConst("maxSchAExp");
  public static StrRef str89 = VmUtil.strConst("Mac");
  public static StrRef str116 = VmUtil.strConst("Schedule Default");
  public static StrRef str87 = VmUtil.strConst("Jan");
  public static StrRef str167 = VmUtil.strConst("Unable to load share memory");
  public static StrRef str64 = VmUtil.strConst("BACServerAV");
  public static StrRef str32 = VmUtil.strConst("Analog Value ");
  public static StrRef str107 = VmUtil.strConst("Sunday");
  public static StrRef str114 = VmUtil.strConst("Calendar ");
  public static StrRef str33 = VmUtil.strConst("Binary Value ");
  public static StrRef str29 = VmUtil.strConst("outOfService");
  public static StrRef str43 = VmUtil.strConst("maxBvExp");
  public static StrRef str130 = VmUtil.strConst("BACnetClientNETwork failed to load shared memory");
  public static StrRef str122 = VmUtil.strConst("Invalid instanceNumber, valid range from 68 to 71");
  public static StrRef str120 = VmUtil.strConst("Invalid instanceNumber, valid range from 0 to 15");
  public static StrRef str30 = VmUtil.strConst("covIncrement");
  public static StrRef str159 = VmUtil.strConst("Invalid device id");
  public static StrRef str140 = VmUtil.strConst("the property is not an array");
  public static StrRef str134 = VmUtil.strConst("BACnetClientDevices fault");
  public static StrRef str106 = VmUtil.strConst("Saturday");
  public static StrRef str108 = VmUtil.strConst("BACSvrSchAnalog object is supported in FG+ or Newer only");
  public static StrRef str91 = VmUtil.strConst("May");
  public static StrRef str36 = VmUtil.strConst("stateText");
  public static StrRef str118 = VmUtil.strConst("Event Time : ");
  public static StrRef str143 = VmUtil.strConst("incorrect datatype");
  public static StrRef str63 = VmUtil.strConst("BACServerBV");
  public static StrRef str105 = VmUtil.strConst("Friday");
  public static StrRef str28 = VmUtil.strConst("relinquishDefault");
  /**
   * str135, str136 and str137 are separate communication failure texts that carry no code; codes
   * have their own prefixes, str55 "Error Code : " and str158 "Error Code - ", written two
   * different ways.
   */
  public static StrRef str137 = VmUtil.strConst("no reply from target device");
  public static StrRef str10 = VmUtil.strConst("in2");
  public static StrRef str9 = VmUtil.strConst("in1");
  public static StrRef str52 = VmUtil.strConst("maxCalExp out of range");
  public static StrRef str12 = VmUtil.strConst("in4");
  public static StrRef str11 = VmUtil.strConst("in3");
  public static StrRef str8 = VmUtil.strConst("Instance Number is occupied");
  public static StrRef str155 = VmUtil.strConst("Write deviceName : ");
  public static StrRef str121 = VmUtil.strConst("BACSvrSchEnumerated object is supported in FG+ or Newer only");
  public static StrRef str97 = VmUtil.strConst("Nov");
  public static StrRef str110 = VmUtil.strConst("Invalid instanceNumber, valid range from 32 to 63");
  public static StrRef str25 = VmUtil.strConst("in");
  public static StrRef str31 = VmUtil.strConst("Invalid instanceNumber, valid range from 0 to 127");
  public static StrRef str67 = VmUtil.strConst("BACSvrCalendar object is supported in FG+ or newer only");
  public static StrRef str100 = VmUtil.strConst("Even Month");
  public static StrRef str165 = VmUtil.strConst("wifi");
  public static StrRef str41 = VmUtil.strConst("commTimeout");
  /**
   * A complete zero time with both colons already in place, so it needs no str109 joined to it.
   */
  public static StrRef str71 = VmUtil.strConst("00:00:00");
  public static StrRef str80 = VmUtil.strConst("Any Month, ");
  public static StrRef str17 = VmUtil.strConst("in9");
  public static StrRef str66 = VmUtil.strConst("V1.");
  public static StrRef str156 = VmUtil.strConst("Update PollList : ");
  public static StrRef str13 = VmUtil.strConst("in5");
  public static StrRef str14 = VmUtil.strConst("in6");
  public static StrRef str15 = VmUtil.strConst("in7");
  public static StrRef str34 = VmUtil.strConst("out");
  public static StrRef str16 = VmUtil.strConst("in8");
  public static StrRef str173 = VmUtil.strConst("FG32/20");
  /**
   * Handle for this kit; initReflect fills it from the runtime's reflection.
   */
  public static Kit kit;
  /**
   * From here on, each Type field is followed by Slot fields named slot, then the type name, an
   * underscore and one member name. None has an initializer, so each stays null until assigned.
   * Keeping the static block below all of these declarations means any initializer added here
   * would still run before initReflect rather than after it.
   */
  public static Type typeBACSvrPoint;
  public static Slot slotBACSvrPoint_instanceNumber;
  public static Slot slotBACSvrPoint_objName;
  public static Slot slotBACSvrPoint_updateInterval;
  public static Slot slotBACSvrPoint_setObjName;
  /**
   * Members are out, sixteen inputs in1 to in16, relinquishDefault, outOfService, ovr, level,
   * covIncrement, four manual slots and set. typeBACServerBV lists the same without covIncrement,
   * and typeBACServerMSV adds outStr, maxState and stateText.
   */
  public static Type typeBACServerAV;
  public static Slot slotBACServerAV_out;
  public static Slot slotBACServerAV_in1;
  public static Slot slotBACServerAV_in2;
  public static Slot slotBACServerAV_in3;
  public static Slot slotBACServerAV_in4;
  public static Slot slotBACServerAV_in5;
  public static Slot slotBACServerAV_in6;
  public static Slot slotBACServerAV_in7;
  public static Slot slotBACServerAV_in8;
  public static Slot slotBACServerAV_in9;
  public static Slot slotBACServerAV_in10;
  public static Slot slotBACServerAV_in11;
  public static Slot slotBACServerAV_in12;
  public static Slot slotBACServerAV_in13;
  public static Slot slotBACServerAV_in14;
  public static Slot slotBACServerAV_in15;
  public static Slot slotBACServerAV_in16;
  public static Slot slotBACServerAV_relinquishDefault;
  public static Slot slotBACServerAV_outOfService;
  public static Slot slotBACServerAV_ovr;
  public static Slot slotBACServerAV_level;
  public static Slot slotBACServerAV_covIncrement;
  public static Slot slotBACServerAV_manualLifeSafety;
  public static Slot slotBACServerAV_manualLifeSafetyAuto;
  public static Slot slotBACServerAV_manualOperator;
  public static Slot slotBACServerAV_manualOperatorAuto;
  public static Slot slotBACServerAV_set;
  public static Type typeBACServerBV;
  public static Slot slotBACServerBV_out;
  public static Slot slotBACServerBV_in1;
  public static Slot slotBACServerBV_in2;
  public static Slot slotBACServerBV_in3;
  public static Slot slotBACServerBV_in4;
  public static Slot slotBACServerBV_in5;
  public static Slot slotBACServerBV_in6;
  public static Slot slotBACServerBV_in7;
  public static Slot slotBACServerBV_in8;
  public static Slot slotBACServerBV_in9;
  public static Slot slotBACServerBV_in10;
  public static Slot slotBACServerBV_in11;
  public static Slot slotBACServerBV_in12;
  public static Slot slotBACServerBV_in13;
  public static Slot slotBACServerBV_in14;
  public static Slot slotBACServerBV_in15;
  public static Slot slotBACServerBV_in16;
  public static Slot slotBACServerBV_relinquishDefault;
  public static Slot slotBACServerBV_outOfService;
  public static Slot slotBACServerBV_ovr;
  public static Slot slotBACServerBV_level;
  public static Slot slotBACServerBV_manualLifeSafety;
  public static Slot slotBACServerBV_manualLifeSafetyAuto;
  public static Slot slotBACServerBV_manualOperator;
  public static Slot slotBACServerBV_manualOperatorAuto;
  public static Slot slotBACServerBV_set;
  public static Type typeBACServerMSV;
  public static Slot slotBACServerMSV_out;
  public static Slot slotBACServerMSV_outStr;
  public static Slot slotBACServerMSV_in1;
  public static Slot slotBACServerMSV_in2;
  public static Slot slotBACServerMSV_in3;
  public static Slot slotBACServerMSV_in4;
  public static Slot slotBACServerMSV_in5;
  public static Slot slotBACServerMSV_in6;
  public static Slot slotBACServerMSV_in7;
  public static Slot slotBACServerMSV_in8;
  public static Slot slotBACServerMSV_in9;
  public static Slot slotBACServerMSV_in10;
  public static Slot slotBACServerMSV_in11;
  public static Slot slotBACServerMSV_in12;
  public static Slot slotBACServerMSV_in13;
  public static Slot slotBACServerMSV_in14;
  public static Slot slotBACServerMSV_in15;
  public static Slot slotBACServerMSV_in16;
  public static Slot slotBACServerMSV_relinquishDefault;
  public static Slot slotBACServerMSV_outOfService;
  public static Slot slotBACServerMSV_ovr;
  public static Slot slotBACServerMSV_level;
  public static Slot slotBACServerMSV_maxState;
  public static Slot slotBACServerMSV_stateText;
  public static Slot slotBACServerMSV_manualLifeSafety;
  public static Slot slotBACServerMSV_manualLifeSafetyAuto;
  public static Slot slotBACServerMSV_manualOperator;
  public static Slot slotBACServerMSV_manualOperatorAuto;
  public static Slot slotBACServerMSV_set;
  /**
   * Besides identity and version slots, the network type holds one service status each for IP and
   * MSTP, commLost with commTimeout, objectIdMode and six limits, maxAvExp to maxMsvExp, whose
   * names also exist as str42 to str47.
   */
  public static Type typeBACServerNetwork;
  public static Slot slotBACServerNetwork_objectId;
  public static Slot slotBACServerNetwork_serverName;
  public static Slot slotBACServerNetwork_firmwareRevision;
  public static Slot slotBACServerNetwork_protocolVersion;
  public static Slot slotBACServerNetwork_applicationVersion;
  public static Slot slotBACServerNetwork_ipServiceStatus;
  public static Slot slotBACServerNetwork_mstpServiceStatus;
  public static Slot slotBACServerNetwork_commLost;
  public static Slot slotBACServerNetwork_commTimeout;
  public static Slot slotBACServerNetwork_maxAvExp;
  public static Slot slotBACServerNetwork_maxBvExp;
  public static Slot slotBACServerNetwork_maxSchAExp;
  public static Slot slotBACServerNetwork_maxSchBExp;
  public static Slot slotBACServerNetwork_maxCalExp;
  public static Slot slotBACServerNetwork_maxMsvExp;
  public static Slot slotBACServerNetwork_objectIdMode;
  /**
   * The trend log has a start block and a stop block of six time slots each (Year, Month, Day,
   * Dow, Hour, Min), each block with its own Disable flag, plus isUseBacObject and
   * bacObjectInstanceNumber, and the three members setObjName, setEnable and clearRecords at the
   * end.
   */
  public static Type typeBACSvrTrendLog;
  public static Slot slotBACSvrTrendLog_index;
  public static Slot slotBACSvrTrendLog_status;
  public static Slot slotBACSvrTrendLog_faultCause;
  public static Slot slotBACSvrTrendLog_enable;
  public static Slot slotBACSvrTrendLog_instanceNumber;
  public static Slot slotBACSvrTrendLog_objName;
  public static Slot slotBACSvrTrendLog_currentBufCount;
  public static Slot slotBACSvrTrendLog_totalRecCount;
  public static Slot slotBACSvrTrendLog_logInterval;
  public static Slot slotBACSvrTrendLog_stopIfFull;
  public static Slot slotBACSvrTrendLog_startTimeDisable;
  public static Slot slotBACSvrTrendLog_startYear;
  public static Slot slotBACSvrTrendLog_startMonth;
  public static Slot slotBACSvrTrendLog_startDay;
  public static Slot slotBACSvrTrendLog_startDow;
  public static Slot slotBACSvrTrendLog_startHour;
  public static Slot slotBACSvrTrendLog_startMin;
  public static Slot slotBACSvrTrendLog_stopTimeDisable;
  public static Slot slotBACSvrTrendLog_stopYear;
  public static Slot slotBACSvrTrendLog_stopMonth;
  public static Slot slotBACSvrTrendLog_stopDay;
  public static Slot slotBACSvrTrendLog_stopDow;
  public static Slot slotBACSvrTrendLog_stopHour;
  public static Slot slotBACSvrTrendLog_stopMin;
  public static Slot slotBACSvrTrendLog_isUseBacObject;
  public static Slot slotBACSvrTrendLog_bacObjectInstanceNumber;
  public static Slot slotBACSvrTrendLog_setObjName;
  public static Slot slotBACSvrTrendLog_setEnable;
  public static Slot slotBACSvrTrendLog_clearRecords;
  /**
   * The three trend input types, Bool, Float and Int, each have exactly one slot named in, so they
   * differ only in the type that owns that slot.
   */
  public static Type typeBACServerTrendBool;
  public static Slot slotBACServerTrendBool_in;
  public static Type typeBACServerTrendFloat;
  public static Slot slotBACServerTrendFloat_in;
  public static Type typeBACServerTrendInt;
  public static Slot slotBACServerTrendInt_in;
  /**
   * The calendar type and the four schedule types below share the same seven members in the same
   * order: instanceNumber, objName, out, currentEvent, nextEventTime, nextEventSeconds and
   * nextOut.
   */
  public static Type typeBACSvrCalendar;
  public static Slot slotBACSvrCalendar_instanceNumber;
  public static Slot slotBACSvrCalendar_objName;
  public static Slot slotBACSvrCalendar_out;
  public static Slot slotBACSvrCalendar_currentEvent;
  public static Slot slotBACSvrCalendar_nextEventTime;
  public static Slot slotBACSvrCalendar_nextEventSeconds;
  public static Slot slotBACSvrCalendar_nextOut;
  public static Type typeBACSvrSchAnalog;
  public static Slot slotBACSvrSchAnalog_instanceNumber;
  public static Slot slotBACSvrSchAnalog_objName;
  public static Slot slotBACSvrSchAnalog_out;
  public static Slot slotBACSvrSchAnalog_currentEvent;
  public static Slot slotBACSvrSchAnalog_nextEventTime;
  public static Slot slotBACSvrSchAnalog_nextEventSeconds;
  public static Slot slotBACSvrSchAnalog_nextOut;
  public static Type typeBACSvrSchBool;
  public static Slot slotBACSvrSchBool_instanceNumber;
  public static Slot slotBACSvrSchBool_objName;
  public static Slot slotBACSvrSchBool_out;
  public static Slot slotBACSvrSchBool_currentEvent;
  public static Slot slotBACSvrSchBool_nextEventTime;
  public static Slot slotBACSvrSchBool_nextEventSeconds;
  public static Slot slotBACSvrSchBool_nextOut;
  public static Type typeBACSvrSchEnumerated;
  public static Slot slotBACSvrSchEnumerated_instanceNumber;
  public static Slot slotBACSvrSchEnumerated_objName;
  public static Slot slotBACSvrSchEnumerated_out;
  public static Slot slotBACSvrSchEnumerated_currentEvent;
  public static Slot slotBACSvrSchEnumerated_nextEventTime;
  public static Slot slotBACSvrSchEnumerated_nextEventSeconds;
  public static Slot slotBACSvrSchEnumerated_nextOut;
  public static Type typeBACSvrSchUnsigned;
  public static Slot slotBACSvrSchUnsigned_instanceNumber;
  public static Slot slotBACSvrSchUnsigned_objName;
  public static Slot slotBACSvrSchUnsigned_out;
  public static Slot slotBACSvrSchUnsigned_currentEvent;
  public static Slot slotBACSvrSchUnsigned_nextEventTime;
  public static Slot slotBACSvrSchUnsigned_nextEventSeconds;
  public static Slot slotBACSvrSchUnsigned_nextOut;
  /**
   * The client point has objectId, pointName and updateInterval. The read-only client types AI,
   * BI, Loop and MSI each add only presentValue, while the writable ones add the longer list
   * described at AO.
   */
  public static Type typeBACnetClientPoint;
  public static Slot slotBACnetClientPoint_objectId;
  public static Slot slotBACnetClientPoint_pointName;
  public static Slot slotBACnetClientPoint_updateInterval;
  public static Type typeBACnetClientAI;
  public static Slot slotBACnetClientAI_presentValue;
  /**
   * AO, AV, BO, BV, IV, MSO and MSV each list writeFaultCause, presentValue, in1 to in16,
   * readWrite, writeStatus, relinquishDef, three enable flags, four manual slots and set, in that
   * same order, so a member added to one is not added to the rest.
   */
  public static Type typeBACnetClientAO;
  public static Slot slotBACnetClientAO_writeFaultCause;
  public static Slot slotBACnetClientAO_presentValue;
  public static Slot slotBACnetClientAO_in1;
  public static Slot slotBACnetClientAO_in2;
  public static Slot slotBACnetClientAO_in3;
  public static Slot slotBACnetClientAO_in4;
  public static Slot slotBACnetClientAO_in5;
  public static Slot slotBACnetClientAO_in6;
  public static Slot slotBACnetClientAO_in7;
  public static Slot slotBACnetClientAO_in8;
  public static Slot slotBACnetClientAO_in9;
  public static Slot slotBACnetClientAO_in10;
  public static Slot slotBACnetClientAO_in11;
  public static Slot slotBACnetClientAO_in12;
  public static Slot slotBACnetClientAO_in13;
  public static Slot slotBACnetClientAO_in14;
  public static Slot slotBACnetClientAO_in15;
  public static Slot slotBACnetClientAO_in16;
  public static Slot slotBACnetClientAO_readWrite;
  public static Slot slotBACnetClientAO_writeStatus;
  public static Slot slotBACnetClientAO_relinquishDef;
  public static Slot slotBACnetClientAO_enableMaxWrite;
  public static Slot slotBACnetClientAO_enableWriteOnUp;
  public static Slot slotBACnetClientAO_enableWriteOnStart;
  public static Slot slotBACnetClientAO_manualLifeSafety;
  public static Slot slotBACnetClientAO_manualLifeSafetyAuto;
  public static Slot slotBACnetClientAO_manualOperator;
  public static Slot slotBACnetClientAO_manualOperatorAuto;
  public static Slot slotBACnetClientAO_set;
  public static Type typeBACnetClientAV;
  public static Slot slotBACnetClientAV_writeFaultCause;
  public static Slot slotBACnetClientAV_presentValue;
  public static Slot slotBACnetClientAV_in1;
  public static Slot slotBACnetClientAV_in2;
  public static Slot slotBACnetClientAV_in3;
  public static Slot slotBACnetClientAV_in4;
  public static Slot slotBACnetClientAV_in5;
  public static Slot slotBACnetClientAV_in6;
  public static Slot slotBACnetClientAV_in7;
  public static Slot slotBACnetClientAV_in8;
  public static Slot slotBACnetClientAV_in9;
  public static Slot slotBACnetClientAV_in10;
  public static Slot slotBACnetClientAV_in11;
  public static Slot slotBACnetClientAV_in12;
  public static Slot slotBACnetClientAV_in13;
  public static Slot slotBACnetClientAV_in14;
  public static Slot slotBACnetClientAV_in15;
  public static Slot slotBACnetClientAV_in16;
  public static Slot slotBACnetClientAV_readWrite;
  public static Slot slotBACnetClientAV_writeStatus;
  public static Slot slotBACnetClientAV_relinquishDef;
  public static Slot slotBACnetClientAV_enableMaxWrite;
  public static Slot slotBACnetClientAV_enableWriteOnUp;
  public static Slot slotBACnetClientAV_enableWriteOnStart;
  public static Slot slotBACnetClientAV_manualLifeSafety;
  public static Slot slotBACnetClientAV_manualLifeSafetyAuto;
  public static Slot slotBACnetClientAV_manualOperator;
  public static Slot slotBACnetClientAV_manualOperatorAuto;
  public static Slot slotBACnetClientAV_set;
  public static Type typeBACnetClientBI;
  public static Slot slotBACnetClientBI_presentValue;
  public static Type typeBACnetClientBO;
  public static Slot slotBACnetClientBO_writeFaultCause;
  public static Slot slotBACnetClientBO_presentValue;
  public static Slot slotBACnetClientBO_in1;
  public static Slot slotBACnetClientBO_in2;
  public static Slot slotBACnetClientBO_in3;
  public static Slot slotBACnetClientBO_in4;
  public static Slot slotBACnetClientBO_in5;
  public static Slot slotBACnetClientBO_in6;
  public static Slot slotBACnetClientBO_in7;
  public static Slot slotBACnetClientBO_in8;
  public static Slot slotBACnetClientBO_in9;
  public static Slot slotBACnetClientBO_in10;
  public static Slot slotBACnetClientBO_in11;
  public static Slot slotBACnetClientBO_in12;
  public static Slot slotBACnetClientBO_in13;
  public static Slot slotBACnetClientBO_in14;
  public static Slot slotBACnetClientBO_in15;
  public static Slot slotBACnetClientBO_in16;
  public static Slot slotBACnetClientBO_readWrite;
  public static Slot slotBACnetClientBO_writeStatus;
  public static Slot slotBACnetClientBO_relinquishDef;
  public static Slot slotBACnetClientBO_enableMaxWrite;
  public static Slot slotBACnetClientBO_enableWriteOnUp;
  public static Slot slotBACnetClientBO_enableWriteOnStart;
  public static Slot slotBACnetClientBO_manualLifeSafety;
  public static Slot slotBACnetClientBO_manualLifeSafetyAuto;
  public static Slot slotBACnetClientBO_manualOperator;
  public static Slot slotBACnetClientBO_manualOperatorAuto;
  public static Slot slotBACnetClientBO_set;
  public static Type typeBACnetClientBV;
  public static Slot slotBACnetClientBV_writeFaultCause;
  public static Slot slotBACnetClientBV_presentValue;
  public static Slot slotBACnetClientBV_in1;
  public static Slot slotBACnetClientBV_in2;
  public static Slot slotBACnetClientBV_in3;
  public static Slot slotBACnetClientBV_in4;
  public static Slot slotBACnetClientBV_in5;
  public static Slot slotBACnetClientBV_in6;
  public static Slot slotBACnetClientBV_in7;
  public static Slot slotBACnetClientBV_in8;
  public static Slot slotBACnetClientBV_in9;
  public static Slot slotBACnetClientBV_in10;
  public static Slot slotBACnetClientBV_in11;
  public static Slot slotBACnetClientBV_in12;
  public static Slot slotBACnetClientBV_in13;
  public static Slot slotBACnetClientBV_in14;
  public static Slot slotBACnetClientBV_in15;
  public static Slot slotBACnetClientBV_in16;
  public static Slot slotBACnetClientBV_readWrite;
  public static Slot slotBACnetClientBV_writeStatus;
  public static Slot slotBACnetClientBV_relinquishDef;
  public static Slot slotBACnetClientBV_enableMaxWrite;
  public static Slot slotBACnetClientBV_enableWriteOnUp;
  public static Slot slotBACnetClientBV_enableWriteOnStart;
  public static Slot slotBACnetClientBV_manualLifeSafety;
  public static Slot slotBACnetClientBV_manualLifeSafetyAuto;
  public static Slot slotBACnetClientBV_manualOperator;
  public static Slot slotBACnetClientBV_manualOperatorAuto;
  public static Slot slotBACnetClientBV_set;
  /**
   * Member names keep their exact case in the field names: MacAddr starts with a capital, and
   * readDeviceID ends in "ID" while deviceId and setDeviceId end in "Id". The log prefixes str154
   * to str157 use matching wording for the set, update and read members.
   */
  public static Type typeBACnetClientDevices;
  public static Slot slotBACnetClientDevices_datalink;
  public static Slot slotBACnetClientDevices_deviceId;
  public static Slot slotBACnetClientDevices_deviceName;
  public static Slot slotBACnetClientDevices_MacAddr;
  public static Slot slotBACnetClientDevices_minWriteTime;
  public static Slot slotBACnetClientDevices_isSlaveDevice;
  public static Slot slotBACnetClientDevices_slaveMac;
  public static Slot slotBACnetClientDevices_maxWriteTime;
  public static Slot slotBACnetClientDevices_forceWriteDelay;
  public static Slot slotBACnetClientDevices_pollCycleRestTime;
  public static Slot slotBACnetClientDevices_setDeviceId;
  public static Slot slotBACnetClientDevices_setDeviceName;
  public static Slot slotBACnetClientDevices_updatePollList;
  public static Slot slotBACnetClientDevices_readDeviceID;
  public static Type typeBACnetClientIV;
  public static Slot slotBACnetClientIV_writeFaultCause;
  public static Slot slotBACnetClientIV_presentValue;
  public static Slot slotBACnetClientIV_in1;
  public static Slot slotBACnetClientIV_in2;
  public static Slot slotBACnetClientIV_in3;
  public static Slot slotBACnetClientIV_in4;
  public static Slot slotBACnetClientIV_in5;
  public static Slot slotBACnetClientIV_in6;
  public static Slot slotBACnetClientIV_in7;
  public static Slot slotBACnetClientIV_in8;
  public static Slot slotBACnetClientIV_in9;
  public static Slot slotBACnetClientIV_in10;
  public static Slot slotBACnetClientIV_in11;
  public static Slot slotBACnetClientIV_in12;
  public static Slot slotBACnetClientIV_in13;
  public static Slot slotBACnetClientIV_in14;
  public static Slot slotBACnetClientIV_in15;
  public static Slot slotBACnetClientIV_in16;
  public static Slot slotBACnetClientIV_readWrite;
  public static Slot slotBACnetClientIV_writeStatus;
  public static Slot slotBACnetClientIV_relinquishDef;
  public static Slot slotBACnetClientIV_enableMaxWrite;
  public static Slot slotBACnetClientIV_enableWriteOnUp;
  public static Slot slotBACnetClientIV_enableWriteOnStart;
  public static Slot slotBACnetClientIV_manualLifeSafety;
  public static Slot slotBACnetClientIV_manualLifeSafetyAuto;
  public static Slot slotBACnetClientIV_manualOperator;
  public static Slot slotBACnetClientIV_manualOperatorAuto;
  public static Slot slotBACnetClientIV_set;
  public static Type typeBACnetClientLoop;
  public static Slot slotBACnetClientLoop_presentValue;
  public static Type typeBACnetClientMSI;
  public static Slot slotBACnetClientMSI_presentValue;
  public static Type typeBACnetClientMSO;
  public static Slot slotBACnetClientMSO_writeFaultCause;
  public static Slot slotBACnetClientMSO_presentValue;
  public static Slot slotBACnetClientMSO_in1;
  public static Slot slotBACnetClientMSO_in2;
  public static Slot slotBACnetClientMSO_in3;
  public static Slot slotBACnetClientMSO_in4;
  public static Slot slotBACnetClientMSO_in5;
  public static Slot slotBACnetClientMSO_in6;
  public static Slot slotBACnetClientMSO_in7;
  public static Slot slotBACnetClientMSO_in8;
  public static Slot slotBACnetClientMSO_in9;
  public static Slot slotBACnetClientMSO_in10;
  public static Slot slotBACnetClientMSO_in11;
  public static Slot slotBACnetClientMSO_in12;
  public static Slot slotBACnetClientMSO_in13;
  public static Slot slotBACnetClientMSO_in14;
  public static Slot slotBACnetClientMSO_in15;
  public static Slot slotBACnetClientMSO_in16;
  public static Slot slotBACnetClientMSO_readWrite;
  public static Slot slotBACnetClientMSO_writeStatus;
  public static Slot slotBACnetClientMSO_relinquishDef;
  public static Slot slotBACnetClientMSO_enableMaxWrite;
  public static Slot slotBACnetClientMSO_enableWriteOnUp;
  public static Slot slotBACnetClientMSO_enableWriteOnStart;
  public static Slot slotBACnetClientMSO_manualLifeSafety;
  public static Slot slotBACnetClientMSO_manualLifeSafetyAuto;
  public static Slot slotBACnetClientMSO_manualOperator;
  public static Slot slotBACnetClientMSO_manualOperatorAuto;
  public static Slot slotBACnetClientMSO_set;
  public static Type typeBACnetClientMSV;
  public static Slot slotBACnetClientMSV_writeFaultCause;
  public static Slot slotBACnetClientMSV_presentValue;
  public static Slot slotBACnetClientMSV_in1;
  public static Slot slotBACnetClientMSV_in2;
  public static Slot slotBACnetClientMSV_in3;
  public static Slot slotBACnetClientMSV_in4;
  public static Slot slotBACnetClientMSV_in5;
  public static Slot slotBACnetClientMSV_in6;
  public static Slot slotBACnetClientMSV_in7;
  public static Slot slotBACnetClientMSV_in8;
  public static Slot slotBACnetClientMSV_in9;
  public static Slot slotBACnetClientMSV_in10;
  public static Slot slotBACnetClientMSV_in11;
  public static Slot slotBACnetClientMSV_in12;
  public static Slot slotBACnetClientMSV_in13;
  public static Slot slotBACnetClientMSV_in14;
  public static Slot slotBACnetClientMSV_in15;
  public static Slot slotBACnetClientMSV_in16;
  public static Slot slotBACnetClientMSV_readWrite;
  public static Slot slotBACnetClientMSV_writeStatus;
  public static Slot slotBACnetClientMSV_relinquishDef;
  public static Slot slotBACnetClientMSV_enableMaxWrite;
  public static Slot slotBACnetClientMSV_enableWriteOnUp;
  public static Slot slotBACnetClientMSV_enableWriteOnStart;
  public static Slot slotBACnetClientMSV_manualLifeSafety;
  public static Slot slotBACnetClientMSV_manualLifeSafetyAuto;
  public static Slot slotBACnetClientMSV_manualOperator;
  public static Slot slotBACnetClientMSV_manualOperatorAuto;
  public static Slot slotBACnetClientMSV_set;
  /**
   * The network number slots ipNetNum and mstpNetNum are the pair named by str161. writeOnStart
   * and writeOnUp here differ in name from the enableWriteOnStart and enableWriteOnUp slots of the
   * client write types.
   */
  public static Type typeBACnetClientNETwork;
  public static Slot slotBACnetClientNETwork_ipNetNum;
  public static Slot slotBACnetClientNETwork_mstpNetNum;
  public static Slot slotBACnetClientNETwork_ipServiceStatus;
  public static Slot slotBACnetClientNETwork_mstpServiceStatus;
  public static Slot slotBACnetClientNETwork_writeOnStart;
  public static Slot slotBACnetClientNETwork_writeOnUp;
  public static Slot slotBACnetClientNETwork_pingInterval;
  /**
   * Members fall into an IP group, an MSTP group and a bbmd group, followed by APDU_Timeout,
   * APDU_Retries, Database_Rev, Max_Info_Frame and MaxMaster, whose underscores and capitals are
   * copied into the field names; str170 names the database revision in another form,
   * setDatabaseRev.
   */
  public static Type typeBACnetService;
  public static Slot slotBACnetService_ipEnabled;
  public static Slot slotBACnetService_ipStatus;
  public static Slot slotBACnetService_ipFaultCause;
  public static Slot slotBACnetService_ip;
  public static Slot slotBACnetService_ipMAC;
  public static Slot slotBACnetService_ipPort;
  public static Slot slotBACnetService_ipMaxAPDU;
  public static Slot slotBACnetService_ipSegSupport;
  public static Slot slotBACnetService_mstpEnabled;
  public static Slot slotBACnetService_mstpStatus;
  public static Slot slotBACnetService_mstpFaultCause;
  public static Slot slotBACnetService_mstpComPort;
  public static Slot slotBACnetService_mstpBaudRate;
  public static Slot slotBACnetService_mstpMAC;
  public static Slot slotBACnetService_mstpMaxAPDU;
  public static Slot slotBACnetService_mstpSegSupport;
  public static Slot slotBACnetService_bbmdEnable;
  public static Slot slotBACnetService_bbmdIp;
  public static Slot slotBACnetService_bbmdPort;
  public static Slot slotBACnetService_bbmdTTL;
  public static Slot slotBACnetService_APDU_Timeout;
  public static Slot slotBACnetService_APDU_Retries;
  public static Slot slotBACnetService_Database_Rev;
  public static Slot slotBACnetService_Max_Info_Frame;
  public static Slot slotBACnetService_MaxMaster;
  /**
   * No initializer, so it is null while initReflect runs; initTests then makes it a zero-length
   * array, after which tests.length is 0 and a loop over it runs no times.
   */
  public static String[] tests;
  
  static {
    initReflect();
    initTests();
  }
  
  /**
   * Always replaces tests with a new empty array, so calling it again drops whatever array tests
   * held before.
   */
  static void initTests() {
    tests = new String[0];
  }
}
