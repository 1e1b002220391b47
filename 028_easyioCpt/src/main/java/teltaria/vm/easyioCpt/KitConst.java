/*
 * Holds the static constants of the easyioCpt kit. They are fields for a kit, a cptService type
 * and that type's enabled, status, LastClientAddress and port slots, plus an empty tests array and
 * a set of StrRef strings made by VmUtil.strConst. The strings include JSON keys such as
 * resultCode, errorCode, path, slots and value, quoted error texts, type names and two-character
 * escape sequences. Class initialization runs the static block first and then assigns the string
 * fields in source order.
 */
package teltaria.vm.easyioCpt;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst 
{
	/**
	 * No code in this class assigns the kit, type or slot fields, because initReflect has an empty
	 * body, so they stay null unless other code sets them.
	 */
	public static Kit kit;
	public static Type typecptService;
	public static Slot slotcptService_enabled;
	public static Slot slotcptService_status;
	public static Slot slotcptService_LastClientAddress;
	public static Slot slotcptService_port;
	public static String tests[];
	static {initReflect(); initTests();}
	static void initReflect() {}
	static void initTests()
	{

	// The array is empty but not null, so a loop over tests runs zero times rather than throwing.
	tests = new String[]
	{ 
	};

	}
	public static StrRef str4 = VmUtil.strConst("");
	/**
	 * In Java source each of these literals holds two characters, a backslash followed by a
	 * backslash, n, r or a double quote, which is the escaped form those characters take inside
	 * JSON text.
	 */
	public static StrRef str65 = VmUtil.strConst("\\\\");
	public static StrRef str33 = VmUtil.strConst("\"slot not a property\"");
	public static StrRef str15 = VmUtil.strConst("objects");
	public static StrRef str7 = VmUtil.strConst("value:");
	public static StrRef str31 = VmUtil.strConst("' type custom component is not supported\"");
	public static StrRef str2 = VmUtil.strConst("\"resultCode\": ");
	public static StrRef str8 = VmUtil.strConst("nil");
	public static StrRef str51 = VmUtil.strConst("\"data\": ");
	public static StrRef str63 = VmUtil.strConst("\\n");
	public static StrRef str66 = VmUtil.strConst("cur : ");
	/**
	 * Concatenated as str40, a name, then str41, for example with the name X, the result is
	 * "COMMAND 'X' not supported" with its outer double quotes, a complete JSON string literal.
	 */
	public static StrRef str40 = VmUtil.strConst("\"COMMAND '");
	public static StrRef str58 = VmUtil.strConst("Unknown");
	public static StrRef str62 = VmUtil.strConst("\\r");
	public static StrRef str29 = VmUtil.strConst("\"Invalid URL SCHEMA '");
	public static StrRef str56 = VmUtil.strConst("property");
	public static StrRef str43 = VmUtil.strConst("\"type\": \"");
	public static StrRef str52 = VmUtil.strConst("\"slots\":");
	public static StrRef str57 = VmUtil.strConst("action");
	public static StrRef str13 = VmUtil.strConst("Buf(hex)");
	public static StrRef str21 = VmUtil.strConst("\"path\": ");
	public static StrRef str14 = VmUtil.strConst("app");
	public static StrRef str23 = VmUtil.strConst("\"description\": ");
	public static StrRef str22 = VmUtil.strConst("\"");
	/**
	 * This fragment opens a double-quoted message and ends inside a single quote, so str27 must
	 * follow the slot name to close both.
	 */
	public static StrRef str26 = VmUtil.strConst("\"Can't find slot '");
	public static StrRef str55 = VmUtil.strConst("\"slotType\": \"");
	public static StrRef str17 = VmUtil.strConst("*");
	public static StrRef str25 = VmUtil.strConst("\"Can't find component object\"");
	public static StrRef str24 = VmUtil.strConst("\"Invalid Path\"");
	public static StrRef str19 = VmUtil.strConst("/");
	public static StrRef str49 = VmUtil.strConst("CPTW");
	public static StrRef str48 = VmUtil.strConst("str");
	public static StrRef str61 = VmUtil.strConst("0");
	public static StrRef str38 = VmUtil.strConst("\"PROTOCOL version mismatch\"");
	public static StrRef str34 = VmUtil.strConst("\"slot not an action\"");
	public static StrRef str42 = VmUtil.strConst("\"path\": \"");
	public static StrRef str53 = VmUtil.strConst("\"name\": \"");
	public static StrRef str9 = VmUtil.strConst("null");
	public static StrRef str0 = VmUtil.strConst("port");
	public static StrRef str35 = VmUtil.strConst("\"Invalid value '");
	public static StrRef str10 = VmUtil.strConst("true");
	public static StrRef str59 = VmUtil.strConst("cannot open socket");
	public static StrRef str30 = VmUtil.strConst("\"'");
	/**
	 * Unlike str2, this key already carries the value 0.
	 */
	public static StrRef str50 = VmUtil.strConst("\"resultCode\": 0");
	public static StrRef str64 = VmUtil.strConst("\\\"");
	public static StrRef str12 = VmUtil.strConst("0x");
	public static StrRef str28 = VmUtil.strConst("\"URL SCHEMA 'custom' is temporarily not suppported\"");
	public static StrRef str37 = VmUtil.strConst(" value expected\"");
	public static StrRef str54 = VmUtil.strConst("\",");
	public static StrRef str47 = VmUtil.strConst("Buf");
	public static StrRef str6 = VmUtil.strConst("type:");
	public static StrRef str27 = VmUtil.strConst("'\"");
	public static StrRef str36 = VmUtil.strConst("', ");
	public static StrRef str20 = VmUtil.strConst("\"errorCode\": ");
	public static StrRef str46 = VmUtil.strConst("sys::Buf");
	public static StrRef str16 = VmUtil.strConst("custom");
	public static StrRef str11 = VmUtil.strConst("false");
	public static StrRef str3 = VmUtil.strConst("\"errors\": ");
	public static StrRef str39 = VmUtil.strConst("\"CHECKSUM error\"");
	public static StrRef str60 = VmUtil.strConst("cannot bind to port");
	public static StrRef str44 = VmUtil.strConst("\"value\": \"");
	public static StrRef str5 = VmUtil.strConst("path:");
	public static StrRef str45 = VmUtil.strConst("\"slots\": ");
	public static StrRef str32 = VmUtil.strConst("\"Slot type mismatch ");
	public static StrRef str41 = VmUtil.strConst("' not supported\"");
	public static StrRef str1 = VmUtil.strConst("Ok");
	public static StrRef str18 = VmUtil.strConst("~");
}
