/*
 * Links PriorityFloat into P_FSwitch, P_CmprF, P_Not and P_Or2, flips the switch's s1 and checks
 * each block's output. Bool slots are read as raw bytes, where 2 is null. Traced with s1 at 1: the
 * switch passes in2 = 7 from the priority block, 7 is above 5 so xgy is 1, and the nullOn P_Not
 * outputs 2 while the Or outputs 1. With s1 at 0: in1 = 3, so xgy is 0, P_Not gives 1 and the Or
 * gives 0. The second test checks that a null bool from P_CmprF crosses a link as 2 and is skipped
 * by PriorityBool.
 */
package teltaria.vm.easyioFWPriority;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import teltaria.vm.AppRunner;
import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;

/** The FW P_ blocks pass the selected input over links and null (2, NaN) as their modes say. */
class PBlocksJobTest
{
  @TempDir Path dir;

  @Test
  void switchCompareAndNullModes() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"pr\" type=\"easyioFWPriority::PriorityFloat\"><prop name=\"in3\" val=\"7.0\"/></comp>"
      + "<comp name=\"fs\" type=\"easyioFWPriority::P_FSwitch\"><prop name=\"in1\" val=\"3.0\"/></comp>"
      + "<comp name=\"cmp\" type=\"easyioFWPriority::P_CmprF\"><prop name=\"y\" val=\"5.0\"/></comp>"
      + "<comp name=\"not\" type=\"easyioFWPriority::P_Not\"><prop name=\"nullOn\" val=\"1\"/></comp>"
      + "<comp name=\"or\" type=\"easyioFWPriority::P_Or2\"/>"
      + "<link from=\"/pr.out\" to=\"/fs.in2\"/><link from=\"/fs.out\" to=\"/cmp.x\"/>"
      + "<link from=\"/cmp.xgy\" to=\"/not.in\"/><link from=\"/cmp.xgy\" to=\"/or.in2\"/>");
    set(app, "/fs", "s1", 1);
    // Six scans give the five linked blocks enough passes for the change to reach P_Not and P_Or2.
    AppRunner.scan(app, 6);
    assertEquals(7f, AppRunner.getFloat(app, "/fs.out"));
    assertEquals(1, bool(app, "/cmp.xgy"));
    assertEquals(0, bool(app, "/cmp.xly"));
    assertEquals(2, bool(app, "/not.out"));
    assertEquals(1, bool(app, "/or.out"));

    set(app, "/fs", "s1", 0);
    AppRunner.scan(app, 6);
    assertEquals(3f, AppRunner.getFloat(app, "/fs.out"));
    assertEquals(0, bool(app, "/cmp.xgy"));
    assertEquals(1, bool(app, "/not.out"));
    assertEquals(0, bool(app, "/or.out"));

    // in2 (7) above nullMax gives null, NaN for a float
    Component fs = app.lookupPath("/fs");
    // nullMax of 5 is below the 7 that s1 at 1 selects, so the switch outputs null, which is NaN
    // for a float.
    fs.setFloat(fs.type.findSlot(StrRef.of("nullMax")), 5f);
    set(app, "/fs", "s1", 1);
    // Two scans suffice here because only the switch's own output is checked.
    AppRunner.scan(app, 2);
    assertEquals(Float.NaN, AppRunner.getFloat(app, "/fs.out"));
  }

  @Test
  void nullBoolStaysNullAcrossALink() throws Exception
  {
    App app = AppRunner.start(dir,
      "<comp name=\"cmp\" type=\"easyioFWPriority::P_CmprF\"><prop name=\"x\" val=\"10\"/><prop name=\"y\" val=\"20\"/>"
      + "<prop name=\"nullOnXgy\" val=\"1\"/></comp>"
      + "<comp name=\"pr\" type=\"easyioFWPriority::PriorityBool\"><prop name=\"in5\" val=\"false\"/><prop name=\"fallback\" val=\"false\"/></comp>"
      + "<link from=\"/cmp.xgy\" to=\"/pr.in2\"/>");
    AppRunner.scan(app, 3);
    // in2 holds 2 after the link, so the null crosses the link instead of turning into true or
    // false.
    assertEquals(2, bool(app, "/pr.in2"));
    assertEquals("false", AppRunner.get(app, "/pr.out"));
    // "@5" shows the null in2 was skipped and in5 chose the output.
    assertEquals("@5", AppRunner.get(app, "/pr.level"));
  }

  static void set(App app, String path, String slot, int v)
  {
    Component c = app.lookupPath(path);
    c.setBool(c.type.findSlot(StrRef.of(slot)), (byte)v);
  }

  /**
   * Splits "path.slot" at the last dot and returns the raw bool byte, so null (2) stays apart from
   * 0 and 1.
   */
  static int bool(App app, String path)
  {
    int dot = path.lastIndexOf('.');
    Component c = app.lookupPath(path.substring(0, dot));
    return c.getBool(c.type.findSlot(StrRef.of(path.substring(dot + 1))));
  }
}
