/*
 * Holds the web kit's shared runtime state as static fields: handles for the kit, three types and
 * one slot, the log, a test list, and a fixed set of interned string constants. The constants are
 * HTML fragments for diagnostic pages, HTTP request-method names and response pieces, XML tags for
 * an app document, and log messages. Java runs static initializers in textual order. Every string
 * field is therefore built by VmUtil.strConst before the static block runs. That block then
 * creates the log, calls VmUtil.initReflect with this class, and finally fills the test list.
 */
package teltaria.vm.web;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Log;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Every member is static and the class declares no instance state, so all users share one copy of
 * these values for the life of the class loader.
 */
public class KitConst {

  /**
   * None of the handle fields below has an initializer, so each stays null until something assigns
   * it. Nothing in this class assigns them. Its class object is passed to VmUtil.initReflect
   * during static initialization.
   */
  public static Kit kit;
  public static Type typeWeblet;
  public static Type typeSpyWeblet;
  public static Type typeWebService;
  public static Slot slotWebService_port;
  /**
   * Null until initTests runs at the end of the static block. After that it is a zero-length
   * array.
   */
  public static String[] tests;
  /**
   * The numeric suffixes do not follow declaration order. Each constant is created once when the
   * class initializes and shared by every caller afterwards.
   */
  public static StrRef str155 = VmUtil.strConst("<td align='left' nowrap='true'>");
  public static StrRef str1 = VmUtil.strConst("");
  public static StrRef str160 = VmUtil.strConst("ns");
  public static StrRef str32 = VmUtil.strConst("uptime: ");
  public static StrRef str10 = VmUtil.strConst("spy");
  public static StrRef str127 = VmUtil.strConst("</");
  public static StrRef str5 = VmUtil.strConst("HEAD");
  public static StrRef str136 = VmUtil.strConst("  uri:     '");
  public static StrRef str124 = VmUtil.strConst("<prop name=\"");
  public static StrRef str123 = VmUtil.strConst("\">");
  /**
   * With str50 and str63 this forms the table row open and close fragments. Indented and
   * unindented variants exist side by side.
   */
  public static StrRef str26 = VmUtil.strConst("  <tr>");
  public static StrRef str89 = VmUtil.strConst("qname");
  public static StrRef str18 = VmUtil.strConst("<a href='/spy'>spy</a>");
  /**
   * Only the protocol part of a status line, with a trailing space. A status code and reason
   * phrase must follow, each separated by str143 and ended with str144.
   */
  public static StrRef str142 = VmUtil.strConst("HTTP/1.0 ");
  public static StrRef str35 = VmUtil.strConst("IndexSpy:\n");
  public static StrRef str132 = VmUtil.strConst("   ");
  public static StrRef str77 = VmUtil.strConst("<a href='/spy/app/");
  public static StrRef str82 = VmUtil.strConst("0x");
  public static StrRef str143 = VmUtil.strConst(" ");
  public static StrRef str15 = VmUtil.strConst("sox");
  public static StrRef str2 = VmUtil.strConst("'");
  public static StrRef str71 = VmUtil.strConst("To");
  public static StrRef str137 = VmUtil.strConst("  version: '");
  public static StrRef str23 = VmUtil.strConst("<hr/>");
  public static StrRef str129 = VmUtil.strConst("\" to=\"");
  public static StrRef str73 = VmUtil.strConst(".");
  public static StrRef str20 = VmUtil.strConst("/");
  public static StrRef str108 = VmUtil.strConst("<sedonaApp>\n");
  public static StrRef str97 = VmUtil.strConst("Port");
  /**
   * Request-method names are case-sensitive in HTTP, so the upper case here must match the request
   * line exactly.
   */
  public static StrRef str4 = VmUtil.strConst("GET");
  public static StrRef str27 = VmUtil.strConst("platformType: ");
  public static StrRef str63 = VmUtil.strConst("</tr>\n");
  public static StrRef str98 = VmUtil.strConst("Last Receive");
  public static StrRef str28 = VmUtil.strConst("::");
  public static StrRef str119 = VmUtil.strConst(">");
  public static StrRef str66 = VmUtil.strConst("</table></td></tr>\n");
  public static StrRef str118 = VmUtil.strConst("<");
  public static StrRef str22 = VmUtil.strConst("</a>");
  public static StrRef str113 = VmUtil.strConst("  </schema>\n");
  public static StrRef str154 = VmUtil.strConst("</th>");
  public static StrRef str58 = VmUtil.strConst("<tr><td colspan='2'><table border='1'>\n");
  public static StrRef str101 = VmUtil.strConst("Warning");
  /**
   * An XML declaration is only valid as the very first text of a document. It must be written
   * before str108 opens the root element.
   */
  public static StrRef str107 = VmUtil.strConst("<?xml version='1.0'?>\n");
  public static StrRef str115 = VmUtil.strConst("</links>\n");
  public static StrRef str86 = VmUtil.strConst("version");
  public static StrRef str109 = VmUtil.strConst("  <schema>\n");
  public static StrRef str19 = VmUtil.strConst(" | <a href='");
  public static StrRef str83 = VmUtil.strConst("</table>\n");
  public static StrRef str156 = VmUtil.strConst("????");
  public static StrRef str8 = VmUtil.strConst("DELETE");
  public static StrRef str140 = VmUtil.strConst("  params: ");
  public static StrRef str110 = VmUtil.strConst("    <kit name='");
  public static StrRef str146 = VmUtil.strConst(": ");
  public static StrRef str99 = VmUtil.strConst("None");
  public static StrRef str44 = VmUtil.strConst("Weblets:\n");
  public static StrRef str69 = VmUtil.strConst("From");
  public static StrRef str76 = VmUtil.strConst("null");
  public static StrRef str12 = VmUtil.strConst("backup");
  public static StrRef str163 = VmUtil.strConst("min");
  public static StrRef str36 = VmUtil.strConst("<ul>\n");
  public static StrRef str13 = VmUtil.strConst("app");
  public static StrRef str117 = VmUtil.strConst("comp");
  public static StrRef str103 = VmUtil.strConst("Trace");
  /**
   * Hexadecimal prefix.
   */
  public static StrRef str102 = VmUtil.strConst("Message");
  public static StrRef str17 = VmUtil.strConst("logs");
  public static StrRef str80 = VmUtil.strConst("</a></td>");
  public static StrRef str161 = VmUtil.strConst("ms");
  public static StrRef str31 = VmUtil.strConst("name: ");
  public static StrRef str166 = VmUtil.strConst("web");
  public static StrRef str30 = VmUtil.strConst("platformId: ");
  public static StrRef str52 = VmUtil.strConst("<a href='/spy/app'>App</a>");
  public static StrRef str94 = VmUtil.strConst("SoxSessions");
  public static StrRef str68 = VmUtil.strConst("Links");
  public static StrRef str9 = VmUtil.strConst("text/plain");
  public static StrRef str96 = VmUtil.strConst("Address");
  public static StrRef str50 = VmUtil.strConst("<tr>");
  public static StrRef str90 = VmUtil.strConst("base");
  public static StrRef str47 = VmUtil.strConst("</li>\n");
  public static StrRef str45 = VmUtil.strConst(" <li><a href='/");
  public static StrRef str122 = VmUtil.strConst("\" type=\"");
  public static StrRef str106 = VmUtil.strConst("'>O</a></td>");
  public static StrRef str105 = VmUtil.strConst("<td><a href='/spy/logs/");
  public static StrRef str88 = VmUtil.strConst("Types");
  public static StrRef str112 = VmUtil.strConst("'/>\n");
  public static StrRef str46 = VmUtil.strConst("</a> - ");
  public static StrRef str79 = VmUtil.strConst("Checksum");
  public static StrRef str74 = VmUtil.strConst("</table>");
  public static StrRef str65 = VmUtil.strConst("<td>-</td>");
  public static StrRef str84 = VmUtil.strConst("Kit");
  public static StrRef str153 = VmUtil.strConst("<th align='left' nowrap='true'>");
  /**
   * HTTP ends each status and header line with carriage return plus line feed, not a bare line
   * feed. A blank line made of this alone ends the header block.
   */
  public static StrRef str144 = VmUtil.strConst("\r\n");
  public static StrRef str164 = VmUtil.strConst("failed to start port=");
  public static StrRef str42 = VmUtil.strConst(" <li><a href='/spy/backup'>Backup</a></li>\n");
  public static StrRef str87 = VmUtil.strConst("checksum");
  public static StrRef str148 = VmUtil.strConst("<html><body>\n");
  public static StrRef str130 = VmUtil.strConst("<pre>\n");
  public static StrRef str56 = VmUtil.strConst("type");
  public static StrRef str16 = VmUtil.strConst("echo");
  public static StrRef str72 = VmUtil.strConst("<td>-&gt;</td>");
  public static StrRef str126 = VmUtil.strConst("\" />");
  public static StrRef str43 = VmUtil.strConst("</ul><hr/>\n");
  public static StrRef str11 = VmUtil.strConst("Teltaria runtime diagnostics");
  public static StrRef str81 = VmUtil.strConst("<a href='/spy/kits/");
  public static StrRef str49 = VmUtil.strConst("Component");
  public static StrRef str78 = VmUtil.strConst("Version");
  public static StrRef str149 = VmUtil.strConst("</body></html>\n");
  public static StrRef str147 = VmUtil.strConst("text/html");
  public static StrRef str3 = VmUtil.strConst("' ");
  public static StrRef str62 = VmUtil.strConst("Value");
  public static StrRef str24 = VmUtil.strConst("Summary:\n");
  public static StrRef str133 = VmUtil.strConst(": '");
  /**
   * A complete HTTP/1.0 success status line, terminator included, so nothing needs to be appended
   * to it.
   */
  public static StrRef str141 = VmUtil.strConst("HTTP/1.0 200 OK\r\n");
  public static StrRef str21 = VmUtil.strConst("'>");
  public static StrRef str53 = VmUtil.strConst(" / <a href='/spy/app/");
  public static StrRef str152 = VmUtil.strConst("</th></tr>\n");
  public static StrRef str120 = VmUtil.strConst(" name=\"");
  public static StrRef str48 = VmUtil.strConst("</ul>\n");
  public static StrRef str91 = VmUtil.strConst("sizeof");
  public static StrRef str139 = VmUtil.strConst("  query:   '");
  /**
   * Ends inside an open attribute quote, so a column count must be appended before str151 closes
   * it. For example, str150 + "3" + str151 gives "<tr><th nowrap='true' colspan='3'
   * bgcolor='#d0d0d0'>".
   */
  public static StrRef str150 = VmUtil.strConst("<tr><th nowrap='true' colspan='");
  public static StrRef str37 = VmUtil.strConst(" <li><a href='/spy/app'>App</a></li>\n");
  public static StrRef str59 = VmUtil.strConst("Id");
  public static StrRef str92 = VmUtil.strConst("<tr><td colspan='2'><table border='1' width='100%'>\n");
  public static StrRef str121 = VmUtil.strConst("\" id=\"");
  public static StrRef str34 = VmUtil.strConst("</table><hr/>\n");
  /**
   * HTML escape for '<', used so text shows as written instead of opening a tag.
   */
  public static StrRef str157 = VmUtil.strConst("&lt;");
  /**
   * In the order str145, str146, str147, str144 these join into the header line "Content-Type:
   * text/html\r\n". str9 can stand in place of str147 for plain text.
   */
  public static StrRef str145 = VmUtil.strConst("Content-Type");
  public static StrRef str125 = VmUtil.strConst("\" val=\"");
  public static StrRef str38 = VmUtil.strConst(" <li><a href='/spy/kits'>Kits</a></li>\n");
  public static StrRef str61 = VmUtil.strConst("Type");
  public static StrRef str64 = VmUtil.strConst("</td>");
  public static StrRef str104 = VmUtil.strConst("<td>X</td>");
  public static StrRef str85 = VmUtil.strConst("</td></tr>");
  public static StrRef str54 = VmUtil.strConst("id");
  public static StrRef str111 = VmUtil.strConst("' checksum='");
  public static StrRef str134 = VmUtil.strConst("WebReq");
  public static StrRef str39 = VmUtil.strConst(" <li><a href='/spy/logs'>Logging</a></li>\n");
  public static StrRef str33 = VmUtil.strConst("cycleCount: ");
  public static StrRef str114 = VmUtil.strConst("<links>\n");
  public static StrRef str55 = VmUtil.strConst("name");
  public static StrRef str51 = VmUtil.strConst("path");
  /**
   * Short unit suffixes for durations, from nanoseconds through minutes.
   */
  public static StrRef str128 = VmUtil.strConst("<link from=\"");
  public static StrRef str138 = VmUtil.strConst("  path:    ");
  /**
   * HTML entity for '&'. It must be replaced before any other entity is added, or the '&' of
   * '&lt;' or '&gt;' would itself be escaped.
   */
  public static StrRef str159 = VmUtil.strConst("&amp;");
  public static StrRef str116 = VmUtil.strConst("</sedonaApp>\n");
  public static StrRef str29 = VmUtil.strConst("</td></tr>\n");
  public static StrRef str165 = VmUtil.strConst("started port=");
  public static StrRef str135 = VmUtil.strConst("  method:  '");
  public static StrRef str131 = VmUtil.strConst("</pre>\n");
  public static StrRef str41 = VmUtil.strConst(" <li><a href='/spy/echo'>Echo Request</a></li>\n");
  public static StrRef str95 = VmUtil.strConst("Closed");
  /**
   * HTML escape for '>'. str72 and str70 already contain it to draw an arrow.
   */
  public static StrRef str158 = VmUtil.strConst("&gt;");
  public static StrRef str57 = VmUtil.strConst("Slots");
  public static StrRef str93 = VmUtil.strConst("SoxService not installed");
  public static StrRef str25 = VmUtil.strConst("<table border='0'>\n");
  public static StrRef str67 = VmUtil.strConst("Children");
  public static StrRef str100 = VmUtil.strConst("Error");
  public static StrRef str60 = VmUtil.strConst("Name");
  public static StrRef str40 = VmUtil.strConst(" <li><a href='/spy/sox'>SoxService</a></li>\n");
  public static StrRef str6 = VmUtil.strConst("POST");
  /**
   * Log message for a request that arrives after its socket is closed.
   */
  public static StrRef str0 = VmUtil.strConst("socket has been closed, skip request handling");
  public static StrRef str14 = VmUtil.strConst("kits");
  public static StrRef str75 = VmUtil.strConst("<table border='1'>\n");
  public static StrRef str162 = VmUtil.strConst("sec");
  public static StrRef str70 = VmUtil.strConst("-&gt;");
  public static StrRef str151 = VmUtil.strConst("' bgcolor='#d0d0d0'>");
  public static StrRef str7 = VmUtil.strConst("PUT");
  /**
   * Has no initializer, so it stays null until the static block assigns it.
   */
  public static Log log_WebService_log;

  static  {
    {
      // The chained assignment gives KitConst and WebService the same Log object. A message logged
      // through either field therefore goes to one log. Writing WebService.log also triggers
      // WebService's own class initialization if it has not yet run.
      KitConst.log_WebService_log = WebService.log = new Log();
    }
    // Comes after the log is created, so anything initReflect touches can already log. It also
    // comes after every string field, because those initializers appear earlier in the text.
    KitConst.initReflect();
    // Runs last, so tests is null during initReflect.
    KitConst.initTests();
  }


  static  void initReflect() {
    // Hands over the class object rather than an instance, since every field here is static.
    VmUtil.initReflect(KitConst.class);
  }

  static  void initTests() {
    // Registers no tests, so code that loops over this array does nothing.
    KitConst.tests = new String[]{  };
  }


}
