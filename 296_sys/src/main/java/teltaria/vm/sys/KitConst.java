/*
 * Holds the shared handles the VM uses for this kit: one Kit, its Type and Slot handles, interned
 * string constants, one byte buffer constant, the App log and the list of test names. Java runs
 * the static field initializers and then the static block in textual order. So every strN constant
 * exists before the block runs. The block builds buf0, creates the log and stores it in both
 * log_App_log and App.log, calls VmUtil.initReflect with this class and finally fills tests. Log
 * reads its level tags and framing pieces from the strN fields here, so those constants are in use
 * whenever a Log prints.
 */
package teltaria.vm.sys;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

//
// KitConst
//
public class KitConst 
{
  /**
   * Kit handle for this kit. Like every Type and Slot field below, it has no initializer in this
   * class, so it reads null until some code assigns it.
   */
  public static Kit kit;

  /**
   * Type handles for the primitive kinds plus void. They line up with the type name strings str76
   * to str83, from "void" through "double".
   */
  public static Type typevoid;
  public static Type typebool;
  public static Type typebyte;
  public static Type typeshort;
  public static Type typeint;
  public static Type typelong;
  public static Type typefloat;
  public static Type typedouble;
  /**
   * Type handles for the non-primitive types. Each field name is "type" followed by the type name,
   * so typeTestComp pairs with the str85 constant "TestComp".
   */
  public static Type typeComponent;
  public static Type typeAbstractBase;
  public static Type typeAbstractTestComp;
  public static Type typeApp;
  public static Type typeFooAction;
  public static Type typeBarAction;
  public static Type typeBazAction;
  public static Type typeBuf;
  public static Type typeFolder;
  public static Type typeService;
  public static Type typePlatformService;
  public static Type typeTestComp;
  public static Type typeSubTestComp;
  public static Type typeTestService;
  public static Type typeUser;
  public static Type typeUserService;
  /**
   * Slot handle names join an owner type and a slot name with an underscore. A slot name that
   * appears under several owners, such as doBool under AbstractBase, BarAction and BazAction, gets
   * a separate field for each owner.
   */
  public static Slot slotComponent_meta;
  public static Slot slotAbstractBase_absBuf;
  public static Slot slotAbstractBase_doAbstract;
  public static Slot slotAbstractBase_doBool;
  public static Slot slotAbstractBase_doInt;
  public static Slot slotAbstractBase_doLong;
  public static Slot slotAbstractBase_doFloat;
  public static Slot slotAbstractBase_doDouble;
  public static Slot slotAbstractBase_doBuf;
  public static Slot slotAbstractTestComp_az;
  public static Slot slotAbstractTestComp_ai;
  public static Slot slotApp_save;
  public static Slot slotApp_hibernate;
  public static Slot slotApp_quit;
  public static Slot slotApp_restart;
  public static Slot slotApp_reboot;
  public static Slot slotApp_appName;
  public static Slot slotApp_scanPeriod;
  /**
   * FooAction, BarAction and BazAction each repeat some of the do* slot names that AbstractBase
   * declares, plus one slot of their own: fooInt1, barBuf or bazFloat.
   */
  public static Slot slotFooAction_doAbstract;
  public static Slot slotFooAction_fooInt1;
  public static Slot slotBarAction_doBool;
  public static Slot slotBarAction_doInt;
  public static Slot slotBarAction_doLong;
  public static Slot slotBarAction_doFloat;
  public static Slot slotBarAction_doDouble;
  public static Slot slotBarAction_doBuf;
  public static Slot slotBarAction_barBuf;
  public static Slot slotBazAction_doAbstract;
  public static Slot slotBazAction_doBool;
  public static Slot slotBazAction_doInt;
  public static Slot slotBazAction_doLong;
  public static Slot slotBazAction_doFloat;
  public static Slot slotBazAction_doDouble;
  public static Slot slotBazAction_doBuf;
  public static Slot slotBazAction_bazFloat;
  public static Slot slotPlatformService_restart;
  public static Slot slotPlatformService_reboot;
  public static Slot slotPlatformService_platformId;
  public static Slot slotPlatformService_memAvailable;
  /**
   * TestComp value slots come in pairs, 1 and 2, for each of the letters z, b, s, i, j, f and d.
   * The add*, inc* and set* slots reuse those letters, for example addI1 next to i1.
   */
  public static Slot slotTestComp_z1;
  public static Slot slotTestComp_z2;
  public static Slot slotTestComp_b1;
  public static Slot slotTestComp_b2;
  public static Slot slotTestComp_s1;
  public static Slot slotTestComp_s2;
  public static Slot slotTestComp_i1;
  public static Slot slotTestComp_i2;
  public static Slot slotTestComp_j1;
  public static Slot slotTestComp_j2;
  public static Slot slotTestComp_f1;
  public static Slot slotTestComp_f2;
  public static Slot slotTestComp_d1;
  public static Slot slotTestComp_d2;
  public static Slot slotTestComp_bufA;
  public static Slot slotTestComp_bufB;
  public static Slot slotTestComp_str;
  public static Slot slotTestComp_incI1;
  public static Slot slotTestComp_setZ1;
  public static Slot slotTestComp_addI1;
  public static Slot slotTestComp_addJ1;
  public static Slot slotTestComp_addF1;
  public static Slot slotTestComp_addD1;
  public static Slot slotTestComp_actionBuf;
  public static Slot slotTestComp_actionStr;
  public static Slot slotSubTestComp_sb;
  public static Slot slotSubTestComp_si;
  public static Slot slotSubTestComp_sf;
  public static Slot slotSubTestComp_sd;
  public static Slot slotSubTestComp_addSI;
  public static Slot slotUser_cred;
  public static Slot slotUser_perm;
  public static Slot slotUser_prov;
  /**
   * Qualified test names in the form kit::Type.method, for example "sys::IntTest.testOps". Only
   * initTests assigns it, and it holds null until the static block has run.
   */
  public static String[] tests;

//StrRef Consts

  public static StrRef str0 = VmUtil.strConst("");
  /**
   * Each strN is created once during class initialization through VmUtil.strConst, so every reader
   * of a given field gets the same StrRef object. The numeric suffix does not follow declaration
   * order (str15 comes before str109), so find a constant by its name, not by its position.
   */
  public static StrRef str15 = VmUtil.strConst("App");
  public static StrRef str109 = VmUtil.strConst("bufA");
  public static StrRef str144 = VmUtil.strConst("  ");
  public static StrRef str169 = VmUtil.strConst("app.");
  public static StrRef str36 = VmUtil.strConst("hi");
  public static StrRef str110 = VmUtil.strConst("bufB");
  public static StrRef str133 = VmUtil.strConst("aB");
  public static StrRef str137 = VmUtil.strConst("xy");
  public static StrRef str124 = VmUtil.strConst("def");
  public static StrRef str75 = VmUtil.strConst("123456.000000");
  public static StrRef str103 = VmUtil.strConst("j1");
  public static StrRef str104 = VmUtil.strConst("j2");
  public static StrRef str65 = VmUtil.strConst("-1234567890123456789");
  public static StrRef str57 = VmUtil.strConst("-99");
  public static StrRef str99 = VmUtil.strConst("b1");
  public static StrRef str30 = VmUtil.strConst("save failed");
  public static StrRef str100 = VmUtil.strConst("b2");
  public static StrRef str32 = VmUtil.strConst("bar");
  public static StrRef str115 = VmUtil.strConst("0123");
  public static StrRef str53 = VmUtil.strConst("123456");
  /**
   * The decimal digits of the largest signed long, negated. str66 holds the positive form.
   */
  public static StrRef str67 = VmUtil.strConst("-9223372036854775807");
  /**
   * Like the other decimal strings here, it is written with exactly six digits after the point, as
   * in "2.000000" and "-0.006000".
   */
  public static StrRef str72 = VmUtil.strConst("0.200000");
  public static StrRef str73 = VmUtil.strConst("-4.080000");
  public static StrRef str7 = VmUtil.strConst("doDouble");
  /**
   * Log.error passes this as the tag to Log.log, so error lines read "-- ERROR [qname] message".
   */
  public static StrRef str125 = VmUtil.strConst("ERROR");
  public static StrRef str31 = VmUtil.strConst("s1");
  public static StrRef str33 = VmUtil.strConst("s2");
  public static StrRef str50 = VmUtil.strConst("10");
  public static StrRef str19 = VmUtil.strConst("app");
  public static StrRef str51 = VmUtil.strConst("99");
  public static StrRef str143 = VmUtil.strConst(" ");
  public static StrRef str41 = VmUtil.strConst("ab");
  public static StrRef str134 = VmUtil.strConst("AB");
  public static StrRef str151 = VmUtil.strConst("12");
  public static StrRef str78 = VmUtil.strConst("byte");
  public static StrRef str83 = VmUtil.strConst("double");
  public static StrRef str97 = VmUtil.strConst("ai");
  public static StrRef str155 = VmUtil.strConst("(");
  public static StrRef str156 = VmUtil.strConst(")");
  public static StrRef str149 = VmUtil.strConst("-");
  public static StrRef str17 = VmUtil.strConst("done initCompsLen!");
  public static StrRef str46 = VmUtil.strConst("0");
  public static StrRef str111 = VmUtil.strConst("str");
  public static StrRef str47 = VmUtil.strConst("1");
  public static StrRef str48 = VmUtil.strConst("2");
  public static StrRef str52 = VmUtil.strConst("123");
  public static StrRef str121 = VmUtil.strConst("addSI");
  public static StrRef str20 = VmUtil.strConst("stopping");
  public static StrRef str95 = VmUtil.strConst("meta");
  public static StrRef str136 = VmUtil.strConst("ax");
  public static StrRef str150 = VmUtil.strConst("8");
  public static StrRef str49 = VmUtil.strConst("9");
  public static StrRef str96 = VmUtil.strConst("az");
  public static StrRef str92 = VmUtil.strConst("sys::Foo");
  public static StrRef str1 = VmUtil.strConst("ActionTest");
  public static StrRef str122 = VmUtil.strConst("hello");
  /**
   * Log.log prints this straight after the tag and before the log's qname, opening the bracket
   * around the name.
   */
  public static StrRef str130 = VmUtil.strConst(" [");
  public static StrRef str18 = VmUtil.strConst("starting");
  public static StrRef str56 = VmUtil.strConst("-123456");
  public static StrRef str163 = VmUtil.strConst("-ver");
  public static StrRef str141 = VmUtil.strConst("bc");
  public static StrRef str145 = VmUtil.strConst(" a");
  public static StrRef str5 = VmUtil.strConst("doLong");
  public static StrRef str69 = VmUtil.strConst("0.000000");
  public static StrRef str161 = VmUtil.strConst("  0x");
  public static StrRef str68 = VmUtil.strConst("12345678abcdeeff");
  public static StrRef str23 = VmUtil.strConst(" != ");
  public static StrRef str2 = VmUtil.strConst("doAbstract");
  public static StrRef str107 = VmUtil.strConst("d1");
  public static StrRef str81 = VmUtil.strConst("long");
  public static StrRef str108 = VmUtil.strConst("d2");
  public static StrRef str61 = VmUtil.strConst("ffffffff");
  public static StrRef str117 = VmUtil.strConst("sb");
  public static StrRef str132 = VmUtil.strConst("unknown");
  /**
   * The Java escapes here produce a newline, a double quote, a carriage return and a single
   * backslash, each surrounded by spaces between two pipe characters.
   */
  public static StrRef str37 = VmUtil.strConst("| \n \" \r \\ |");
  public static StrRef str116 = VmUtil.strConst("012");
  public static StrRef str120 = VmUtil.strConst("sd");
  /**
   * Tag that Log.message passes to Log.log.
   */
  public static StrRef str127 = VmUtil.strConst("MESSAGE");
  public static StrRef str84 = VmUtil.strConst("Buf");
  public static StrRef str119 = VmUtil.strConst("sf");
  public static StrRef str118 = VmUtil.strConst("si");
  public static StrRef str24 = VmUtil.strConst("Schema mismatch: ");
  public static StrRef str139 = VmUtil.strConst("X");
  public static StrRef str13 = VmUtil.strConst("doBuf");
  public static StrRef str87 = VmUtil.strConst("SubTestComp");
  public static StrRef str35 = VmUtil.strConst("a");
  public static StrRef str42 = VmUtil.strConst("abc");
  /**
   * Closes the bracket Log.log opens with str130. The trailing space separates the bracketed qname
   * from the message text.
   */
  public static StrRef str131 = VmUtil.strConst("] ");
  public static StrRef str170 = VmUtil.strConst("kits.");
  public static StrRef str91 = VmUtil.strConst("foo::TestComp");
  public static StrRef str25 = VmUtil.strConst(" 0x");
  public static StrRef str171 = VmUtil.strConst("svm");
  public static StrRef str45 = VmUtil.strConst("foob");
  public static StrRef str66 = VmUtil.strConst("9223372036854775807");
  public static StrRef str28 = VmUtil.strConst("saved (");
  public static StrRef str26 = VmUtil.strConst("r");
  public static StrRef str166 = VmUtil.strConst("abcz");
  public static StrRef str27 = VmUtil.strConst("w");
  public static StrRef str9 = VmUtil.strConst("x");
  public static StrRef str11 = VmUtil.strConst("y");
  public static StrRef str14 = VmUtil.strConst("z");
  public static StrRef str167 = VmUtil.strConst("abcx");
  public static StrRef str113 = VmUtil.strConst("setZ1");
  /**
   * First piece Log.log prints on Sys.out. A call such as error(m) on a log whose qname is "app"
   * therefore prints "-- ", "ERROR", " [", "app", "] " and m in that order, giving "-- ERROR [app]
   * m". Log.log returns the stream so the caller can append more.
   */
  public static StrRef str129 = VmUtil.strConst("-- ");
  public static StrRef str142 = VmUtil.strConst("de");
  public static StrRef str90 = VmUtil.strConst("sys::TestComp");
  public static StrRef str16 = VmUtil.strConst("initCompsLen : ");
  public static StrRef str94 = VmUtil.strConst("addF1");
  public static StrRef str105 = VmUtil.strConst("f1");
  public static StrRef str82 = VmUtil.strConst("float");
  public static StrRef str106 = VmUtil.strConst("f2");
  public static StrRef str159 = VmUtil.strConst("(true $ bad 400)");
  public static StrRef str88 = VmUtil.strConst("AbstractTestComp");
  public static StrRef str162 = VmUtil.strConst("-test");
  public static StrRef str138 = VmUtil.strConst("xyz!");
  public static StrRef str153 = VmUtil.strConst("-12456");
  public static StrRef str168 = VmUtil.strConst("sys::App");
  public static StrRef str123 = VmUtil.strConst("xyz");
  public static StrRef str85 = VmUtil.strConst("TestComp");
  public static StrRef str158 = VmUtil.strConst(" $ ");
  public static StrRef str112 = VmUtil.strConst("incI1");
  public static StrRef str74 = VmUtil.strConst("-0.006000");
  /**
   * The decimal digits of the largest int. str62 is one more than it and str63 the smallest int,
   * so all three sit at the int boundary.
   */
  public static StrRef str54 = VmUtil.strConst("2147483647");
  public static StrRef str160 = VmUtil.strConst("4 20.000000 256.000000");
  public static StrRef str62 = VmUtil.strConst("2147483648");
  public static StrRef str76 = VmUtil.strConst("void");
  public static StrRef str58 = VmUtil.strConst("-1");
  public static StrRef str154 = VmUtil.strConst("-3");
  public static StrRef str59 = VmUtil.strConst("a0bc7");
  public static StrRef str71 = VmUtil.strConst("-1.000000");
  public static StrRef str165 = VmUtil.strConst("ERROR: Cannot start app err=");
  public static StrRef str38 = VmUtil.strConst("BarBuf");
  /**
   * Tag that Log.warning passes to Log.log.
   */
  public static StrRef str126 = VmUtil.strConst("WARNING");
  public static StrRef str22 = VmUtil.strConst("Schema mismatch num kits: ");
  public static StrRef str135 = VmUtil.strConst("axyz");
  public static StrRef str39 = VmUtil.strConst("true");
  public static StrRef str157 = VmUtil.strConst("(2989 bad)");
  public static StrRef str8 = VmUtil.strConst("x1");
  public static StrRef str60 = VmUtil.strConst("abcd0124");
  public static StrRef str93 = VmUtil.strConst("yuck");
  public static StrRef str70 = VmUtil.strConst("2.000000");
  public static StrRef str77 = VmUtil.strConst("bool");
  public static StrRef str34 = VmUtil.strConst("foo");
  public static StrRef str140 = VmUtil.strConst("x?");
  public static StrRef str147 = VmUtil.strConst(" x ");
  public static StrRef str86 = VmUtil.strConst("sys");
  public static StrRef str4 = VmUtil.strConst("doInt");
  public static StrRef str21 = VmUtil.strConst("running");
  public static StrRef str44 = VmUtil.strConst("foobar");
  /**
   * Nineteen-digit decimal. str65 is its negation, and both fit within the long range bounded by
   * str66.
   */
  public static StrRef str64 = VmUtil.strConst("1234567890123456789");
  public static StrRef str148 = VmUtil.strConst("  def  ");
  public static StrRef str10 = VmUtil.strConst("y1");
  public static StrRef str55 = VmUtil.strConst("-2147483647");
  public static StrRef str63 = VmUtil.strConst("-2147483648");
  public static StrRef str43 = VmUtil.strConst("too big for copyBuf");
  public static StrRef str152 = VmUtil.strConst("12456");
  public static StrRef str29 = VmUtil.strConst(" bytes)");
  public static StrRef str146 = VmUtil.strConst("a ");
  /**
   * Tag that Log.trace passes to Log.log. Log.isTrace reports true only when the stored level is
   * at least 4.
   */
  public static StrRef str128 = VmUtil.strConst("TRACE");
  public static StrRef str164 = VmUtil.strConst("ERROR: Cannot load app err=");
  public static StrRef str89 = VmUtil.strConst("TestService");
  public static StrRef str40 = VmUtil.strConst("false");
  public static StrRef str101 = VmUtil.strConst("i1");
  public static StrRef str102 = VmUtil.strConst("i2");
  public static StrRef str114 = VmUtil.strConst("addI1");
  public static StrRef str80 = VmUtil.strConst("int");
  public static StrRef str3 = VmUtil.strConst("doBool");
  public static StrRef str6 = VmUtil.strConst("doFloat");
  public static StrRef str12 = VmUtil.strConst("z1");
  public static StrRef str98 = VmUtil.strConst("z2");
  public static StrRef str79 = VmUtil.strConst("short");
  //BufElem Consts

  public static Buf buf0;

//Log Consts

  public static Log log_App_log;

  /**
   * Runs after all the field initializers above. Its steps go in a fixed order: first buf0, then
   * the App log, then reflection setup, then the test list. initReflect therefore sees buf0 and
   * both log fields already set, while tests is still null.
   */
  static
  {
    // The buffer constant is built by hand rather than through a constructor argument. The bytes
    // come from VmUtil.bufConst, and the two length fields are set separately below.
    Buf buf = new Buf();
    buf.bytes = VmUtil.bufConst("yv66vgAD3q2+7w==");
    // bytesLen and size are both set to the literal 10, not read from the array VmUtil.bufConst
    // returns. Changing the literal means updating both lines.
    buf.bytesLen = 10;
    buf.size = 10;
    buf0 = buf;
    // A chained assignment, so log_App_log and App.log refer to one Log object. As created here it
    // has id 0 and a null qname, so level lookups read Sys.logLevels[0] until its id is set.
    log_App_log = App.log = new Log();
    // Hands this class to VmUtil. This call comes after buf0 and the log are set.
    initReflect();
    // Runs last, so tests stays null throughout reflection setup.
    initTests();
  }

/////////////////////////////////////////////////////////////////////////
// Init Reflection
/////////////////////////////////////////////////////////////////////////
static void initReflect() {
  // Passes the Class object of KitConst itself, not an instance, since every field here is static.
  VmUtil.initReflect(KitConst.class);
}

/////////////////////////////////////////////////////////////////////////
// Init Tests
/////////////////////////////////////////////////////////////////////////
static void initTests() {
  // Each call replaces the whole array with a new one. The static block is the only caller shown,
  // so in practice it is filled once at class initialization.
  tests = new String[]
    { "sys::ActionTest.testAbstract",
      "sys::ActionTest.testBool",
      "sys::ActionTest.testInt",
      "sys::ActionTest.testLong",
      "sys::ActionTest.testFloat",
      "sys::ActionTest.testDouble",
      "sys::ActionTest.testBuf",
      "sys::AppTest.test",
      "sys::ArrayTest.testPrimitives",
      "sys::ArrayTest.testObjs",
      "sys::ArrayTest.testForeach",
      "sys::ArrayTest.testAssigns",
      "sys::ArrayTest.testArrayLiterals",
      "sys::BoolTest.testNull",
      "sys::BoolTest.testCondNot",
      "sys::BoolTest.testCondOr",
      "sys::BoolTest.testCondAnd",
      "sys::BoolTest.testIfStmts",
      "sys::BoolTest.testTernary",
      "sys::BoolTest.testBitwise",
      "sys::BufTest.testCopy",
      "sys::BufTest.testWrite",
      "sys::BufTest.testWriteBytes",
      "sys::BufTest.testBinaryOut",
      "sys::BufTest.testBinaryIn",
      "sys::BufTest.testLiterals",
      "sys::BufTest.testPrint",
      "sys::BufTest.testPrintInt",
      "sys::BufTest.testPrintLong",
      "sys::BufTest.testPrintFloat",
      "sys::CompTest.testPrimitives",
      "sys::CompTest.testKitAndTypes",
      "sys::CompTest.testTypeIs",
      "sys::CompTest.testSlots",
      "sys::CompTest.testImplicitSets",
      "sys::DoubleTest.testOps",
      "sys::DoubleTest.testAssigns",
      "sys::ExprTest.testSafeNav",
      "sys::ExprTest.testElvis",
      "sys::FieldTest.testDefines",
      "sys::FieldTest.testStaticInit",
      "sys::FieldTest.testStaticAccess",
      "sys::FieldTest.testInstanceInit",
      "sys::FieldTest.testInstanceAccess",
      "sys::FieldTest.testAssigns",
      "sys::FloatTest.testFloat",
      "sys::FloatTest.testOps",
      "sys::FloatTest.testAssigns",
      "sys::InheritTest.testFieldInit",
      "sys::InheritTest.testFieldAccess",
      "sys::InheritTest.testVirtualMethods",
      "sys::IntTest.testOps",
      "sys::IntTest.testAssigns",
      "sys::IntTest.testCasts",
      "sys::IntTest.testByte",
      "sys::IntTest.testShort",
      "sys::LongTest.testOps",
      "sys::LongTest.testStack",
      "sys::LongTest.testAssigns",
      "sys::LongTest.testTime",
      "sys::OptimizeTest.testNegate",
      "sys::OptimizeTest.testMul",
      "sys::OptimizeTest.testDiv",
      "sys::OptimizeTest.testMod",
      "sys::OptimizeTest.testAdd",
      "sys::OptimizeTest.testSub",
      "sys::OptimizeTest.testBits",
      "sys::OptimizeTest.testCompound",
      "sys::OptimizeTest.testJumpInt",
      "sys::OptimizeTest.testJumpIntZero",
      "sys::OptimizeTest.testLiterals",
      "sys::OptimizeTest.testIntIdentity",
      "sys::OptimizeTest.testLongIdentity",
      "sys::OptimizeTest.testFloatIdentity",
      "sys::OptimizeTest.testDoubleIdentity",
      "sys::OptimizeTest.testInline",
      "sys::OptimizeTest.testEqZero",
      "sys::StmtTest.testVars",
      "sys::StmtTest.testIf",
      "sys::StmtTest.testWhile",
      "sys::StmtTest.testDoWhile",
      "sys::StmtTest.testFor",
      "sys::StmtTest.testSwitch",
      "sys::StmtTest.testGoto",
      "sys::StrTest.testEquals",
      "sys::StrTest.testEqualsRegion",
      "sys::StrTest.testStartsWith",
      "sys::StrTest.testIndex",
      "sys::StrTest.testSet",
      "sys::StrTest.testLength",
      "sys::StrTest.testTrim",
      "sys::StrTest.testParseInt",
      "sys::StrTest.testInterpolation",
      "sys::SysTest.testBytes",
      "sys::SysTest.testLogs",
      "sys::SysTest.testTime",
      "sys::UserTest.testHas"
    };
}

}
